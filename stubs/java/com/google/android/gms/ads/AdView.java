/*
 * Stand-in for Google Play services' banner view (com.google.android.gms.ads.AdView), which cannot be
 * had here: a plain View that keeps its unit id and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/**
	 * Requests nothing, unlike Play services, which loads an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
