package event;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Device state recorded with each payment event.
 */
final class DeviceInfo {
    private DeviceInfo() {
    }

    /** Free memory in bytes, or null when it cannot be read. */
    static String getMemoryAvailable(Context context) {
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return String.valueOf(info.availMem);
    }

    /** Type of the active network ("WIFI", "MOBILE", ...), or null when offline. */
    static String getNetworkType(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null ? null : network.getTypeName();
    }
}
