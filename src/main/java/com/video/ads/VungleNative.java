/*
 * Declares a static boolean setter whose body lives in native code.
 */
package com.video.ads;

public class VungleNative {
    
        public static	native void setVungleNative(boolean b);
}
