/*
 * Tests DownloadManager.downloadFIleFRromUrl and DownloadPlist.downloadPlist against a
 * LoopbackServer serving 5000 seeded random bytes as a level file. The game's side is seen through
 * the static list ShadowDownloadManagerNeitive.told, holding reports such as "percent 7 100" and
 * "complete 7 true 200". start() clears that list, and stop() shuts the server after each test.
 */
package com.telnevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.file.save.DownloadPlist;
import com.welsalin.samuraidefense.LoopbackServer;
import com.welsalin.samuraidefense.SamuraiDefense;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	private final byte[] level = new byte[5000];
	private SamuraiDefense app;
	private LoopbackServer server;

	@Before
	public void start() throws Exception {
		app = Robolectric.buildActivity(SamuraiDefense.class).setup().get();
		// Seed 1 gives the same bytes every run, and varied content makes any truncated or
		// shuffled save fail the byte compare.
		new java.util.Random(1).nextBytes(level);
		server = new LoopbackServer(Collections.singletonMap("/levels/level1.plist", level));
		ShadowDownloadManagerNeitive.told.clear();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void downloadSavesTheFileInNewFoldersAndTellsTheGame() throws Exception {
		// The maps/world1 folders do not exist before the call, so the download has to make them.
		File saved = new File(app.getFilesDir(), "maps/world1/level1.plist");
		DownloadManager.downloadFIleFRromUrl(server.url("/levels/level1.plist"), saved.getAbsolutePath(), 7);
		// Waits for the completion report carrying id 7.
		LoopbackServer.waitFor(() -> ShadowDownloadManagerNeitive.told.contains("complete 7 true 200"));

		assertArrayEquals(level, Files.readAllBytes(saved.toPath()));
		assertTrue(ShadowDownloadManagerNeitive.told.contains("percent 7 100"));
		// The completion report comes last, after the 100 percent report.
		assertEquals("complete 7 true 200", ShadowDownloadManagerNeitive.told.get(ShadowDownloadManagerNeitive.told.size() - 1));
	}

	@Test
	public void anUnreachableUrlTellsTheGameItFailed() throws Exception {
		DownloadManager.downloadFIleFRromUrl(LoopbackServer.unreachableUrl(), new File(app.getFilesDir(), "x.plist").getAbsolutePath(), 8);
		LoopbackServer.waitFor(() -> !ShadowDownloadManagerNeitive.told.isEmpty());

		// An unreachable address gives exactly one report, a failed completion, with no percent
		// reports before it.
		assertEquals(Collections.singletonList("complete 8 false 3"), ShadowDownloadManagerNeitive.told);
	}

	@Test
	public void downloadPlistSavesTheFileUnderItsNameAndKeepsItWhenADownloadBreaksOff() throws Exception {
		DownloadPlist.downloadPlist(server.url("/levels/level1.plist"));
		// downloadPlist saves under the URL's last path part, level1.plist, in the files folder;
		// the file is read right after the call with no wait.
		assertArrayEquals(level, Files.readAllBytes(new File(app.getFilesDir(), "level1.plist").toPath()));

		server.cut.add("/levels/level1.plist");
		// A download broken off half way leaves the earlier full copy as it was.
		DownloadPlist.downloadPlist(server.url("/levels/level1.plist"));
		assertArrayEquals(level, Files.readAllBytes(new File(app.getFilesDir(), "level1.plist").toPath()));
	}
}
