/*
 * Shows a web page whose title and URL come from the launching Intent. A back arrow finishes the
 * activity, and a progress dialog is shown while the page loads.
 */
package com.torlaro.android.activity;

import base.BaseActivity;

import app.binding.WebViewBinding;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlaro.android.R;

public class BrowsePageActivity extends BaseActivity {
    WebViewBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white_24);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        // A missing title extra appends the text null, which then becomes the toolbar title.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(title);

        binding.toolbar.setTitle(sb.toString());

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadPage(url);


    }

    private void loadPage(String url){
        // The client creates the progress dialog on the first resource load and keeps it, so later
        // loads do not show another one; each finished page cancels it.
        binding.webView.setWebViewClient(new WebViewClient() {
            ProgressDialog progressDialog;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                ProgressDialog progressDialog2 = progressDialog;
                if (progressDialog2 == null) {
                    progressDialog = new ProgressDialog(BrowsePageActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ProgressDialog progressDialog2 = progressDialog;
                if (progressDialog2 != null) {
                    progressDialog2.cancel();
                }
            }
        });
        // JavaScript is switched on before loadUrl so the first page can already run scripts.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
    }
}
