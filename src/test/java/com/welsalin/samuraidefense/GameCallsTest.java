/*
 * Each test first sets up a fresh game activity, then calls static helpers that take no context
 * argument and so act on that started app. Their effects are read back from the file system and
 * from Robolectric's shadows of the vibrator and of the activity's started intents.
 */
package com.welsalin.samuraidefense;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.cyriria.Localization;
import com.solmerel.file.mediator.CreateFileMediator;
import com.system.action.SystemAction;
import com.taltenor.option.SentOption;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** The calls the game makes into the started app: folders, strings, device, email and links. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

	private SamuraiDefense app;

	@Before
	public void start() {
		app = Robolectric.buildActivity(SamuraiDefense.class).setup().get();
	}

	@Test
	public void foldersAreMadeAndFound() {
		String path = app.getFilesDir().getAbsolutePath() + "/Levels/world1/stage2";
		// The whole chain Levels/world1/stage2 is created in one call.
		CreateFileMediator.createDirectoryAtPath(path);
		assertTrue(new File(path).isDirectory());
		assertTrue(CreateFileMediator.isFileExsitsWithPath(path));
		// A path under the new folder that was never made reports false.
		assertFalse(CreateFileMediator.isFileExsitsWithPath(path + "/none"));

		// The level path is already an existing folder named Levels once the activity has started.
		File levels = new File(Localization.getLevelPath());
		assertTrue(levels.isDirectory());
		assertEquals("Levels", levels.getName());
	}

	@Test
	public void stringsAndPackageName() {
		assertEquals("Samurai Defense", Localization.getStringResourceByName("app_name"));
		assertEquals("com.welsalin.samuraidefense", Localization.getpackageName());
	}

	@Test
	public void vibrationAndAppVersion() {
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		SystemAction.vibration();
		// A single vibration lasts 200 ms.
		assertEquals(200, vibrator.getMilliseconds());

		SystemAction.startVibration();
		// The pattern waits 0 ms, vibrates 200 ms and pauses 0 ms; repeat index 0 loops from the
		// start until stopVibration.
		assertArrayEquals(new long[] {0, 200, 0}, vibrator.getPattern());
		assertEquals(0, vibrator.getRepeat());
		assertTrue(vibrator.isVibrating());
		SystemAction.stopVibration();
		assertFalse(vibrator.isVibrating());

		// The version code of the test build is 1.
		assertEquals(1, SystemAction.getAppVersion());
	}

	@Test
	public void emailAndLinksStartTheirActivities() {
		SentOption.sendEmail();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The email intent is wrapped in a chooser and taken back out of its EXTRA_INTENT.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertEquals(app.getString(R.string.email_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(app.getString(R.string.email_text), email.getStringExtra(Intent.EXTRA_TEXT));

		for (String url : new String[] {"https://www.example.com/samurai",
				"https://www.facebook.com/pages/Example-Studio/0000000000000000"}) {
			// Each URL, the Facebook page included, opens as a plain ACTION_VIEW with the URL
			// unchanged.
			SentOption.openUrl(url);
			Intent view = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(url, view.getDataString());
		}

		// An empty URL starts no activity.
		SentOption.openUrl("");
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
