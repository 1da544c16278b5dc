/*
 * Receives string commands posted from the game page's JavaScript, where RummyGameActivity exposes
 * it as "Android", and acts on the activity held in RummyGameActivity.instance. It can switch
 * orientation, close the game, restart it with its original intent, or open the add-cash screen;
 * any other string is only logged.
 */
package com.torlaro.android.Rummy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;

class JsBridge {
    public JsBridge(RummyGameActivity rummyGameActivity) {
    }

    @JavascriptInterface
    public void receiveMessage(String data) {
        // This method gets the data from JavaScript and receive as string data
        Log.i("JsObject", "new postMessage data=$data" + data);

        // "portrait" and "landscape" must match exactly, while the remaining commands ignore case,
        // so "EXIT" and "exit" both close the game.
        if ("portrait".equals(data)) {
            RummyGameActivity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else if ("landscape".equals(data)) {
            RummyGameActivity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (data.equalsIgnoreCase("exit")) {
                RummyGameActivity.instance.finish();
            } else if (data.equalsIgnoreCase("RELOAD")) {
                // The relaunch reuses the same intent, so the new instance loads the same "url"
                // extra.
                RummyGameActivity.instance.finish();
                RummyGameActivity.instance.startActivity(RummyGameActivity.instance.getIntent());
            } else if (data.equalsIgnoreCase("ADD_CASH")) {
                Intent intent = new Intent(RummyGameActivity.instance, AddCashActivity.class);
                RummyGameActivity.instance.startActivity(intent);
                RummyGameActivity.instance.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        }
    }
}
