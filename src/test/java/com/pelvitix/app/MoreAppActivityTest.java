/*
 * Runs MoreAppActivity against a LoopbackServer that serves a JSON list of apps and their icons,
 * reached through the static DOWNLOAD_FILE_URL. The tests cover several behaviours: the rows
 * shown, the list and icons kept under moreApp in the files folder and reused on the next start,
 * how the row adapter places icons when a row view is reused, and the error text for bad JSON, an
 * unreachable server and no network. Loading happens off the main thread, so each result is
 * awaited with LoopbackServer.waitFor, which keeps idling the main looper.
 */
package com.pelvitix.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welsalin.samuraidefense.LoopbackServer;
import com.welsalin.samuraidefense.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

	/**
	 * Each call builds and sets up a new activity, so a second call is a fresh start that finds
	 * the files the first one saved.
	 */
	private static MoreAppActivity startMoreApps() {
		return Robolectric.buildActivity(MoreAppActivity.class).setup().get();
	}

	/**
	 * An icon counts as shown only when the row's image holds a BitmapDrawable with a bitmap; any
	 * other drawable fails.
	 */
	private static boolean iconShown(ListView list, int row) {
		ImageView image = list.getChildAt(row).findViewById(R.id.app_image);
		return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
	}

	/**
	 * Encodes a size by size RGB image as PNG, so the app can decode it and the bitmap width shows
	 * which icon was used.
	 */
	private static byte[] png(int size) throws IOException {
		ByteArrayOutputStream icon = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", icon);
		return icon.toByteArray();
	}

	/**
	 * Waits until the error view turns VISIBLE, then returns its text.
	 */
	private static String errorShown(MoreAppActivity activity) throws InterruptedException {
		TextView error = activity.findViewById(R.id.more_app_internet_connection);
		LoopbackServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
		return error.getText().toString();
	}

	@Test
	public void listsTheAppsNotInstalledWithTheirIconsAndOpensTheStore() throws Exception {
		byte[] icon = png(8);
		String list = "[{\"ID\": 7, \"Name\": \"Ninja Run\", \"Icon\": \"ICONS/7.png\", \"Rate\": 4.5, \"RateCount\": 120, \"PackageName\": \"com.example.ninja\"},"
				+ "{\"ID\": 8, \"Name\": \"Samurai Defense\", \"Icon\": \"ICONS/8.png\", \"Rate\": 5, \"RateCount\": 9, \"PackageName\": \"com.welsalin.samuraidefense\"},"
				+ "{\"ID\": 9, \"Name\": \"Shogun\", \"Icon\": \"ICONS/9.png\", \"Rate\": 3, \"RateCount\": 45, \"PackageName\": \"com.example.shogun\"}]";
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		LoopbackServer server = new LoopbackServer(files);
		files.put("/MoreApps.json", list.replace("ICONS", server.url("/icons")).getBytes("UTF-8"));
		files.put("/icons/7.png", icon);
		files.put("/icons/9.png", icon);
		// The URL is static, so each test sets it before starting the activity.
		MoreAppActivity.DOWNLOAD_FILE_URL = server.url("/MoreApps.json");

		MoreAppActivity activity = startMoreApps();
		ListView list1 = activity.findViewById(R.id.more_app_list);
		File iconFile = new File(activity.getFilesDir(), "moreApp/7.png");
		// Two rows from three entries: the entry whose package is this app's own, which counts as
		// installed, is left out.
		LoopbackServer.waitFor(() -> list1.getChildCount() == 2 && iconShown(list1, 0));

		assertEquals(View.GONE, activity.findViewById(R.id.more_app_progerssbar).getVisibility());
		// The downloaded list is saved byte for byte as moreApp/moreApp.json.
		assertArrayEquals(files.get("/MoreApps.json"), Files.readAllBytes(new File(activity.getFilesDir(), "moreApp/moreApp.json").toPath()));
		View row = list1.getChildAt(0);
		assertEquals("Ninja Run", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
		assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.app_rating)).getRating(), 0);
		// A RateCount of 120 shows as "( 120 )".
		assertEquals("( 120 )", ((TextView) row.findViewById(R.id.app_rate_count)).getText().toString());
		assertEquals("Shogun", ((TextView) list1.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
		// Each icon is saved as moreApp/<ID>.png with the served bytes.
		assertArrayEquals(icon, Files.readAllBytes(iconFile.toPath()));
		assertEquals(View.GONE, row.findViewById(R.id.image_loading_progers_dialog).getVisibility());

		int requests = server.requests.get();
		MoreAppActivity again = startMoreApps();
		ListView list2 = again.findViewById(R.id.more_app_list);
		LoopbackServer.waitFor(() -> list2.getChildCount() == 2);
		// The second start makes no request at all, so both the list and the icons come from the
		// saved files.
		assertEquals(requests, server.requests.get());
		assertTrue(iconShown(list2, 0));

		// Clicking the second row starts a market: link for that row's package.
		list2.performItemClick(list2.getChildAt(1), 1, 1);
		assertEquals("market://details?id=com.example.shogun", shadowOf(again).getNextStartedActivity().getDataString());
		again.findViewById(R.id.more_app_done).performClick();
		assertTrue(again.isFinishing());
		server.stop();
	}

	@Test
	public void anIconCutOffIsNotKeptAndIsFetchedAgain() throws Exception {
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		LoopbackServer server = new LoopbackServer(files);
		files.put("/MoreApps.json", ("[{\"ID\": 7, \"Name\": \"Ninja Run\", \"Icon\": \"" + server.url("/icons/7.png")
				+ "\", \"Rate\": 4, \"RateCount\": 1, \"PackageName\": \"com.example.ninja\"}]").getBytes("UTF-8"));
		files.put("/icons/7.png", png(8));
		// The icon response is broken off half way, so its download fails after some bytes have
		// arrived.
		server.cut.add("/icons/7.png");
		MoreAppActivity.DOWNLOAD_FILE_URL = server.url("/MoreApps.json");

		ListView list1 = startMoreApps().findViewById(R.id.more_app_list);
		// The row's loading spinner is hidden even when the icon fails, which ends the wait.
		LoopbackServer.waitFor(() -> list1.getChildCount() == 1
				&& list1.getChildAt(0).findViewById(R.id.image_loading_progers_dialog).getVisibility() == View.GONE);
		// The partial file is not left behind, so the next start cannot take it for a saved icon.
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "moreApp/7.png").exists());

		server.cut.clear();
		ListView list2 = startMoreApps().findViewById(R.id.more_app_list);
		// With the cut cleared, the icon is fetched again and shown.
		LoopbackServer.waitFor(() -> list2.getChildCount() == 1 && iconShown(list2, 0));
		server.stop();
	}

	@Test
	public void aRowTakenForAnotherAppShowsThatAppsIcon() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoopbackServer server = new LoopbackServer(Map.of("/icons/7.png", png(8)));
		Files.createDirectories(new File(activity.getFilesDir(), "moreApp").toPath());
		// The icon for 9 is saved as a 4-pixel PNG while the server gives 7 an 8-pixel one, so the
		// bitmap width tells which icon ended in the row.
		Files.write(new File(activity.getFilesDir(), "moreApp/9.png").toPath(), png(4));
		MoreAppObject seven = new MoreAppObject(), nine = new MoreAppObject();
		seven.ID = 7;
		seven.Icon = server.url("/icons/7.png");
		nine.ID = 9;
		nine.Icon = server.url("/icons/9.png");
		// 9's icon is saved already; 7's download is held until the row has been taken for 9
		List<Runnable> downloads = new ArrayList<Runnable>();
		// Tasks handed to the AsyncTask executor are only collected here, so the download for 7
		// runs only when the list is run below.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);

		MoreAppCustomListAdapter adapter = new MoreAppCustomListAdapter(activity, List.of(seven, nine));
		ListView list = new ListView(activity);
		View row = adapter.getView(0, null, list);
		// Handing the row back for position 1 must return the same view, as a ListView does when
		// it recycles rows.
		assertSame(row, adapter.getView(1, row, list));
		downloads.forEach(Runnable::run);
		// The held download for 7 finishes and its result is posted only after the row shows 9.
		// The width check below requires the row to keep 9's icon.
		shadowOf(Looper.getMainLooper()).idle();

		ImageView image = row.findViewById(R.id.app_image);
		assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		server.stop();
	}

	@Test
	public void tellsWhenTheListCannotBeHad() throws Exception {
		// The server answers with HTML instead of the JSON list.
		LoopbackServer server = new LoopbackServer(Map.of("/MoreApps.json", "<html>busy</html>".getBytes("UTF-8")));
		MoreAppActivity.DOWNLOAD_FILE_URL = server.url("/MoreApps.json");
		assertEquals("Json Error Form Server", errorShown(startMoreApps()));
		server.stop();

		// A port where nothing listens gives the same message as bad JSON.
		MoreAppActivity.DOWNLOAD_FILE_URL = LoopbackServer.unreachableUrl();
		assertEquals("Json Error Form Server", errorShown(startMoreApps()));

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the activity shows the network message instead of the JSON one.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("Check Your Network Connection !", errorShown(startMoreApps()));
	}
}
