/*
 * Tests main's version check against a local HTTP server whose status code and body each test
 * chooses. check builds an httpjob aimed at that server and lets httputils2service fetch it on a
 * worker thread. It then runs the main looper until main's JobDone has logged the expected line.
 * Dialog answers are posted before the check, so they press buttons on whatever dialog JobDone
 * opens.
 */
package com.norretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** main's version job against a server on this machine that answers with a status and a text. */
public class VersionCheckTest extends AppTest {
	private HttpServer server;

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Runs main's job against the server; waits until _jobdone has logged the line. */
	private httpjob check(int status, String body, String logged) throws Exception {
		// A test can call check twice, and the earlier server must stop first.
		if (server != null)
			server.stop(0);
		// Port 0 lets the system pick a free port, which is read back for the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] text = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, text.length);
			exchange.getResponseBody().write(text);
			exchange.close();
		});
		server.start();
		// Drains earlier started intents, so a later browser intent can only come from this check.
		while (shadowOf(app).getNextStartedActivity() != null)
			;
		httpjob job = new httpjob();
		job._initialize(main.processBA, "Job1", main.getObject());
		job._download("http://127.0.0.1:" + server.getAddress().getPort() + "/TXT/mobileversion.txt");
		// Waits up to 1000 × 10 ms, about ten seconds; idling the looper lets the delayed JobDone
		// call run on the main thread.
		for (int i = 0; i < 1000 && !logged(logged); i++) {
			Thread.sleep(10);
			idle(0);
		}
		assertTrue(logged(logged));
		// After JobDone the job's response bytes must be null again.
		assertNull(job._response);
		return job;
	}

	private static boolean logged(String line) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(line));
	}

	@Test
	public void higherVersionOffersTheUpdatePage() throws Exception {
		answer(DialogInterface.BUTTON_POSITIVE);
		// "1.5" is newer than the app's 1.0, so an update dialog appears, and the positive answer
		// opens the browser.
		check(200, "1.5", "1.5");
		assertEquals("Update Available!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		Intent browser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://homepage.example", browser.getDataString());

		answer(DialogInterface.BUTTON_NEGATIVE);
		// The negative answer starts no activity.
		check(200, "2.0", "2.0");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void sameVersionIsUpToDate() throws Exception {
		assertTrue(check(200, "1.0", "App up to date")._success);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void notFoundFailsTheJob() throws Exception {
		// A non-2xx status leaves its code and reason phrase as the error message, which main logs
		// after "Error: ".
		httpjob job = check(404, "gone", "Error: 404 Not Found");
		assertFalse(job._success);
	}
}
