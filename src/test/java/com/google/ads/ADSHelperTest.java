/*
 * Calls ADSHelper's static entry points against the started game activity. Banner calls are
 * checked on the content view's first child, and interstitial calls through the stub's static
 * InterstitialAd.shown counter. The stub posts each load to the main looper, so the looper is
 * idled before the count is read.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.welsalin.samuraidefense.SamuraiDefense;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADSHelperTest {

	private SamuraiDefense app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(SamuraiDefense.class).setup().get();
	}

	@Test
	public void bannerIsHiddenAndShownOnRequest() {
		// The banner is the content view's first child, where the activity puts its AdView.
		View banner = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);

		ADSHelper.setVisibleAdmobJNI(false, true);
		// Anything but VISIBLE passes, so either INVISIBLE or GONE counts as hidden.
		assertTrue(banner.getVisibility() != View.VISIBLE);
		assertFalse(ADSHelper.isBanerViewShowed());

		ADSHelper.setVisibleAdmobJNI(true, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(ADSHelper.isBanerViewShowed());
	}

	@Test
	public void interstitialsAreShownUnlessOptedOutBeforeTheLoadEnds() {
		// The counter is static and may carry shows from other tests, so only the change from this
		// starting value is checked.
		int shown = InterstitialAd.shown;
		ADSHelper.showIntertitialJNI();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown + 1, InterstitialAd.shown);

		ADSHelper.showIntertitialSecondaryJNI();
		shadowOf(Looper.getMainLooper()).idle();
		// The secondary call adds two shows, against one for the plain call.
		assertEquals(shown + 3, InterstitialAd.shown);

		ADSHelper.showIntertitialJNI();
		// Opting out before the looper runs the posted load keeps it from being shown, so the
		// count stays at shown + 3.
		ADSHelper.optOutIntertitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown + 3, InterstitialAd.shown);
	}
}
