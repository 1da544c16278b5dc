package app.util;

import android.app.Activity;

/**
 * Records the ad events of the create-team buttons. No ad network is linked in this build, so
 * the events go to the debug log.
 */
public class AdEventLogger {

    public static void logAdView(Activity activity) {
        AppUtils.logDebug("AdEventLogger", "ad view: " + activity);
    }

    public static void logAdClick(Activity activity) {
        AppUtils.logDebug("AdEventLogger", "ad click: " + activity);
    }
}
