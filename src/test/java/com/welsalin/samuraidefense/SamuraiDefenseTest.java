/*
 * Sets up the game activity once and checks what setup leaves behind. An AdView must be the
 * content view's first child, with the admob_id string as its unit id, and the newest analytics
 * tracker must carry the google_analytices_id string.
 */
package com.welsalin.samuraidefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamuraiDefenseTest {

	@Test
	public void startPutsTheBannerOnScreenAndMakesTheTracker() {
		SamuraiDefense activity = Robolectric.buildActivity(SamuraiDefense.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof AdView);
		assertEquals(activity.getString(R.string.admob_id), ((AdView) content.getChildAt(0)).getAdUnitId());
		// The shared GoogleAnalytics stub keeps every tracker made, so the last one in the list,
		// the newest, is checked.
		List<Tracker> trackers = GoogleAnalytics.getInstance(activity).trackers;
		assertEquals(activity.getString(R.string.google_analytices_id), trackers.get(trackers.size() - 1).trackingId);
	}
}
