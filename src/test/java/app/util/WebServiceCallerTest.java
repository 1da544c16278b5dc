/*
 * Runs WebServiceCaller and MultipartRequest against a local com.sun.net.httpserver server. The
 * server echoes each request's method, path, raw query, Content-Type and body back as JSON, so
 * each test reads what was actually sent from the reply itself. The GET and multipart tests set
 * the backend system property to the local server and check that the request arrives with the
 * given URL's path and query. The POST and non-JSON tests pass local URLs directly. Replies reach
 * callbacks on the main looper, which awaitMain idles until a callback's condition holds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import json.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebServiceCallerTest {

    /**
     * A fresh server per test, created in startServer and stopped in stopServer.
     */
    private HttpServer server;
    /**
     * Base URL of this test's server, used either as the backend setting or as a literal URL
     * prefix.
     */
    private String local;

    /** Replies with what it received; a path ending in /broken.php gets text that is not JSON. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the operating system choose a free port, and a backlog of 0 uses the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read before replying, so it can be echoed back in full.
                in.transferTo(body);
            }
            // A missing query or Content-Type comes back as null; String.valueOf turns that into
            // "null" so every field is always present in the reply.
            JsonObject reply = new JsonObject()
                    .put("status", 200)
                    .put("method", exchange.getRequestMethod())
                    .put("path", exchange.getRequestURI().getPath())
                    .put("query", String.valueOf(exchange.getRequestURI().getRawQuery()))
                    .put("type", String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")))
                    .put("body", body.toString("UTF-8"));
            // The broken path gets HTML instead of JSON, which makes the caller's parsing fail for
            // aReplyThatIsNotJsonGivesNull.
            byte[] out = (exchange.getRequestURI().getPath().endsWith("/broken.php")
                    ? "<html>error</html>" : reply.toString()).getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, and closing the exchange
            // completes the reply for the client.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        local = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // The backend property is process-wide, so it is cleared here to keep it from redirecting
        // requests in later tests; stop(0) shuts the server down without a grace period.
        System.clearProperty(WebServiceCaller.BACKEND_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void getGoesToTheBackendSettingWithTheQueryAndShowsProgressUntilTheReply() {
        System.setProperty(WebServiceCaller.BACKEND_URL_PROPERTY, local);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Reply reply = new Reply();

        // The echoed path and query show that only this URL's host is replaced by the backend
        // setting. 4 is the request code handed back to the callback, and with the true flag a
        // progress dialog is showing right after execute.
        new WebServiceCaller(activity, "https://app.example/webservices/users/x.php?user_id=5&type=A",
                4, "", true, reply).execute();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(progress.isShowing());

        // Waits until onResponse2 has run on the main looper. The status was sent as the number
        // 200 but is read back as the string "200", and the dialog has been dismissed by then.
        JsonObject response = reply.await();
        assertEquals(4, reply.code);
        assertEquals("200", response.getString("status"));
        assertEquals("GET", response.getString("method"));
        assertEquals("/webservices/users/x.php", response.getString("path"));
        assertEquals("user_id=5&type=A", response.getString("query"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void postSendsTheFormAsGivenToAnUnchangedUrlAndReachesOnResponse() {
        AtomicReference<JsonObject> seen = new AtomicReference<>();
        WebServiceCaller.ResponseCallback onlyOnResponse = new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse(JsonObject response, int requestCode) {
                seen.set(response);
            }
        };

        // This constructor takes a leading boolean and no context. The callback overrides only
        // onResponse, and the test waits for that method to receive the reply.
        new WebServiceCaller(false, null, local + "/webservices/profile/update.php",
                1, "user_id=5&name=A B", false, onlyOnResponse).execute();
        // The form body comes back exactly as passed, space included, with the urlencoded form
        // Content-Type set.
        awaitMain(() -> seen.get() != null);

        assertEquals("POST", seen.get().getString("method"));
        assertEquals("user_id=5&name=A B", seen.get().getString("body"));
        assertEquals("application/x-www-form-urlencoded", seen.get().getString("type"));
    }

    @Test
    public void aReplyThatIsNotJsonGivesNull() {
        Reply broken = new Reply();
        // No context and a false flag, so no dialog is shown. The HTML reply yields a null
        // response, but the callback still runs with request code 2.
        new WebServiceCaller(null, local + "/webservices/broken.php", 2, "", false, broken).execute();
        assertNull(broken.await());
        assertEquals(2, broken.code);
    }

    @Test
    public void multipartSendsFieldsAndFileToTheBackendSettingAndReturnsTheReplyLines() throws Exception {
        // MultipartRequest also takes its host from the backend setting and keeps only the path of
        // the URL it is given.
        System.setProperty(WebServiceCaller.BACKEND_URL_PROPERTY, local);
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));

        MultipartRequest upload = new MultipartRequest(
                "https://app.example/webservices/profile/upload_profile_picture.php", "UTF-8");
        upload.addHeaderField("Test-Header", "Header-Value");
        upload.addFormField("user_id", "5");
        upload.addFilePart("image", photo);
        // finish returns the reply as lines, and the echoed JSON is on the first one.
        JsonObject reply = new JsonObject(upload.finish().get(0));

        assertEquals("/webservices/profile/upload_profile_picture.php", reply.getString("path"));
        String type = reply.getString("type");
        assertTrue(type.startsWith("multipart/form-data; boundary="));
        // The boundary is read from the Content-Type header, so the body checks do not depend on
        // how the boundary is generated.
        String boundary = type.substring(type.indexOf('=') + 1);
        String body = reply.getString("body");
        // Each part opens with "--" plus the boundary and CRLF, and its headers end with a blank
        // line. The body closes with "--" plus the boundary plus "--" and CRLF.
        assertTrue(body.startsWith("--" + boundary + "\r\nContent-Disposition: form-data; name=\"user_id\""));
        assertTrue(body.contains("\r\n\r\n5\r\n--" + boundary + "\r\n"));
        assertTrue(body.contains("name=\"image\"; filename=\"" + photo.getName() + "\""));
        assertTrue(body.endsWith("\r\n\r\nJPEGDATA\r\n--" + boundary + "--\r\n"));
    }

    /**
     * Collects one reply. code starts at -1 so an unset code cannot pass for a real one, and
     * called is the flag awaitMain polls.
     */
    private static class Reply implements WebServiceCaller.ResponseCallback {
        boolean called;
        JsonObject response;
        int code = -1;

        @Override
        public void onResponse2(JsonObject response, int requestCode) {
            // Checks that onResponse2 runs on the main looper's thread.
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            this.response = response;
            this.code = requestCode;
            called = true;
        }

        JsonObject await() {
            awaitMain(() -> called);
            return response;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void awaitMain(BooleanSupplier done) {
        // Each pass runs the tasks queued on the main looper, then sleeps 10 ms so background work
        // can move on. The deadline assertion fails the test if about ten seconds pass without the
        // condition.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
