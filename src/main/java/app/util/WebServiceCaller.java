package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonObject;

/**
 * Calls one backend URL off the main thread: an empty body makes a GET of the URL as given, any
 * other body is POSTed as an x-www-form-urlencoded form. The reply is parsed as a JSON object
 * and handed to the callback on the main thread, with the request code; null if anything fails.
 */
public class WebServiceCaller {

    /** System property naming the server (scheme://host[:port]) that takes every backend call. */
    public static final String BACKEND_URL_PROPERTY = "app.backend.url";

    private static final Pattern ORIGIN = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*");
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface ResponseCallback {
        /** Receives the reply; by default hands it to {@link #onResponse}. */
        default void onResponse2(JsonObject response, int requestCode) {
            onResponse(response, requestCode);
        }

        default void onResponse(JsonObject response, int requestCode) {
        }
    }

    private final Context context;
    private final String url;
    private final int requestCode;
    private final String body;
    private final boolean showProgress;
    private final ResponseCallback callback;
    private ProgressDialog progressDialog;

    public WebServiceCaller(Context context, String url, int requestCode, String body,
                            boolean showProgress, ResponseCallback callback) {
        this.context = context;
        this.url = url;
        this.requestCode = requestCode;
        this.body = body;
        this.showProgress = showProgress;
        this.callback = callback;
    }

    /** The leading flag is not read (its only caller passes false). */
    public WebServiceCaller(boolean flag, Context context, String url, int requestCode, String body,
                            boolean showProgress, ResponseCallback callback) {
        this(context, url, requestCode, body, showProgress, callback);
    }

    /**
     * Replaces the scheme, host and port of a URL by the {@value #BACKEND_URL_PROPERTY} setting,
     * read at each call; unset or empty, the URL is returned as written.
     */
    public static String backendUrl(String url) {
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        Matcher origin = ORIGIN.matcher(url);
        return origin.find() ? backend.replaceAll("/+$", "") + url.substring(origin.end()) : url;
    }

    public void execute() {
        if (showProgress && context instanceof Activity) {
            runOnMain(() -> {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            });
        }
        EXECUTOR.execute(() -> {
            JsonObject response = request();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (callback != null) {
                    callback.onResponse2(response, requestCode);
                }
            });
        });
    }

    private JsonObject request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(backendUrl(url).replace(" ", "%20")).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (body != null && !body.isEmpty()) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, n);
                }
                return new JsonObject(reply.toString("UTF-8").trim());
            }
        } catch (Exception e) {
            Log.w("WebServiceCaller", url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
