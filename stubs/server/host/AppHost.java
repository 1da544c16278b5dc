// Host program (not a test): starts the stand-in servers, launches the app's launcher activity under
// Robolectric from the manifest, follows the screens the app opens by itself, prints each screen's
// activity and visible texts and saves a PNG of each under target/screens/. Run: see README, "Start".
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubBackend backend = new StubBackend(0);
        System.setProperty("app.backend.url", "http://127.0.0.1:" + backend.start());
        System.setProperty("app.socket.url", "http://127.0.0.1:" + backend.startSocket(0));
        try {
            follow();
        } finally {
            backend.stop();
        }
    }

    private void follow() throws Exception {
        // an installed app is signed: give the package the signature a device would report
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("0a0b0c0d")};
        Class<? extends Activity> screen = launcher();
        Intent intent = new Intent();
        File out = new File(System.getProperty("host.out", "target/screens"));
        out.mkdirs();
        for (int n = 1; screen != null && n <= 8; n++) {
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Intent next = settle(activity);
            show(n, activity, out);
            if (next == null || next.getComponent() == null) {
                break;
            }
            intent = next;
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    /** The activity the manifest declares with the launcher category. */
    private static Class<? extends Activity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        return Class.forName(name).asSubclass(Activity.class);
    }

    /** Lets the screen's own timers and replies run for a few seconds; returns the screen it opened. */
    private static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(int n, Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + n + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  saved " + png);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
