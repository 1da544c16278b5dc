/*
 * Hosts a rummy game page in a WebView loaded from the "url" extra and links it both ways with
 * native code. The page calls into JsBridge through the "Android" interface, which reaches this
 * activity through the static instance field set in onCreate. Native events go the other way by
 * running the page's updateFromNative function.
 */
package com.torlaro.android.Rummy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.torlaro.android.R;

public class RummyGameActivity extends AppCompatActivity {

    public static RummyGameActivity instance;
    private WebView webView;

    private void sendNativeEvent(String eventName) {
        // The event name is wrapped in double quotes, so "back" runs updateFromNative("back").
        webView.evaluateJavascript("javascript: updateFromNative(\"" + eventName + "\")", null);
    }

    public void loadGameUrl(String gameUrl) {
        webView = findViewById(R.id.rummyWebView);
        webView.setWebContentsDebuggingEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            ProgressDialog progressDialog;

            // The dialog field is kept once created, so only the first resource load of this
            // client shows it; later loads never show it again.
            @Override
            public void onLoadResource(WebView view, String url) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(RummyGameActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this), "Android");

        webView.loadUrl(gameUrl);
    }

    String gameUrl;

    /**
     * Back does not close the activity; the page decides, and can reply with "exit" through
     * JsBridge.
     */
    @Override
    public void onBackPressed() {
        sendNativeEvent("back");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_game);

        instance = this;

        getIntent().getStringExtra("title");

        gameUrl = getIntent().getStringExtra("url");
        loadGameUrl(gameUrl);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points here, so a newer instance that
        // already replaced it, as after RELOAD, stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


}
