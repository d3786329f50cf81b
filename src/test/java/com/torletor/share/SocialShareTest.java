/*
 * Checks the two share calls against the started game activity. Google+ sharing must start an
 * ACTION_SEND activity with the name and store page as text. Facebook sharing publishes through
 * the stub FacebookService, whose published list and the success toast are read back.
 */
package com.torletor.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welsalin.samuraidefense.SamuraiDefense;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialShareTest {

	@Test
	public void sharesTheStorePageOnGooglePlusAndFacebook() {
		SamuraiDefense app = Robolectric.buildActivity(SamuraiDefense.class).setup().get();
		String storePage = "https://play.google.com/store/apps/details?id=com.welsalin.samuraidefense";

		SocialShare.shareGooglePlus();
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// With the PlusShare stub, the text and the content URL come out joined by one space.
		assertEquals("Samurai Defense " + storePage, share.getStringExtra(Intent.EXTRA_TEXT));

		SocialShare.shareFacebook();
		// The stub records message then link, so the app name comes first.
		assertEquals("Samurai Defense " + storePage, SocialShare.facebook.published.get(0));
		assertEquals("Share on your facebook  wall success", ShadowToast.getTextOfLatestToast());
	}
}
