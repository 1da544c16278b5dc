package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.model.UserSession;
import app.util.WebServiceCaller;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubBackend;

/** What the job tests share: the stand-in backend the app is pointed at, accounts made through its endpoints, waits on the main looper. */
public abstract class AppJobs {
    protected StubBackend backend;
    protected String host;
    /** Waits of at most a minute: generous, for a slow machine. */
    protected static final long WAIT_MILLIS = 60_000;

    @Before
    public void startBackend() throws Exception {
        backend = new StubBackend(0);
        host = "http://127.0.0.1:" + backend.start();
        System.setProperty(WebServiceCaller.BACKEND_URL_PROPERTY, host);
        // a device's VM is named Dalvik, and Retrofit, which reads the name once, then answers on the main thread
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void stopBackend() {
        System.clearProperty(WebServiceCaller.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    // ---- the host: what a device does by itself ----

    /** A device starts Picasso's provider with the process (as the manifest names it); Robolectric does not. */
    protected static void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.torlaro.android.com.squareup.picasso");
    }

    /** Picasso and Firebase started with the process, a signed package, and these permissions granted. */
    protected static void setUpHost(String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        startPicasso();
        FirebaseApp.initializeApp(app);
        // an installed app is signed (LoginActivity logs its signature hash); Robolectric's package is not
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b")};
        shadowOf(app).grantPermissions(granted);
    }

    // ---- accounts and money through the backend's own endpoints ----

    protected JSONObject call(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/webservices/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    protected JSONObject signUp(String name, String phone) throws Exception {
        return signUp(name, phone, "");
    }

    protected JSONObject signUp(String name, String phone, String referralCode) throws Exception {
        String email = phone + "@mail.test";
        String verifyId = call("users/validate_user.php", "phone=" + phone + "&email=" + email).getString("verify_id");
        return call("users/register.php", "phone=" + phone + "&email=" + email + "&verify_id=" + verifyId
                + "&otp=" + backend.lastOtp(phone) + "&name=" + name + "&referral_code=" + referralCode)
                .getJSONObject("details");
    }

    /** Stores the user in the session as a sign-in does; returns the user. */
    protected JSONObject signIn(JSONObject user) throws Exception {
        UserSession session = UserSession.getInstance();
        session.setUserId(user.getString("user_id"));
        session.setName(user.getString("name"));
        session.setEmail(user.getString("email"));
        session.setPhone(user.getString("phone"));
        UserSession.saveSessionKey(user.getString("session_key"));
        return user;
    }

    /** The profile a contest join asks for: team name, state and date of birth. */
    protected static void setProfile() {
        UserSession session = UserSession.getInstance();
        session.setTeamName("Asha11");
        session.setState("Goa");
        session.setDob("2000-01-01");
    }

    /** Adds to the deposit balance through a payment order the stand-in marks paid. */
    protected void deposit(JSONObject user, int amount) throws Exception {
        String order = call("wallet/create_payment_order.php", "user_id=" + user.getString("user_id")
                + "&amount=" + amount + "&gateway_name=MANUAL").getString("order_id");
        backend.markPaid(order);
        call("wallet/add_cash.php", "order_id=" + order + "&user_id=" + user.getString("user_id"));
    }

    protected JSONObject wallet(JSONObject user) throws Exception {
        return call("wallet/get_wallet.php", "user_id=" + user.getString("user_id"));
    }

    // ---- waits: the HTTP caller answers on the main looper ----

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most WAIT_MILLIS (wall clock). */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + WAIT_MILLIS * 1_000_000;
        boolean met = condition.getAsBoolean();
        while (!met && System.nanoTime() < end) {
            Thread.sleep(20);
            idle();
            met = condition.getAsBoolean();
        }
        assertTrue("condition not met in time", met);
    }

    /** The next screen the activity starts. */
    protected Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected void awaitText(TextView view, String expected) throws InterruptedException {
        try {
            await(() -> expected.equals(view.getText().toString()));
        } catch (AssertionError e) {
            assertEquals(expected, view.getText().toString());
        }
    }

    /** Lays the list out until it shows a row; returns the first. */
    protected View awaitRow(RecyclerView list) throws InterruptedException {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() > 0;
        });
        View row = list.getChildAt(0);
        assertNotNull(row);
        return row;
    }

    /** The row at this adapter position, with the whole list laid out. */
    protected static View rowAt(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }
}
