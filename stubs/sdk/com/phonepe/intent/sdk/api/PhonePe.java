// Stand-in for the PhonePe payment SDK (not on Maven Central, no payment service here): lists the installed UPI apps; it takes no payment.
package com.phonepe.intent.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class PhonePe {

    private static Context appContext;

    private PhonePe() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The SDK's internal object factory: there is none, as the SDK never starts here. */
    public static ObjectFactory getObjectFactory() {
        return null;
    }

    public interface ObjectFactory {
        <T> T g(Class<T> type);
    }

    /** Package names of the installed apps that take a upi://pay intent. */
    public static List<String> getUpiApps() throws PhonePeInitException {
        if (appContext == null) throw new PhonePeInitException("PhonePe.init was not called");
        List<String> apps = new ArrayList<>();
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (ResolveInfo info : appContext.getPackageManager().queryIntentActivities(upi, 0)) {
            apps.add(info.activityInfo.packageName);
        }
        return apps;
    }
}
