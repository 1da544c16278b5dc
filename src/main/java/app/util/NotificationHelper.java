/*
 * Posts a notification for a push message. showNotification registers the channel on Android O and
 * later and builds the notification with the message as expandable text. It sets the app's launch
 * intent as the tap action. If an image URL is given, it downloads the picture with fetchPicture
 * and switches to a big-picture style. The download runs on the caller's thread, and any failure
 * there leaves the picture out.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torlaro.android.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows a push message in the status bar; a tap opens the app. Called from the push service,
 * off the main thread, so it may fetch the message's picture.
 */
public class NotificationHelper {

    static final String CHANNEL_ID = "general";

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String message, String imageUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering the same channel id on every call is allowed; the system keeps a single
            // channel for it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        if (open != null) {
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code 0.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Bitmap picture = TextUtils.isEmpty(imageUrl) ? null : fetchPicture(imageUrl);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }
        // The id comes from the current time, reduced modulo Integer.MAX_VALUE to fit an int. Each
        // message therefore gets its own notification instead of replacing the previous one.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }

    private static Bitmap fetchPicture(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
