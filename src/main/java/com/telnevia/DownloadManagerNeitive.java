package com.telnevia;


public class DownloadManagerNeitive {
    public static native void setDownloadPercent(int requestId, int per);

    public static native void setDownloadComplate(int requestId, boolean isSuccesed, int reusltSize);

}
