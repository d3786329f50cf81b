/* Stand-in for Google Play services' ad size (com.google.android.gms.ads), which cannot be had here. */
package com.google.android.gms.ads;

public class AdSize {

	/** As wide as the screen, as high as the ad needs. */
	public static final AdSize SMART_BANNER = new AdSize();
}
