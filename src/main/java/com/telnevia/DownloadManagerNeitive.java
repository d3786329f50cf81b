/*
 * Native callbacks that receive download progress percentages and completion results by request
 * id.
 */
package com.telnevia;


public class DownloadManagerNeitive {
    public static native void setDownloadPercent(int requestId, int percent);

    public static native void setDownloadComplate(int requestId, boolean isSucceeded, int resultCode);

}
