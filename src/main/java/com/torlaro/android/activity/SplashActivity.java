/*
 * Shows a full-screen splash, listens for an incoming deep link, and after three seconds on a
 * background thread opens the next screen. The thread opens MainActivity when the session email
 * read in onCreate has non-space text. Otherwise it opens RegisterActivity if the deep-link
 * callback has stored a referral code by then, and LoginActivity if not, and in each case it then
 * finishes the splash. onCreate subscribes to deep links before starting the thread so the
 * callback has the whole delay to set referralCode, and onDestroy interrupts the thread.
 */
package com.torlaro.android.activity;

import app.binding.ImageItemBinding;

import app.model.UserSession;

import app.database.AppDatabaseHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.torlaro.android.R;

import com.google.firebase.FirebaseApp;

public class SplashActivity extends Activity {

    Handler handler;
    /**
     * Worker that sleeps out the splash delay and then routes; it is kept in a field so onDestroy
     * can interrupt it.
     */
    private Thread splashTread;
    ImageItemBinding binding;

    /**
     * Copied from the session in onCreate before the worker starts; non-null with at least one
     * non-space character counts as signed in.
     */
    private String email = "";
    private String inviteCode = "";
    /**
     * Written by the deep-link callback and read by the worker after its sleep, so a code is used
     * only if the callback lands within the three seconds.
     */
    String referralCode = "";
    boolean addCash = false;
    boolean referNow = false;

    /**
     * Static, so it outlives this activity and is built once per process with the application
     * context.
     */
    public static AppDatabaseHelper sessionManager;

    /**
     * Registers a listener with the deep-link SDK. Only a FOUND result carrying referral_code
     * changes state, by storing it in referralCode; every other outcome is just logged.
     */
    private void subscribeDeepLink() {
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener() {
            @Override
            public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {
                DeepLinkResult.Status status = deepLinkResult.getStatus();

                if (status == DeepLinkResult.Status.FOUND) {
                    Log.d("AFApplication", "Deep link found");
                    DeepLink deepLink = deepLinkResult.getDeepLink();

                    // toString doubles as a null check: a null deep link throws here and the
                    // handler returns before any value is read from it.
                    try {
                        Log.d("AFApplication", "The DeepLink data is: " + deepLink.toString());
                    } catch (Exception e) {
                        Log.d("AFApplication", "DeepLink data came back null");
                        return;
                    }

                    // Deferred and direct links are handled the same way; only the log line
                    // differs.
                    if (deepLink.isDeferred() == true) {
                        Log.d("AFApplication", "This is a deferred deep link");
                    } else {
                        Log.d("AFApplication", "This is a direct deep link");
                    }

                    // Testing the click event for the key first means a link without referral_code
                    // leaves referralCode as it was.
                    if (deepLink.getClickEvent().has("referral_code")) {
                        referralCode = deepLink.getStringValue("referral_code");
                        Log.d("AFApplication", "The referrerID is: " + referralCode);
                    } else {
                        Log.d("AFApplication", "deep_link_sub2/Referrer ID not found");
                    }

                } else if (status == DeepLinkResult.Status.NOT_FOUND) {
                    Log.d("AFApplication", "Deep link not found");
                } else {
                    String errorMessage = deepLinkResult.getError().toString();
                    Log.d("AFApplication", "There was an error getting Deep Link data: " + errorMessage);
                }
            }
        });
    }

    public void navigateNext() {
        splashTread = new Thread() {

            @Override
            public void run() {
                try {
                    // Holds the splash for three seconds; all routing below waits on it.
                    sleep(3000);
                    // Example: an email of three spaces trims to length 0, so the user is routed
                    // as signed out.
                    if (getEmail(SplashActivity.this) != null && getEmail(SplashActivity.this).trim().length() >= 1) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        // CLEAR_TOP removes any activities stacked above an existing MainActivity
                        // instead of adding a second one on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (getInviteCode(SplashActivity.this).length() > 0)
                            intent.putExtra("invite_code", getInviteCode(SplashActivity.this));
                        if (addCash)
                            intent.putExtra("isAddCash", true);
                        if (referNow)
                            intent.putExtra("isReferNow", true);
                        startActivity(intent);
                    } else {
                        // The referral route is taken only when no signed-in email was found; the
                        // code is passed on with enter_code_flag set.
                        if (referralCode.length() > 0) {
                            Intent intent = new Intent(SplashActivity.this, RegisterActivity.class);
                            intent.putExtra("referral_code", referralCode);
                            intent.putExtra("enter_code_flag", true);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("startMain", false);
                            intent.putExtra("value", "Login with Mobile Number");
                            if (getInviteCode(SplashActivity.this).length() > 0)
                                intent.putExtra("invite_code", getInviteCode(SplashActivity.this));
                            if (addCash)
                                intent.putExtra("isAddCash", true);
                            if (referNow)
                                intent.putExtra("isReferNow", true);
                            startActivity(intent);
                            // The slide animations apply to the Login transition only; the other
                            // routes use the default transition.
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    }
                    // Runs after whichever screen was started, so the splash does not stay on the
                    // back stack.
                    finish();

                } catch (Exception ignored) {
                }
            }
        };
        splashTread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The system-bar flag is needed for setStatusBarColor to take effect, letting the splash
        // background show under a transparent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.splash_bg);
        getWindow().setBackgroundDrawable(drawable);
        splashShown = true;
        // Firebase is set up here, before the deep-link subscription and navigation start.
        FirebaseApp.initializeApp(this);
        subscribeDeepLink();
        handler = new Handler();
        email = UserSession.getInstance().getEmail();
        // Created only when no earlier splash has done so; the static field keeps the first
        // instance.
        if (sessionManager == null)
            sessionManager = new AppDatabaseHelper(getApplicationContext(), 2);

        // Started last, after email is read and the deep-link listener is in place.
        navigateNext();
    }

    /**
     * Static and set true in onCreate; nothing in this class resets it, so it stays true for the
     * rest of the process.
     */
    public static boolean splashShown = false;

    /**
     * Static accessor for the instance field; inviteCode starts as an empty string and is never
     * reassigned here, so the worker's length check never sees null.
     */
    static String getInviteCode(SplashActivity splashActivity) {
        return splashActivity.inviteCode;
    }

    static String getEmail(SplashActivity splashActivity) {

        return splashActivity.email;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // A splash left within its three seconds opens no next screen: the interrupted sleep
        // throws, and the thread ends in its catch.
        splashTread.interrupt();
    }

}
