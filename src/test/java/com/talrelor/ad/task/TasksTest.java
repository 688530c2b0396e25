/*
 * Tests the package's AsyncTask, UploadCallback and HttpUtil. A JDK HttpServer on a free loopback
 * port, started before each test and stopped after it, answers /ok with 200 and a JSON body
 * holding a url, and /fail with 500. Tasks write to log from background threads and the main
 * thread. Upload's handler adds each ResultHolder to results on the main looper, which the test
 * idles to deliver them.
 */
package com.talrelor.ad.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.talrelor.ad.util.HttpResult;
import com.talrelor.ad.util.HttpUtil;
import com.talrelor.ad.util.ResultCode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
	/**
	 * Written from background threads and the main thread alike, so every add is made inside
	 * synchronized (log).
	 */
	final List<String> log = new ArrayList<String>();
	final List<ResultHolder> results = new ArrayList<ResultHolder>();
	HttpServer server;
	String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port it picked.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ok", exchange -> reply(exchange, 200, "{\"url\":\"http://127.0.0.1/img.png\"}"));
		server.createContext("/fail", exchange -> reply(exchange, 500, "broken"));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void tasksRunOnceInOrderAndPostOnTheMainLooper() throws Exception {
		Thread main = Thread.currentThread();
		// first sleeps 50 ms and second does not, yet first's run is logged before second's, so
		// the tasks run one after another.
		AsyncTask first = new Step("first", 50, main);
		AsyncTask second = new Step("second", 0, main);
		first.execute();
		second.execute();
		// Executing the same task a second time throws IllegalStateException.
		try {
			first.execute();
			fail("a task runs once");
		} catch (IllegalStateException expected) {
		}
		// Waits up to 100 times 20 ms for all four entries, idling the main looper each time so
		// that posted onPostExecute calls run.
		for (int i = 0; i < 100 && log.size() < 4; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// Both runs happen off the main thread and both posts on it, in the order the tasks were
		// executed.
		assertEquals("[run first, run second, posted first, posted second]", log.toString());
		assertEquals(Status.FINISHED, first.status);
	}

	@Test
	public void uploadCallbackReportsParsedResultsAndErrors() {
		Upload upload = new Upload();
		// Code 100 with JSON gives the parsed url. Code 100 with text that is not JSON comes back
		// as 102 with its status message. Code 101 with null comes back as 101 with its message.
		upload.onResponse(100, "ok", "{\"url\":\"a.png\"}");
		upload.onResponse(100, "ok", "not json");
		upload.onResponse(101, "failed", null);
		ShadowLooper.idleMainLooper();
		assertEquals(3, results.size());
		assertEquals(100, results.get(0).code);
		assertEquals("a.png", results.get(0).text);
		assertEquals(102, results.get(1).code);
		assertEquals(upload.statusMessages.get(102), results.get(1).text);
		assertEquals(101, results.get(2).code);
		assertEquals(upload.statusMessages.get(101), results.get(2).text);
		// Each holder carries the callback that produced it.
		assertSame(upload, results.get(2).callback);
	}

	@Test
	public void httpUtilPostsAndUploadsToTheServer() throws Exception {
		HttpResult ok = HttpUtil.post(base + "/ok", "{}".getBytes());
		assertEquals(ResultCode.SUCCESS, ok.code);
		assertEquals("{\"url\":\"http://127.0.0.1/img.png\"}", ok.text);
		HttpResult failed = HttpUtil.post(base + "/fail", "{}".getBytes());
		assertEquals(ResultCode.FAILURE, failed.code);
		// A failure's text begins with the HTTP status followed by "--".
		assertTrue(failed.text.startsWith("500--"));
		// A port that closedPort has just released, so the connection fails and post reports
		// FAILURE.
		String closed = "http://127.0.0.1:" + closedPort();
		assertEquals(ResultCode.FAILURE, HttpUtil.post(closed + "/ok", "{}".getBytes()).code);

		Upload upload = new Upload();
		// Three uploads: the url from /ok is parsed by Upload, while /fail and the closed port
		// both arrive as 101.
		HttpUtil.uploadImage(base + "/ok", "shot.png", new byte[] { 1, 2, 3 }, new MultipartEntity(), upload);
		HttpUtil.uploadImage(base + "/fail", "shot.png", new byte[] { 1, 2, 3 }, new MultipartEntity(), upload);
		HttpUtil.uploadImage(closed + "/ok", "shot.png", new byte[] { 1, 2, 3 }, new MultipartEntity(), upload);
		ShadowLooper.idleMainLooper();
		assertEquals("http://127.0.0.1/img.png", results.get(0).text);
		assertEquals(101, results.get(1).code);
		assertEquals(101, results.get(2).code);
	}

	private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
		// Reads the request body to its end, then sends the reply with the body's byte length as
		// the content length.
		exchange.getRequestBody().readAllBytes();
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static int closedPort() throws java.io.IOException {
		// Binds to loopback with a backlog of 1; the socket closes when the try block ends, which
		// leaves its port free.
		try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			return socket.getLocalPort();
		}
	}

	/** Logs its run, off the main thread, and its post, on it. */
	final class Step extends AsyncTask {
		final String name;
		/**
		 * Milliseconds doInBackground sleeps before logging.
		 */
		final long millis;
		/**
		 * The test's thread, compared with the current thread to tell main-thread calls from
		 * background ones.
		 */
		final Thread main;

		Step(String name, long millis, Thread main) {
			this.name = name;
			this.millis = millis;
			this.main = main;
		}

		@Override
		protected Object doInBackground() {
			// An interrupted sleep is ignored, and the run is still logged.
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
			}
			synchronized (log) {
				log.add((Thread.currentThread() == main ? "main " : "run ") + name);
			}
			// The name returned here reaches onPostExecute as its result.
			return name;
		}

		@Override
		protected void onPostExecute(Object result) {
			synchronized (log) {
				log.add((Thread.currentThread() == main ? "posted " : "off main ") + result);
			}
		}
	}

	/** Parses the uploaded image's address; its callback handler keeps what it is sent. */
	final class Upload extends UploadCallback {
		Upload() {
			// Uses a set-up Activity as context, and a main-looper handler that stores each
			// message's ResultHolder in results.
			super(Robolectric.buildActivity(Activity.class).setup().get(), new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					results.add((ResultHolder) msg.obj);
				}
			});
		}

		@Override
		protected void parseResponse(Message msg, ResultHolder result, String response) throws org.json.JSONException {
			// Sets code 100 and the url on the holder and sends it through the handler itself. A
			// response without url, or one that is not JSON, throws JSONException.
			result.code = 100;
			result.text = new JSONObject(response).getString("url");
			msg.obj = result;
			callbackHandler.sendMessage(msg);
		}
	}
}
