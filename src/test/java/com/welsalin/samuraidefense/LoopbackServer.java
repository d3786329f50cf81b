package com.welsalin.samuraidefense;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * An HTTP server on 127.0.0.1 at a free port that serves each path's bytes and counts the requests;
 * the paths in cut are broken off half way.
 */
public class LoopbackServer {

	public final AtomicInteger requests = new AtomicInteger();
	public final Set<String> cut = ConcurrentHashMap.newKeySet();
	private final HttpServer server;

	public LoopbackServer(Map<String, byte[]> files) throws IOException {
		// Port 0 lets the system pick a free port. Backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Every request is counted, including those that get 404 and those that are cut off.
			requests.incrementAndGet();
			String path = exchange.getRequestURI().getPath();
			byte[] body = files.get(path);
			boolean broken = cut.contains(path);
			// Length -1 sends no body. Length 0 sends a chunked body of unknown length, so a cut
			// body cannot be caught from the headers alone.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : broken ? 0 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body, 0, broken ? body.length / 2 : body.length);
			if (broken) {
				exchange.getResponseBody().flush();
				// Throwing instead of closing leaves the chunked body without its end, so the
				// client reads half the bytes and then fails.
				throw new IOException("cut off");
			}
			exchange.close();
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	/** An address on this machine where nothing listens. */
	public static String unreachableUrl() throws IOException {
		// The socket only finds a free port and closes again, so nothing listens there afterwards.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/missing.json";
		}
	}

	/** Runs the main looper, where background tasks post their results, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			// Posted results run only when the looper is idled, so it is idled after each wait.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
