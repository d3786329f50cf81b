/*
 * Shows a top banner ad and an interstitial ad through the Google Mobile Ads SDK, with all view
 * work on BaseInstance.app's UI thread. The constructor reads both ad unit ids, builds a shared
 * listener and posts creation of the banner and the interstitial. Later static calls only toggle
 * the banner or request an interstitial load. A load shows nothing by itself: the listener's
 * onAdLoaded shows the ad when optOutIntertitial is true, and onAdClosed reloads once when
 * secondaryShow is set. On Android 2.0–2.2 chekAplicationVersion is false, so nothing is built or
 * shown.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.base.instance.BaseInstance;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.game.center.activity.ConfigUtils;
import com.welsalin.samuraidefense.R;

public class ADSHelper {

	 private static String ADMOB_ID;
	 private static String AD_UNIT_INTERTITIAL_ID;
	 private static final String LOG_TAG = "InterstitialSample" ;
	private static InterstitialAd interstitialAd;
	protected static AdListener adListener;
	private static AdView adView;
	/**
	 * Set by showIntertitialSecondaryJNI and cleared in onAdClosed, so each such call asks for one
	 * extra interstitial.
	 */
	protected static boolean secondaryShow = false;
	/**
	 * Read in onAdLoaded; when false, a finished load is kept but not shown.
	 */
	protected static boolean optOutIntertitial = true;
	protected static boolean isShowBanerView = false;
	
	public ADSHelper(Activity activity) {
		AD_UNIT_INTERTITIAL_ID = activity.getString(R.string.interstitial_id);
		ADMOB_ID = activity.getString(R.string.admob_id);  
		try {
			
			if(ConfigUtils.chekAplicationVersion()){
			
				adListener	= new AdListener() {
				@Override
				public void onAdLoaded() {
				if(optOutIntertitial)	{
					if (interstitialAd.isLoaded()) {
						 

							interstitialAd.show();
								} else {
								        Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
								    }
								}
								}
				
				@Override
				public void onAdClosed() {
					// Load the second interstitial once the first one is closed.
					if(secondaryShow){
						secondaryShow = false;	
						intertitialLoad();
					}
					
				}
						
			};
			}
			 BaseInstance.sharedInstance();
				BaseInstance.app.runOnUiThread(new Runnable() {
				 
				 @Override
				public void run() {
							 
					  if(ConfigUtils.chekAplicationVersion()){
						// Both run after adListener was built above, so Interstitial() attaches
						// it. The static load methods need interstitialAd from Interstitial(), and
						// setVisibleAdmobJNI needs adView from adMob().
						adMob();
								 Interstitial();
								}
							}
						});	 
 
	} catch (Exception e) {
		Log.d("", "error: " + e);
	}
}

	public void adMob() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
				(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		
		params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		BaseInstance.sharedInstance();
		adView = new AdView(BaseInstance.app);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(ADMOB_ID);
			
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		
		adView.loadAd(adRequestBuilder.build());
		BaseInstance.sharedInstance();
		// addContentView lays the banner over the existing content, at the top centre, instead of
		// replacing it.
		BaseInstance.app.addContentView(adView, params);	
	}
	public void Interstitial (){		
	 BaseInstance.sharedInstance();
	interstitialAd = new InterstitialAd(BaseInstance.app);
	interstitialAd.setAdUnitId(AD_UNIT_INTERTITIAL_ID);
	interstitialAd.setAdListener(adListener);	
}

	public static void intertitialLoad() {
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

	    // Requests from an emulator are marked as test requests.
	    adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

	    interstitialAd.loadAd(adRequestBuilder.build());
	}
	/**
	 * Uses INVISIBLE rather than GONE, so the banner keeps its space. The flag read by
	 * isBanerViewShowed changes only when the version check passes.
	 */
	public static void setVisibleAdmobJNI(final boolean visible,final boolean onTop) {

		BaseInstance.sharedInstance();
		BaseInstance.app.runOnUiThread(new Runnable() {

					@Override
					public void run() {
				
						if (ConfigUtils.chekAplicationVersion()) {
							if(visible) {
								isShowBanerView = true;
								adView.setVisibility(View.VISIBLE);
							} else {
								isShowBanerView = false;
								adView.setVisibility(View.INVISIBLE);
							}
								
						}
					
					}
					 
				});
               }
				
	
	public static void showIntertitialJNI() {
		optOutIntertitial = true;
		BaseInstance.sharedInstance();
		BaseInstance.app.runOnUiThread(new Runnable() {

					@Override
					public void run() {
				
						if (ConfigUtils.chekAplicationVersion()) {
							intertitialLoad();
						}
					
					}
				});
        }
	public static void showIntertitialSecondaryJNI() {
		secondaryShow = true;
		optOutIntertitial = true;
		BaseInstance.sharedInstance();
		BaseInstance.app.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						if (ConfigUtils.chekAplicationVersion()) {
							intertitialLoad();
						}
					}
				});
        }
	/**
	 * Affects only loads that finish after this call, until a showIntertitial call sets the flag
	 * back to true.
	 */
	public static void optOutIntertitial(){
		optOutIntertitial = false;
	}
	
	public static boolean isBanerViewShowed() {
		
		return isShowBanerView ;
	    }
	
}
