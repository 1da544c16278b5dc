/*
 * Drives sign-in from a single form, either by sending the typed phone number or email for a
 * one-time code or by handing off to Google sign-in, and routes the user by the server's status
 * reply. Both paths post form-encoded parameters through WebServiceCaller, and onResponse2
 * branches on the returned status and on loginMethod, which records which path sent the request.
 * OTP or registration screens are opened with request code 1, and a RESULT_OK from them leads to
 * the main screen. A successful Google login instead copies the returned account fields into the
 * UserSession singleton before leaving. Alongside this, onCreate fetches the FCM token
 * asynchronously and starts a location lookup that reverse-geocodes the last known position and
 * matches its state against AppConstants.contestList.
 */
package com.torlaro.android.activity;

import app.binding.FormBinding2;

import app.model.StateItem;
import app.model.UserSession;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import com.torlaro.android.MyApplication;
import com.torlaro.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import auth.GoogleAuth;
import signin.SignInResult;
import json.JsonObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, WebServiceCaller.ResponseCallback {

    /**
     * View binding inflated in onCreate; every widget lookup in this class goes through it, so
     * nothing here may run before onCreate assigns it.
     */
    FormBinding2 binding;

    /**
     * Background of the submit button after DrawableCompat wrapping, retinted cyan or black1 each
     * time the input length crosses the enable threshold.
     */
    Drawable buttonBackground;

    /**
     * Intent that started this activity, captured in onCreate and read for the "value" hint extra
     * and the "startMain" extra.
     */
    Intent launchIntent;

    /**
     * Google API client rebuilt by setupGoogleSignIn, used to build the sign-in intent and to sign
     * out in onStop.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Last identifier the user typed or Google returned; sent to RegisterActivity on status 300
     * and used as the fallback email when reading the Google account fails.
     */
    String username = "";
    /**
     * Empty string marks the OTP path, "GOOGLE" marks the Google path; onResponse2 uses this to
     * tell the two replies apart.
     */
    String loginMethod = "";

    private String countryCode;

    /**
     * Set to true only when the geocoded state matches a contestList entry; no shown code resets
     * it to false.
     */
    private boolean stateAllowed;

    private String stateName;
    private LocationManager locationManager;
    private String bestProvider;

    /**
     * Filled asynchronously by the FCM token task; requests built before that task completes carry
     * whatever the field holds at that moment.
     */
    private String fcmToken;

    private LocationStateListener locationListener;
    private Criteria criteria;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult matches it
     * through the literal 1001, so the two must change together.
     */
    private int locationRequestCode = 1001;
    private boolean locationEnabled = false;
    private Location lastLocation = null;
    /**
     * Dialog that initLocation and the permission callback dismiss when it is set; this class
     * never assigns it.
     */
    public Dialog locationDialog = null;
    /**
     * Holds the "Location Service Off" dialog once shown, so later location fixes can hide it.
     */
    AlertDialog settingsDialog = null;

    /**
     * Listener registered with requestLocationUpdates; it tracks whether the provider is on and
     * shows or hides the settings dialog to match.
     */
    private class LocationStateListener implements LocationListener {

        /**
         * Any fix, including the cached one passed in by initLocation, means location works, so an
         * open settings dialog is hidden.
         */
        @Override
        public void onLocationChanged(Location location) {

            if (settingsDialog != null) {
                settingsDialog.hide();
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {
            locationEnabled = true;
        }

        /**
         * Turning the provider off while this screen is alive blocks the user with the
         * non-cancelable settings dialog.
         */
        @Override
        public void onProviderDisabled(String s) {
            locationEnabled = false;
            // Skipping a finishing activity avoids showing a dialog on a window that is being torn
            // down.
            if (!LoginActivity.this.isFinishing()) {
                showLocationServiceOffDialog();
            }
        }
    }

    /**
     * Starts location handling in two phases: without either location permission it only requests
     * them and returns, and onRequestPermissionsResult calls it again once they are granted. With
     * permission it registers for updates and, if a cached fix exists, reverse-geocodes it to fill
     * stateName and countryCode and to set stateAllowed. A SecurityException from the location
     * calls is caught and ends the lookup without any other effect.
     */
    private void initLocation() {

        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // Fine accuracy with no cost allowed; getBestProvider with enabledOnly false may
            // return a provider that is currently switched off.
            criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setCostAllowed(false);
            bestProvider = locationManager.getBestProvider(criteria, false);

            // The prompt is shown only when both fine and coarse are denied; having either one
            // lets the code carry on to read locations.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
                return;
            }

            // GPS is tried first and the network provider only when GPS has no cached fix; if both
            // are null, no geocoding happens until the activity is recreated.
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastLocation == null ) {
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);}

            locationListener = new LocationStateListener();
            // Updates arrive at most every 200 ms and after 1 m of movement; the listener is
            // removed again in onDestroy.
            locationManager.requestLocationUpdates(bestProvider, 200, 1, locationListener);

            // Only a cached fix is geocoded here; later updates from the listener never reach the
            // geocoding below.
            if(lastLocation != null) {
                locationListener.onLocationChanged(lastLocation);
                double latitude = lastLocation.getLatitude();
                double longitude = lastLocation.getLongitude();

                Geocoder gcd = new Geocoder(LoginActivity.this, Locale.getDefault());
                List<Address> addresses = null;
                try {
                    // One result is enough because only the first address's admin area and country
                    // code are read; an IOException leaves addresses null and the guard below
                    // returns.
                    addresses = gcd.getFromLocation(latitude,longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // geocoder unavailable or no result for this position
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }

                stateName = addresses.get(0).getAdminArea();
                countryCode = addresses.get(0).getCountryCode();


                Log.d(">>>>>Location", "::::Location "+stateName);

                // Case-insensitive match of the state name against each contest state; for example
                // "Kerala" matches an item named "KERALA", while a null stateName matches nothing.
                for (int i = 0; i < AppConstants.contestList.size(); i++) {

                    StateItem item = AppConstants.contestList.get(i);

                    if (stateName != null && stateName.equalsIgnoreCase(item.getName())) {

                        stateAllowed = true;
                    }
                }

                // The dialog is dismissed only for an Indian address whose state had no match in
                // the contest list.
                if ("IN".equalsIgnoreCase(countryCode) && !stateAllowed) {
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                    }
                }
            }

        } catch (SecurityException ae) {

        }
    }

    /**
     * Handles the prompt raised by initLocation; only the first grant result is checked, which is
     * fine location because it is listed first in the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1001:
                // When the first permission is granted, the lookup restarts through initLocation;
                // a denial leaves location unset with no further prompt.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (locationDialog != null) {
                        locationDialog.dismiss();
                    }
                    initLocation();
                }

                break;
            default:
                // Any other request code throws, so a new permission request added to this
                // activity needs its own case here or it will crash.
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }

    //=============GOOGLE sign IN=======================================================================
    private void setupGoogleSignIn() {

        // The Google button (frame) also gets its click listener in onCreate; setting it twice is
        // harmless because the same listener replaces itself.
        binding.frame.setOnClickListener(this);

        // Disconnecting any previous client keeps a second call from leaving an older connection
        // open.
        if (googleApiClient != null) googleApiClient.disconnect();

        // Default sign-in with email scope, because the email becomes the username sent to the
        // server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleApiClient = new GoogleApiClient.Builder(this).addApi(GoogleAuth.GOOGLE_SIGN_IN_API, gso).build();
    }


    /**
     * Both branches build the same MainActivity intent, so the "startMain" extra does not change
     * the destination.
     */
    void openMainActivity() {
        Intent intent = null;

        if (launchIntent.hasExtra("startMain")) {
            intent = new Intent(LoginActivity.this, MainActivity.class);

        } else {
            intent = new Intent(LoginActivity.this, MainActivity.class);
        }

        // Clearing the task together with NEW_TASK makes MainActivity the only screen left, so
        // Back does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        finish();
    }

    /**
     * Signs out only when the client reports it is connected, so the next Google login shows the
     * account picker again; the result callback ignores the returned status.
     */
    public void signOutGoogle() {

        if (googleApiClient.isConnected()) {

            GoogleAuth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                    new ResultCallback<Status>() {

                        @Override
                        public void onResult(Status status) {

                        }
                    });

        }
    }

    /**
     * Sends a Google-path login: the display name, email and photo URL are URI-encoded, the
     * password is always empty, and loginType is stored first so onResponse2 treats the reply as a
     * Google login.
     */
    private void submitLogin(String user, String username, String loginType, String url) {

        this.loginMethod = loginType;

        // An empty email from Google is rejected locally with a toast and a field error, and no
        // request is sent.
        if (username.length() < 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_email_phone), Toast.LENGTH_SHORT).show();
            binding.inputField.setError(getString(R.string.enter_email_phone));
        } else {

            // Service code 0 is what onResponse2 checks for, so the reply to this request and the
            // OTP request go through the same branch.
            String urlParameters = "name=" + Uri.encode(user) + "&username=" + Uri.encode(username) + "&password=&login_by=" + loginType + "&fcm_id=" + fcmToken + "&app_version=1.1&photo_url="+Uri.encode(url);

            new WebServiceCaller(this, "https://app.example/webservices/users/login.php", 0, urlParameters, true, this).execute();
        }
    }

    /**
     * Sends the typed phone number or email with login_by=OTP; resetting loginMethod to empty is
     * what makes a status 200 reply open the OTP screen.
     */
    private void loginWithOtp() {

        // Trimmed before the emptiness check, so a field holding only spaces counts as empty.
        username = binding.inputField.getText().toString().trim();

        if (username.length() < 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_email_phone), Toast.LENGTH_SHORT).show();
        } else {

            this.loginMethod = "";

            String urlParameters = "username=" + Uri.encode(username) + "&password=&login_by=OTP&fcm_id=" + fcmToken + "&app_version=1.1";

            new WebServiceCaller(this, "https://app.example/webservices/users/login.php", 0, urlParameters, true, this).execute();
        }
    }


    /**
     * Non-cancelable dialog shown when the provider turns off: the positive button opens system
     * location settings under request code 1005, which onActivityResult does not handle, and the
     * negative button dismisses it and backs out of this screen.
     */
    private void showLocationServiceOffDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Location Service Off");
        dialogBuilder.setMessage(R.string.enable_location_services);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Goto Settings", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 1005);
            }
        });

        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();

                        // Going back from login is the only way out when the user refuses
                        // location.
                        LoginActivity.this.onBackPressed();
                    }
                });

        settingsDialog = dialogBuilder.create();
        settingsDialog.show();
    }

    /**
     * Routes the login reply by status, with the order of checks mattering: 200 opens the OTP
     * screen only on the OTP path, 302 opens it with the returned user_id, 400 opens registration,
     * 300 opens registration with the typed username, and any other status on the Google path is
     * treated as success. An OTP-path reply with an unknown status returns without doing anything,
     * and any missing key or parse error falls to the catch and shows a failure toast.
     */
    @Override
    public void onResponse2(JsonObject response, int serviceCode) {

        if (serviceCode == 0 && response != null) {

            try {

                String status = response.getString("status");
                // The server message is shown for every status before the branching, including
                // error replies.
                Toast.makeText(this, ""+response.getString("msg"), Toast.LENGTH_SHORT).show();

                // On the Google path a status 200 fails this test and falls through to the final
                // else-if, which reads the account details.
                if (loginMethod.equalsIgnoreCase("") && status.equalsIgnoreCase("200")) {

                    // The verification id goes to OtpActivity; request code 1 means a RESULT_OK
                    // from it opens the main screen in onActivityResult.
                    String otp = response.getString("verify_id");
                    String phone = binding.inputField.getText().toString();
                    Intent intent = new Intent(LoginActivity.this, OtpActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("userId", "");
                    intent.putExtra("verify_id", otp);
                    intent.putExtra("type", "PHONE");
                    intent.putExtra("from", getClass().getSimpleName());

                    startActivityForResult(intent, 1);
                } else if (status.equalsIgnoreCase("302")) {

                    // Status 302 passes the user id instead of a verification id and, unlike the
                    // 200 case, does not depend on loginMethod.
                    String userId = response.getString("user_id");
                    String phone = binding.inputField.getText().toString();
                    Intent intent = new Intent(LoginActivity.this, OtpActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("userId", userId);
                    intent.putExtra("type", "PHONE");
                    intent.putExtra("from", getClass().getSimpleName());

                    startActivityForResult(intent, 1);

                } else if (status.equalsIgnoreCase("400")) {

                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);

                    startActivityForResult(intent, 1);
                }
                else if (status.equalsIgnoreCase("300")) {

                    // The registration screen gets the identifier held in username, which is the
                    // typed text on the OTP path or the Google email on the Google path.
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("username",""+username);

                    startActivityForResult(intent, 1);
                }
                else if (!loginMethod.equalsIgnoreCase("")) {

                    // Every field is read from the "details" object and copied into the
                    // UserSession singleton; a single missing key throws and leaves the session
                    // partly filled.
                    JsonObject dataObj = response.getJsonObject("details");

                    String userId = dataObj.getString("user_id");
                    UserSession.getInstance().setUserId(userId);

                    String name = dataObj.getString("name");
                    UserSession.getInstance().setName(name);

                    /**
                     * TEAM NAME
                     */
                    String teamName = dataObj.getString("team_name");
                    UserSession.getInstance().setTeamName(teamName);

                    String isEditTeamName = dataObj.getString("is_edit_team_name");
                    UserSession.getInstance().setIsEditTeamName(isEditTeamName);


                    String mobile = dataObj.getString("phone");
                    UserSession.getInstance().setPhone(mobile);

                    String email = dataObj.getString("email");
                    UserSession.getInstance().setEmail(email);

                    String gender = dataObj.getString("gender");
                    UserSession.getInstance().setGender(gender);

                    String dob = dataObj.getString("dob");
                    UserSession.getInstance().setDob(dob);

                    String address = dataObj.getString("address");
                    UserSession.getInstance().setAddress(address);

                    String cityStr = dataObj.getString("city");
                    UserSession.getInstance().setCity(cityStr);

                    String state = dataObj.getString("state");
                    String stateId = dataObj.getString("state_id");
                    UserSession.getInstance().setStateId("" + stateId);
                    UserSession.getInstance().setState(state);

                    String country = dataObj.getString("country");
                    UserSession.getInstance().setCountry(country);

                    String photo = dataObj.getString("photo");
                    UserSession.getInstance().setPhoto(photo);

                    String pincode = dataObj.getString("pincode");
                    UserSession.getInstance().setPincode(pincode);

                    String refID = dataObj.getString("r_id");
                    UserSession.getInstance().setReferralId(refID);

                    // The wallet amount is read from the top level of the reply, not from
                    // "details", and is stored as text, so 150.0 becomes "150.0".
                    double walletAmt = response.getDouble("wallet_amount");
                    UserSession.getInstance().setWalletAmount("" + walletAmt);

                    double addCash = dataObj.getDouble("add_cash");
                    UserSession.getInstance().setAddCash("" + addCash);

                    double refCashBonus = dataObj.getDouble("referral_bonus");
                    UserSession.getInstance().setReferralCash("" + refCashBonus);

                    double cashBonus = dataObj.getDouble("cash_bonus");
                    UserSession.getInstance().setCashBonus("" + cashBonus);

                    double winAmt = dataObj.getDouble("cash_winning");
                    UserSession.getInstance().setWinningAmount("" + winAmt);

                    // The session key is both saved through saveSessionKey and set on the
                    // instance; openMainActivity then finishes this screen.
                    String sessionKey = dataObj.getString("session_key");
                    UserSession.saveSessionKey(sessionKey);
                    UserSession.getInstance().setSessionId(sessionKey);

                    openMainActivity();
                    return;
                }
                else {
                    return;
                }

                // Reached only after the OTP or registration screen has been started, so the slide
                // animation applies to that transition.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            } catch (Exception e) {

                e.printStackTrace();
                Toast.makeText(this, "Login failed, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //----ON ACTIVITY RESULT----------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 comes from the OTP and registration screens and 9001 from Google sign-in;
        // any other code, including 1005 from location settings, is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            openMainActivity();
        }  else if (requestCode == 9001) {

            // The Google result is read from the returned intent; success yields the account whose
            // email becomes the username.
            SignInResult result = GoogleAuth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result.isSuccess()) {

                String name = "";
                try {
                    GoogleSignInAccount acct = result.getSignInAccount();
                    String username = acct.getEmail();
                    name = acct.getDisplayName();

                    acct.getPhotoUrl();

                    Toast.makeText(getApplicationContext(), "Login with \n" + username, Toast.LENGTH_SHORT).show();

                    this.username = username;
                    submitLogin(name, username, "GOOGLE", "");
                } catch (Exception ee) {

                    // This username is the field, not the local from the try block, so the retry
                    // uses the last stored identifier and name stays empty if the display name was
                    // never read.
                    if (username != null) {

                        Toast.makeText(getApplicationContext(), "Login with \n" + username, Toast.LENGTH_SHORT).show();
                        submitLogin(name, username, "GOOGLE", "");
                    } else {

                        Toast.makeText(getApplicationContext(), "" + ee.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                // Status 12501 is skipped silently, while any other failure shows a toast with the
                // activity resultCode.
                if (result.getStatus().getStatusCode() == 12501) {

                } else {

                    Toast.makeText(getApplicationContext(), "Google Sign in Error " + resultCode, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //-----------ON CLICK-----------------------------------------------------------------------------
    @Override
    public void onClick(View v) {

        // Routes the three clickable views: submit runs the OTP login, frame starts Google
        // sign-in, and errorText opens registration.
        switch (v.getId()) {

            case R.id.submitButton:

                // Both checkboxes must be ticked; otherwise a toast is shown and no request is
                // made.
                if (!binding.secondCheck.isChecked() || !binding.firstCheck.isChecked()) {

                    Toast.makeText(getApplicationContext(), "Please accept the condition", Toast.LENGTH_SHORT).show();

                } else {

                    loginWithOtp();
                }

                break;

            case R.id.frame:

                startGoogleSignIn();
                break;

            // Registration uses request code 1, so finishing it with RESULT_OK goes straight to
            // the main screen.
            case R.id.errorText:
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                break;
        }
    }

    /**
     * Launches the Google account picker with request code 9001, the code onActivityResult checks
     * for Google results.
     */
    private void startGoogleSignIn() {

        Intent signInIntent = GoogleAuth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9001);

    }

    //--------ON CREATE---------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

         // The layout is inflated and set before super.onCreate; everything later in this method
         // relies on the binding being ready.
         binding = FormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(savedInstanceState);

        // log the signing certificate hash of this app
        try {
            // Logs a SHA digest of each signing certificate, Base64-encoded, for debugging;
            // failures are logged and setup continues.
            PackageInfo info = getPackageManager().getPackageInfo("com.torlaro.android", PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {

                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                AppUtils.logDebug("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            AppUtils.logDebug("KeyHash:", "" + e);
        }

        // The span offsets below are tied to this exact text: "Terms & Conditions" runs from 32 to
        // 50 and "Privacy Policy" from 55 to 69, the end of the 69-character string, so any
        // wording change requires recounting.
        SpannableString hintSpannable = new SpannableString("By signing up, you agree to the Terms & Conditions and Privacy Policy");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(LoginActivity.this, BrowsePageActivity.class);
                intent2.putExtra("title", getResources().getString(R.string.terms_and_condition));
                intent2.putExtra("url", AppConstants.termsUrl);
                startActivity(intent2);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent2 = new Intent(LoginActivity.this, BrowsePageActivity.class);
                intent2.putExtra("title", getResources().getString(R.string.privacy_policy));
                intent2.putExtra("url", AppConstants.privacyUrl);
                startActivity(intent2);
            }
        };

        // Each phrase gets a click span that opens BrowsePageActivity with its title and URL, plus
        // cyan color and bold; LinkMovementMethod below is what makes the clicks reach these
        // spans.
        hintSpannable.setSpan(clickableSpan1, 32, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintSpannable.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.cyanColor)), 32, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        hintSpannable.setSpan(clickableSpan2, 55, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintSpannable.setSpan(new ForegroundColorSpan(
                getResources().getColor(R.color.cyanColor)), 55, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 32, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 55, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.hintText.setText(hintSpannable);
        binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener sets the box to the state it just changed to, so the value the submit check
        // reads stays the user's own tap.
        binding.firstCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                binding.firstCheck.setChecked(isChecked);

            }
        });

        binding.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.submitButton.setOnClickListener(this);

        // Captured before the hint block below, which reads its extras.
        launchIntent = getIntent();

        binding.errorText.setOnClickListener(this);

        binding.secondCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                binding.secondCheck.setChecked(isChecked);

            }
        });

        // The submit button starts disabled with a cyan tint; the text watcher later retints it
        // black1 while it stays disabled.
        buttonBackground = binding.submitButton.getBackground();
        buttonBackground = DrawableCompat.wrap(buttonBackground);
        int color = ResourcesCompat.getColor(getResources(), R.color.cyanColor, null);
        DrawableCompat.setTint(buttonBackground, color);

        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackground(buttonBackground);

        binding.frame.setOnClickListener(this);

        // ----------SET INPUT HINT------------------------------------------------------
        if(launchIntent.hasExtra("value")) {

            String hintTxt = launchIntent.getStringExtra("value");

            // Any "value" other than this exact phrase, compared case-insensitively, configures
            // the field for email; with no extra the layout's own settings stay.
            if (hintTxt.equalsIgnoreCase("Login with Mobile Number")) {

                binding.inputField.setHint("Mobile Number");
                // Ten digits fit exactly the enable rule in the text watcher, which needs more
                // than 9 characters.
                binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {

                binding.inputField.setHint("Email id");
                // A 30-character cap for email; shorter addresses still need at least 10
                // characters before submit is enabled.
                binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }
        }

        // ===========REGISTER FOR FCM ================================================
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    // On failure the token stays as before and logins send that value; on success
                    // later requests carry the new token.
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(MyApplication.TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        fcmToken = task.getResult();

                        Log.d(MyApplication.TAG, "FCM Registration Token received");
                    }
                });

        // Builds the Google client; the sign-in button works only after this call.
        setupGoogleSignIn();

        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // More than 9 characters enables submit with a cyan tint; for example 9 digits
                // stays disabled and black1, and the 10th digit enables it.
                if(binding.inputField.getText().length() > 9) {

                    buttonBackground = binding.submitButton.getBackground();
                    buttonBackground = DrawableCompat.wrap(buttonBackground);
                    int color = ResourcesCompat.getColor(getResources(), R.color.cyanColor, null);
                    DrawableCompat.setTint(buttonBackground, color);

                    binding.submitButton.setEnabled(true);
                } else {

                    buttonBackground = binding.submitButton.getBackground();
                    buttonBackground = DrawableCompat.wrap(buttonBackground);
                    int color = ResourcesCompat.getColor(getResources(), R.color.black1, null);
                    DrawableCompat.setTint(buttonBackground, color);

                    binding.submitButton.setEnabled(false);
                }
                binding.submitButton.setBackground(buttonBackground);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs last, after the views and listeners are ready, because it may dismiss dialogs or
        // show a permission prompt.
        initLocation();

    }

    /**
     * Signing out on every stop clears the Google session whenever the screen is left, including
     * while the account picker or OTP screen is on top.
     */
    @Override
    protected void onStop() {
        super.onStop();
        signOutGoogle();
    }

    @Override
    protected void onDestroy() {
        // Both are null when permission was missing at the first call, so the check avoids
        // removing a listener that was never registered.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

}
