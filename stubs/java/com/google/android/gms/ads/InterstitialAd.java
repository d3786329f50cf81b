/*
 * Stand-in for Google Play services' interstitial ad (com.google.android.gms.ads.InterstitialAd), which
 * cannot be had here. loadAd reports the ad loaded on the main thread; show() counts the ad as shown and
 * then reports it closed, as a user closing it would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	/** How many interstitials have been shown. */
	public static int shown;

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		shown++;
		if (adListener != null)
			adListener.onAdClosed();
	}
}
