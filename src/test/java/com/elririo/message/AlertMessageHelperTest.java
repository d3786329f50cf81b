/*
 * Drives AlertMessageHelper.showAlertMessage under Robolectric and reads the shown dialog back
 * through ShadowDialog. The label arguments follow title and message as cancel, then two others.
 * The assertions show where each label lands: the first other label goes left, the second goes to
 * the center and cancel goes right. An empty label hides its button, and a lone cancel moves to
 * the center. Each click must close the dialog and reach the native side, which
 * ShadowAlertMessageHelperNative.buttonIndexes records.
 */
package com.elririo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welsalin.samuraidefense.R;
import com.welsalin.samuraidefense.SamuraiDefense;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertMessageHelperTest {

	@Before
	public void start() {
		Robolectric.buildActivity(SamuraiDefense.class).setup();
		// The recorded indexes are static, so they are emptied before each test; otherwise clicks
		// from an earlier test would sit in the list compared at the end of the first test.
		ShadowAlertMessageHelperNative.buttonIndexes.clear();
	}

	/**
	 * Gives the text only while the view is VISIBLE and null otherwise, so a hidden button
	 * compares as null whatever text it still holds.
	 */
	private static String shownText(Dialog dialog, int id) {
		TextView view = dialog.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
	}

	@Test
	public void eachDialogShowsItsOwnButtonsAndReportsTheClickedOne() {
		AlertMessageHelper.showAlertMessage("Quit", "Leave the battle?", "No", "Yes", "Later");
		Dialog three = ShadowDialog.getLatestDialog();
		assertEquals("Quit", shownText(three, R.id.dialog_title));
		assertEquals("Leave the battle?", shownText(three, R.id.dialog_message));
		assertEquals("Yes", shownText(three, R.id.dialog_left_button));
		assertEquals("Later", shownText(three, R.id.dialog_center_button));
		assertEquals("No", shownText(three, R.id.dialog_right_button));
		three.findViewById(R.id.dialog_center_button).performClick();
		assertFalse(three.isShowing());

		AlertMessageHelper.showAlertMessage("Buy", "Buy more arrows?", "No", "Yes", "");
		Dialog two = ShadowDialog.getLatestDialog();
		// With the second other label empty, the center button is hidden while cancel keeps the
		// right.
		assertEquals(null, shownText(two, R.id.dialog_center_button));
		assertEquals("No", shownText(two, R.id.dialog_right_button));
		two.findViewById(R.id.dialog_left_button).performClick();
		assertFalse(two.isShowing());

		AlertMessageHelper.showAlertMessage("Won", "Level cleared", "OK", "", "");
		Dialog one = ShadowDialog.getLatestDialog();
		// With only the cancel label given, both side buttons are hidden and cancel shows in the
		// center.
		assertEquals(null, shownText(one, R.id.dialog_left_button));
		assertEquals(null, shownText(one, R.id.dialog_right_button));
		assertEquals("OK", shownText(one, R.id.dialog_center_button));
		one.findViewById(R.id.dialog_center_button).performClick();
		assertFalse(one.isShowing());

		// Indexes follow the label arguments, not screen position. The center "Later" (second
		// other label) gave 2, the left "Yes" (first other label) gave 1, and the lone center
		// "OK", the cancel label, gave 0.
		assertEquals(Arrays.asList(2, 1, 0), ShadowAlertMessageHelperNative.buttonIndexes);
	}

	@Test
	public void anEmptyCancelShowsNoDialog() {
		AlertMessageHelper.showAlertMessage("Quit", "Leave?", "", "Yes", "Later");
		// An empty cancel label means no dialog at all, even with the other labels set.
		assertSame(null, ShadowDialog.getLatestDialog());
	}
}
