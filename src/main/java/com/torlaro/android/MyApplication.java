package com.torlaro.android;

import android.app.Application;
import android.content.Context;

/**
 * Application class: keeps the application context for the helpers that have no Context of their own
 * (the session preferences in AppUtils, PreviewFragment's backgrounds).
 */
public class MyApplication extends Application {

    public static final String TAG = "MyApplication";

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
