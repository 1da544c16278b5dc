/*
 * Drives real activities under Robolectric through whole user flows and checks both the screens
 * and what the server reports afterwards through call. The flows cover launcher, login, OTP and
 * main screen, registration, profile editing and picture upload, KYC and email verification,
 * support, policies, notifications, offers and membership. signUp, signIn, backend.lastOtp, the
 * await helpers and host come from AppJobs. Each test builds the next activity from the intent the
 * previous one started, so a flow moves screen by screen in the same order a user would.
 */
package com.torlaro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlaro.android.R;
import com.torlaro.android.verify.PanVerifyActivity;

import app.binding.CardSummaryBinding;
import app.model.UserSession;
import app.util.AppConstants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.IntStream;

import testsupport.AppJobs;

/** The start and account jobs, each from the screen a user starts it on, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppJobs {
    /**
     * Passes setUpHost the location, SMS, notification and camera permissions used by these flows,
     * before every test.
     */
    @Before
    public void hostLikeADevice() {
        setUpHost(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
    }

    @Test
    public void otpLoginFromTheLauncherOpensMainWithTheUsersSession() throws Exception {
        // signUp returns the new user's JSON, whose user_id must later match the session once the
        // OTP step succeeds.
        JSONObject user = signUp("Asha", "9876543210", "");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no session set, the splash's first started activity must be the login screen.
        Intent toLogin = awaitStarted(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.binding.inputField.setText("9876543210");
        // Both checkboxes must be ticked before submit goes on to the OTP screen; the wrong-OTP
        // test shows that submit only toasts without them.
        login.binding.firstCheck.setChecked(true);
        login.binding.secondCheck.setChecked(true);
        login.binding.submitButton.performClick();
        Intent toOtp = awaitStarted(login);
        assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());

        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        // The typed code is the one the backend last issued for this number, so this step succeeds
        // only if login really asked for an OTP.
        typeOtp(otp, backend.lastOtp("9876543210"));
        otp.binding.submitButton.performClick();
        await(otp::isFinishing);
        // OtpActivity finishes with RESULT_OK and has stored the user id in UserSession by the
        // time it returns.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertEquals(user.getString("user_id"), UserSession.getInstance().getUserId());

        // The activities are built separately, so the OTP result is handed to login here; login
        // then starts MainActivity and finishes itself.
        shadowOf(login).receiveResult(toOtp, Activity.RESULT_OK, new Intent());
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Waiting until allowedCodes holds four sports ensures the dashboard list has loaded
        // before the pager's pages are counted. Basketball is the third tab, index 2.
        await(() -> AppConstants.allowedCodes.size() == 4);
        assertEquals("Player ID: " + user.getString("user_id"), main.playerIdText.getText().toString());
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
        assertEquals("Basketball", main.binding.tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void aSignedInUserGoesFromTheLauncherStraightToMainWithTheDashboard() throws Exception {
        JSONObject user = signUp("Asha", "9876543210", "");
        // A user id and email already in UserSession send the splash straight to MainActivity,
        // skipping login.
        UserSession.getInstance().setUserId(user.getString("user_id"));
        UserSession.getInstance().setEmail(user.getString("email"));

        // This splash is set up and destroyed at once, then left for 3.5 seconds, longer than its
        // three-second delay, to check that it starts nothing afterwards.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy().get();
        Thread.sleep(3500);
        assertNull("a splash left within its three seconds opens nothing", shadowOf(left).getNextStartedActivity());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toMain = awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        await(() -> AppConstants.allowedCodes.size() == 4);
        assertEquals(4, main.binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void wrongOtpKeepsTheUserSignedOut() throws Exception {
        signUp("Asha", "9876543210", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("value", "Login with Mobile Number")).setup().get();
        login.binding.inputField.setText("9876543210");
        login.binding.submitButton.performClick();
        // Without the two checkboxes, submit only shows this toast and the flow does not go on.
        assertEquals("Please accept the condition", ShadowToast.getTextOfLatestToast());
        login.binding.firstCheck.setChecked(true);
        login.binding.secondCheck.setChecked(true);
        login.binding.submitButton.performClick();

        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, awaitStarted(login)).setup().get();
        String code = backend.lastOtp("9876543210");
        // Choosing between two fixed codes guarantees the typed code differs from the issued one,
        // even when the issued code is 111111.
        typeOtp(otp, code.equals("111111") ? "222222" : "111111");
        otp.binding.submitButton.performClick();
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        // After a wrong code the session user id stays the empty string.
        assertEquals("", UserSession.getInstance().getUserId());
    }

    @Test
    public void unknownNumberRegistersThroughTheOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("value", "Login with Mobile Number")).setup().get();
        login.binding.inputField.setText("9876543210");
        login.binding.firstCheck.setChecked(true);
        login.binding.secondCheck.setChecked(true);
        login.binding.submitButton.performClick();
        // A number with no account leads to registration instead of the OTP screen.
        Intent toRegister = awaitStarted(login);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.register_name)).setText("Ravi");
        ((EditText) register.findViewById(R.id.register_phone)).setText("9876543210");
        ((EditText) register.findViewById(R.id.register_email)).setText("ravi@mail.test");
        register.findViewById(R.id.register_button).performClick();
        Intent toOtp = awaitStarted(register);
        // With from set to COMPLETEREGISTRATION, a correct OTP makes the OTP screen start
        // MainActivity, unlike the login flow where it only finishes with a result.
        assertEquals("COMPLETEREGISTRATION", toOtp.getStringExtra("from"));

        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        typeOtp(otp, backend.lastOtp("9876543210"));
        otp.binding.submitButton.performClick();
        Intent toMain = awaitStarted(otp);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("Ravi", UserSession.getInstance().getName());
        // A later login by this number gets status 200, which shows that registration stored the
        // user on the server.
        assertEquals("200", call("users/login.php", "username=9876543210&login_by=OTP").getString("status"));
    }

    @Test
    public void editProfileSavesTheFormOnTheServer() throws Exception {
        JSONObject user = signIn(signUp("Asha", "9876543210", ""));

        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();
        // Runs pending main-looper work so the loaded profile fills the form before the fields
        // below are overwritten.
        idle();
        // The text goes in by binding field: countryInput gets the name, addressInput a date,
        // phoneInput the address and notesInput the pincode, matching the values read back from
        // the server below.
        edit.binding.countryInput.setText("Asha Rao");
        edit.binding.addressInput.setText("1990-05-01");
        edit.binding.phoneInput.setText("12 & 14 Lake Road");
        edit.binding.notesInput.setText("560001");
        // Clicking firstLayout selects the gender that the server then reports as FEMALE.
        edit.binding.firstLayout.performClick();
        edit.binding.saveButton.performClick();

        await(edit::isFinishing);
        // The profile is read back through a login by email with login_by=GOOGLE. The ampersand in
        // the address must survive the round trip through the form.
        JSONObject saved = call("users/login.php", "username=" + user.getString("email") + "&login_by=GOOGLE").getJSONObject("details");
        assertEquals("Asha Rao", saved.getString("name"));
        assertEquals("FEMALE", saved.getString("gender"));
        assertEquals("560001", saved.getString("pincode"));
        assertEquals("12 & 14 Lake Road", saved.getString("address"));
        assertEquals("Asha Rao", UserSession.getInstance().getName());
    }

    /**
     * Native graphics mode lets Bitmap.compress write real JPEG bytes and lets the tile images get
     * real drawables.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureDialogShowsItsTilesAndAGalleryPictureShowsAndUploads() throws Exception {
        // Clicking the avatar opens a dialog with a grid of tiles. The waits below make sure five
        // tiles exist and each image has a drawable before one is clicked.
        JSONObject user = signIn(signUp("Asha", "9876543210", ""));
        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();

        edit.binding.avatarImage.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.image_list_view) != null);
        GridView tiles = ShadowDialog.getLatestDialog().findViewById(R.id.image_list_view);
        await(() -> tiles.getChildCount() == 5 && IntStream.range(0, 5)
                .allMatch(i -> ((ImageView) tiles.getChildAt(i).findViewById(R.id.grid_image)).getDrawable() != null));

        // The second tile, position 1, starts a picker, which the test answers by hand with a file
        // URI.
        tiles.performItemClick(tiles.getChildAt(1), 1, 1);
        Intent picker = shadowOf(edit).getNextStartedActivity();
        // A 40 by 40 JPEG in the app's cache directory stands as the picked picture.
        File picture = new File(edit.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertTrue(edit.binding.avatarImage.getDrawable() != null);
        // The uploaded picture's URL starts with the host's uploads folder followed by the user id
        // and an underscore.
        String uploaded = host + "/uploads/" + user.getString("user_id") + "_";
        // The upload finishes asynchronously. The session photo must end up equal to the photo the
        // server returns on a later login.
        await(() -> UserSession.getInstance().getPhoto().startsWith(uploaded));
        assertEquals(UserSession.getInstance().getPhoto(), call("users/login.php", "username=" + user.getString("email")
                + "&login_by=GOOGLE").getJSONObject("details").getString("photo"));
    }

    @Test
    public void verifyShowsTheKycStatusAndOpensThePanForm() throws Exception {
        signIn(signUp("Asha", "9876543210", ""));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        // Waiting for the PAN label means the KYC status has loaded. The bank step's button stays
        // disabled at that point.
        awaitText(verify.binding.secondLabel, "Verify Your Pan");
        assertEquals("Verify Your Bank", verify.binding.firstLabel.getText().toString());
        assertFalse(verify.binding.firstButton.isEnabled());

        // thirdButton opens the PAN form with verification_type PAN_BANK.
        verify.binding.thirdButton.performClick();
        Intent toPan = shadowOf(verify).getNextStartedActivity();
        assertEquals(PanVerifyActivity.class.getName(), toPan.getComponent().getClassName());
        assertEquals("PAN_BANK", toPan.getStringExtra("verification_type"));
    }

    @Test
    public void emailVerifiedWithItsOtpShowsAsVerified() throws Exception {
        String email = signIn(signUp("Asha", "9876543210", "")).getString("email");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        awaitText(verify.binding.secondLabel, "Verify Your Pan");
        // The email step's button shows while the email is unverified.
        assertEquals(View.VISIBLE, verify.binding.secondButton.getVisibility());

        verify.binding.secondButton.performClick();
        Intent toOtp = shadowOf(verify).getNextStartedActivity();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        // Waits until the OTP screen has had a code sent to the email before reading that code.
        await(() -> backend.lastOtp(email) != null);
        typeOtp(otp, backend.lastOtp(email));
        otp.binding.submitButton.performClick();
        await(otp::isFinishing);

        // The OTP screen's own result code is handed back to verify, which then hides the email
        // button and shows thirdIcon.
        shadowOf(verify).receiveResult(toOtp, shadowOf(otp).getResultCode(), new Intent());
        await(() -> verify.binding.secondButton.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, verify.binding.thirdIcon.getVisibility());
    }

    @Test
    public void aadhaarIsVerifiedWithTheOtpTheServerSent() throws Exception {
        signIn(signUp("Asha", "9876543210", ""));

        AadhaarVerify aadhaar = Robolectric.buildActivity(AadhaarVerify.class).setup().get();
        // The twelve-digit number goes into nameInput. primaryButton hides once the server has
        // sent an OTP, and the six boxes then each take one digit of that code in order.
        aadhaar.binding.nameInput.setText("123412341234");
        aadhaar.binding.checkBoxOne.setChecked(true);
        aadhaar.binding.checkBoxTwo.setChecked(true);
        aadhaar.binding.primaryButton.performClick();
        await(() -> aadhaar.binding.primaryButton.getVisibility() == View.GONE);
        String code = backend.lastOtp("123412341234");
        EditText[] boxes = {aadhaar.binding.emailInput, aadhaar.binding.passwordInput, aadhaar.binding.phoneInput,
                aadhaar.binding.addressInput, aadhaar.binding.cityInput, aadhaar.binding.zipInput};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        aadhaar.binding.actionButton.performClick();

        await(aadhaar::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aadhaar).getResultCode());
    }

    @Test
    public void supportMailsTheAddressTheServerGives() throws Exception {
        signIn(signUp("Asha", "9876543210", ""));

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // Waits for the support address loaded from the server; clicking the card then starts an
        // ACTION_SEND intent whose first recipient is that address.
        await(() -> support.supportEmail.length() > 0);
        support.binding.cardView.performClick();

        Intent mail = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@stub.local", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void policiesOpenTheFootballPointSystemShownByDefault() {
        PrivacyPolicy policies = Robolectric.buildActivity(PrivacyPolicy.class, new Intent().putExtra("title", "Policies")).setup().get();

        // itemLayout7 opens BrowsePageActivity titled Football Point System, and no sign-in is
        // needed for it.
        policies.binding.itemLayout7.performClick();

        Intent page = shadowOf(policies).getNextStartedActivity();
        assertEquals(BrowsePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Football Point System", page.getStringExtra("title"));
    }

    @Test
    public void notificationsListTheUsersMessagesAndResetTheBadge() throws Exception {
        JSONObject referrer = signIn(signUp("Asha", "9876543210", ""));
        // Signing Bala up with Asha's r_id gives Asha the Referral bonus notification shown in the
        // first row.
        signUp("Bala", "9876543211", referrer.getString("r_id"));
        Activity any = Robolectric.buildActivity(Activity.class).get();
        // Seeds a badge count of 3 in the app's preferences, which the notification screen must
        // reset to 0 when it opens.
        any.getSharedPreferences("NOTIFICATION_COUNT", 0).edit().putInt("notificationCount", 3).commit();

        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View row = awaitRow(notifications.binding.recyclerView);

        // CardSummaryBinding binds the row's view so its tertiaryText can be read.
        assertEquals("Referral bonus", CardSummaryBinding.bind(row).tertiaryText.getText().toString());
        assertEquals(0, any.getSharedPreferences("NOTIFICATION_COUNT", 0).getInt("notificationCount", -1));
    }

    @Test
    public void offersListTheServersOffersAndOpenTheChosenOne() throws Exception {
        signIn(signUp("Asha", "9876543210", ""));

        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class).setup().get();
        View row = awaitRow(offers.binding.recyclerView);
        assertEquals(View.VISIBLE, offers.binding.recyclerView.getVisibility());
        // Clicking the first offer's layout opens OfferDescriptionActivity with that offer's
        // title.
        row.findViewById(R.id.layout).performClick();

        Intent detail = shadowOf(offers).getNextStartedActivity();
        assertEquals(OfferDescriptionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Weekend bonus", detail.getStringExtra("title"));
    }

    @Test
    public void membershipOpensWithJoinOfferedWhenNoneIsBought() throws Exception {
        signIn(signUp("Asha", "9876543210", ""));

        MembershipLIstActivity list = Robolectric.buildActivity(MembershipLIstActivity.class).setup().get();
        // The first membership row opens its detail screen. With no membership bought, Silver
        // shows with its join button visible.
        View row = awaitRow(list.findViewById(R.id.membershipList));
        row.findViewById(R.id.layoutItem).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();

        MembershipActivity membership = Robolectric.buildActivity(MembershipActivity.class, detail).setup().get();
        assertEquals("Silver", ((TextView) membership.findViewById(R.id.nameView)).getText().toString());
        assertEquals(View.VISIBLE, membership.findViewById(R.id.joinButton).getVisibility());
    }

    // ---- helpers ----

    private static void typeOtp(OtpActivity otp, String code) {
        // Boxes are filled one character each, in this order. A code shorter than six characters
        // makes substring throw StringIndexOutOfBoundsException.
        EditText[] boxes = {otp.binding.nameInput, otp.binding.emailInput, otp.binding.phoneInput,
                otp.binding.addressInput, otp.binding.cityInput, otp.binding.zipInput};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
    }
}
