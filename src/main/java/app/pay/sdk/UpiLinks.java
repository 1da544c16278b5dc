package app.pay.sdk;

import android.net.Uri;

import app.pay.core.SdkElement;

public abstract class UpiLinks implements SdkElement {

    /**
     * Holds the URI with scheme "upi" and host "pay"
     */
    public abstract static class UpiConstants {
        public static final Uri payUri = Uri.parse(String.format("%s://%s", "upi", "pay"));
    }
}
