/*
 * Offers several support channels whose contact details come from the backend. onCreate fires one
 * request for those details and wires click handlers for email, Telegram, in-app chat, WhatsApp
 * and Instagram. onResponse2 later fills the shared string fields that four of those handlers read
 * at tap time, so a tap before the reply uses the fields' initial values. Each handler tries a
 * specific app first where it can, then falls back to a general handler, a web page or a store
 * page.
 */
package com.torlaro.android.activity;

import app.binding.CardToolbarBinding;

import app.model.UserSession;

import base.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.List;

public class SupportActivity extends BaseActivity implements WebServiceCaller.ResponseCallback {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support;
    }

    /**
     * The five strings below are filled from the msg object in onResponse2.
     */
    CardToolbarBinding binding;
    String supportEmail = "";
    String supportPhone = "";
    String hintText = "";
    String telegramLink = "";
    String instaLink = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        binding.toolbar.setTitle("Support");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StringBuilder params = new StringBuilder();
        params.append("");

        // Sent once per onCreate with an empty parameter string; the reply reaches onResponse2
        // because this activity is passed as the callback.
        new WebServiceCaller(SupportActivity.this, "https://backend.example/webservices/others/get_support_details.php", 0, params.toString(), true, SupportActivity.this).execute();


        binding.secondCardView.setOnClickListener(view -> {
            openTelegram();
        });

        binding.cardView.setOnClickListener(view -> {
            // EXTRA_EMAIL takes an array, here holding just the support address.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
            emailIntent.setType("text/plain");

            // Scans every app that can send the message and keeps the last one whose package ends
            // in .gm or whose class name contains gmail. When one is found the intent is pinned to
            // it; otherwise the system picks the handler.
            List<ResolveInfo> matches = getPackageManager().queryIntentActivities(emailIntent, 0);
            ResolveInfo best = null;
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") ||
                        info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            if (best != null)
                emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            startActivity(emailIntent);
        });
        binding.bodyLayout.setOnClickListener(v ->

        {

            // The chat configuration is built anew on each tap, with camera, gallery and file
            // attachments enabled.
            FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY");
            freshchatConfig.setDomain("msdk.in.freshchat.com");
            freshchatConfig.setCameraCaptureEnabled(true);
            freshchatConfig.setGallerySelectionEnabled(true);
            freshchatConfig.setResponseExpectationEnabled(true);
            freshchatConfig.setTeamMemberInfoVisible(true);
            freshchatConfig.setUserEventsTrackingEnabled(true);
            freshchatConfig.setFileSelectionEnabled(true);
            try

            {
                // The chat user is identified by the app's user id. The profile puts that id in
                // the first name and the account name in parentheses as the last name; for
                // example, id 42 and name X give 42 and (X).
                FreshchatUser user = Freshchat.getInstance(getApplicationContext()).identifyUser(UserSession.getInstance().getUserId(), null).getUser();
                user.setFirstName(UserSession.getInstance().getUserId());
                user.setLastName("(" + UserSession.getInstance().getName() + ")");
                user.setEmail(UserSession.getInstance().getEmail());
                // The phone is sent with a fixed +91 country code.
                user.setPhone("+91", UserSession.getInstance().getPhone());
                Freshchat.getInstance(getApplicationContext()).setUser(user);
            } catch (
                    MethodNotAllowedException e) {
                // Wrapped in an unchecked exception because a click-listener lambda cannot throw a
                // checked one.
                throw new RuntimeException(e);
            }
            // The chat is initialised with this tap's configuration before conversations are
            // shown.
            Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);
            Freshchat.getInstance(getApplicationContext()).getFreshchatUserId();
            Freshchat.showConversations(SupportActivity.this);
        });
        binding.footerLayout.setOnClickListener(v ->

        {
            openWhatsApp();
        });

        // Used only to log which package would open t.me links; the result changes no behaviour.
        Intent i = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/"));

// Log which app handles Telegram links.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        // resolveActivity returns null when no app matches, which is logged as not found.
        String packageName = resolveInfo == null
                ? "Telegram not found" : resolveInfo.activityInfo.packageName;
        Log.e(">>>Telegram package", "" + packageName);

        LinearLayout instaLayout = findViewById(R.id.instaLayout);
        instaLayout.setOnClickListener(view -> {
            openInstagram();
        });


    }


    /**
     * Opens instaLink in the Instagram app; if that app is absent, a fixed Instagram web profile
     * opens instead of instaLink.
     */
    void openInstagram() {


        Uri uri = Uri.parse(instaLink);


        Intent intent = new Intent(Intent.ACTION_VIEW, uri);


        intent.setPackage("com.instagram.android");


        try {


            startActivity(intent);


        } catch (ActivityNotFoundException e) {


            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account/")));


        }


    }


    /**
     * Tries the Telegram app first. Any failure retries the same link without a package so a
     * browser or other handler can take it, and a toast appears only when that also finds no
     * handler.
     */
    public void openTelegram() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink));
        intent.setPackage("org.telegram.messenger");

        try {
            startActivity(intent);
        } catch (Exception e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink)));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Telegram link not available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the consumer app, then the business one. Both installed branches send the same
     * unpinned VIEW intent, so the system chooses the app; with neither installed, the user gets a
     * toast and the store page.
     */
    void openWhatsApp() {
        Uri uri = null;
        boolean isInstalled = isAppInstalled("com.whatsapp");
        boolean isBizInstalled = isAppInstalled("com.whatsapp.w4b");
        if (isInstalled) {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            // Example: supportPhone 12345 and hint text "Hi there" give the query
            // phone=+9112345&text=Hi%20there.
            String url = "http://api.whatsapp.com/send?phone=+91" + supportPhone + "&text=" + Uri.encode(hintText);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        } else if (isBizInstalled) {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            String url = "http://api.whatsapp.com/send?phone=+91" + supportPhone + "&text=" + Uri.encode(hintText);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);

        } else {
            uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(this, "Whats App not Installed", Toast.LENGTH_SHORT).show();
            startActivity(goToMarket);
        }
    }

    /**
     * The parameter is a package name: getPackageInfo succeeding means installed, and
     * NameNotFoundException means not.
     */
    boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean isInstalled = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    @Override
    public void onResponse2(json.JsonObject responseObj, int serviceCode) {

        try {
            String status = responseObj.getString("status");

            // The status is compared as text. 200 means msg is an object of contact fields;
            // anything else means msg is a plain message shown as a toast.
            if (status.equalsIgnoreCase("200")) {
                AppUtils.logDebug("jsonObject======", String.valueOf(responseObj));


                json.JsonObject jsonObject = responseObj.getJsonObject("msg");
                // Fields are assigned one by one. If a read throws, those already set keep their
                // new values, the rest keep their old ones, and the exception is only logged.
                telegramLink = jsonObject.getString("telegram_link");
                supportEmail = jsonObject.getString("support_email");
                supportPhone = jsonObject.getString("support_phone");
                hintText = jsonObject.getString("hint_text");
                instaLink = jsonObject.getString("insta_link");
            } else {
                String msg = responseObj.getString("msg");
                Toast.makeText(SupportActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            Log.e(">>>>", "" + e.getMessage());
        }

    }
}
