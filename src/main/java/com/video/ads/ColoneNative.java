/*
 * Exposes a static boolean setter whose body is implemented in native code.
 */
package com.video.ads;

public class ColoneNative {
    
    public static   native void setColoneNative(boolean b);
}
