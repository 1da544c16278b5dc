/*
 * Lets the user enter a six-digit one-time code in six single-character boxes and checks it with
 * the backend, taking one of several paths chosen by the "from" extra. onCreate reads the extras
 * and sets verifyId either straight from them or by requesting a new code through resendOtp. It
 * also starts a 30-second resend countdown and wires the boxes through setupOtpFields. verifyId is
 * shared state: resend callbacks write it through setVerifyId, and it is read when the verify or
 * register parameters are built. When the submit button is tapped, onClick joins the six boxes and
 * sends them through registerUser, verifyLoginOtp or verifyOtp, depending on "from". On success,
 * fields from the "details" object are copied into UserSession, and the screen either finishes
 * with a result or opens MainActivity.
 */
package com.torlaro.android.activity;

import app.binding.FormEditBinding;
import json.JsonException;
import json.JsonObject;
import app.model.UserSession;
import app.util.AppConstants;
import app.util.WebServiceCaller;

import com.torlaro.android.broadCastReciver.OTP_Receiver;

import com.torlaro.android.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class OtpActivity extends AppCompatActivity implements android.view.View.OnClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Token sent back with every verify or register request. It comes from the extras in the login
     * and complete-registration flows, or from a resend response. A failed validate in the
     * registration branch sets it to an empty string.
     */
    private String verifyId;
    /**
     * Written only by the non-registration branch of resendOtp. The default submit path proceeds
     * only when it holds exactly six characters.
     */
    private String otpCode = "";
    private String userId = "";
    private String phone = "";
    private String type = "";
    /**
     * Selects the flow. It is compared case-insensitively against "COMPLETEREGISTRATION",
     * "LoginActivity" and "EmailAndMobileFragment".
     */
    private String from = "";
    private Bundle extras;
    private Drawable buttonBackground;
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private CountDownTimer resendTimer;
    FormEditBinding binding;
    /**
     * Read from the "register_by" extra and appended to the registration parameters.
     */
    String registerBy;

    /**
     * Does nothing when no view has focus. It is reached from the login callback through
     * dismissKeyboard.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setupOtpFields() {
        // Add all the input fields to an array for easy access
        final EditText[] inputFields = new EditText[]{
                binding.nameInput,
                binding.emailInput,
                binding.phoneInput,
                binding.addressInput,
                binding.cityInput,
                binding.zipInput
        };
        // The same array, in the same order, is handed to OTP_Receiver.
        OTP_Receiver.setOtpBoxes(inputFields);
        Button submitButton = binding.submitButton;
        int index = 0;
        // Set up TextWatcher for each input field
        for (final EditText inputField : inputFields) {

            // Copy of the loop counter so the anonymous watcher can capture this box's position.
            final int finalIndex = index;
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Not used
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Not used
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Check if any input field is empty
                    boolean allFieldsFilled = true;
                    // Recomputed on every change in any box. For example, five filled boxes and
                    // one empty one disable the button and give it the disabled background.
                    for (EditText field : inputFields) {
                        if (field.getText().toString().isEmpty()) {
                            allFieldsFilled = false;
                            break;
                        }
                    }

                    // Enable or disable the submit button based on OTP input fields
                    submitButton.setEnabled(allFieldsFilled);

                    // Change the background color of the submit button
                    if (allFieldsFilled) {
                        submitButton.setBackgroundResource(R.drawable.primary_button_big_background); // Enabled background
                    } else {
                        submitButton.setBackgroundResource(R.drawable.disable_primary_button_big_background); // Disabled background
                    }

                    // Change focus to next field if text is entered
                    if (s.length() == 1) {
                        if (finalIndex < inputFields.length - 1) {
                            inputFields[finalIndex + 1].requestFocus();
                        }
                        inputFields[finalIndex].setBackgroundResource(R.drawable.otpbg);
                    } else if (s.length() == 0) {
                        // Change focus to previous field if text is deleted
                        if (finalIndex > 0) {
                            inputFields[finalIndex - 1].requestFocus();
                        }
                        inputFields[finalIndex].setBackgroundResource(R.drawable.otpbgempty);
                    }
                }
            });
            index++;
        }
    }


    /**
     * Asks for RECEIVE_SMS with request code 1, and only when it is not already granted.
     */
    private void requestSmsPermission() {
        String permission = Manifest.permission.RECEIVE_SMS;
        int grant = ContextCompat.checkSelfPermission(this, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
            String[] permission_list = new String[1];
            permission_list[0] = permission;
            ActivityCompat.requestPermissions(this, permission_list, 1);
        }
    }

    /**
     * Requests a new code. The complete-registration flow re-validates email and phone; every
     * other flow calls the resend endpoint with the phone and verification type.
     */
    private void resendOtp(final String type) {
        WebServiceCaller webServiceCaller = null;
        if (from.equalsIgnoreCase("COMPLETEREGISTRATION")) {
            // Email and phone are taken from the launching intent and URI-encoded.
            String params = "email=" + Uri.encode(getIntent().getStringExtra("email")) + "&phone=" + Uri.encode(getIntent().getStringExtra("phone"));
            webServiceCaller = new WebServiceCaller(this, "https://backend.example/webservices/users/validate_user.php", 0, params, true, new WebServiceCaller.ResponseCallback() {
                @Override
                public void onResponse2(JsonObject response, int request) {

                    try {
                        String status = response.getString("status");


                        // On status 200 the new verify_id replaces the old one. Any other status
                        // sets verifyId to an empty string, and the server message is still shown.
                        if (status.equalsIgnoreCase("200")) {
                            setVerifyId(OtpActivity.this, response.getString("verify_id"));
                        } else {
                            setVerifyId(OtpActivity.this, "");
                        }
                        String message = response.getString("msg");
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();


                    } catch (Exception e) {
                        // Catches every exception, including a null response, and shows a generic
                        // retry message.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            // A new value is made on each resend in this branch, and it is what onClick checks for
            // length six.
            otpCode = AppConstants.generateOrderId();
            // The parameters start with "&", and phone and type are not encoded.
            String params = "&username=" + phone + "&verification_type=" + type;
            webServiceCaller = new WebServiceCaller(this, "https://backend.example/webservices/users/resend_otp.php", 0, params, true, new WebServiceCaller.ResponseCallback() {
                @Override
                public void onResponse2(JsonObject response, int request) {
                    try {
                        String status = response.getString("status");

                        String message = response.getString("msg");
                        // verify_id is stored whatever the status. If any read throws
                        // JsonException, no id is stored and no toast appears.
                        setVerifyId(OtpActivity.this, response.getString("verify_id"));
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();

                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Both branches assign the caller, so one request is sent per call.
        webServiceCaller.execute();
    }

    private void verifyOtp(final String otp) {
        // Sends phone, userId, type, the current verifyId and the joined code, none of them
        // encoded.
        String params = "phone=" + phone + "&user_id=" + userId + "&verification_type=" + type + "&verify_id=" + verifyId+ "&otp=" + otp ;
        WebServiceCaller webServiceCaller = new WebServiceCaller(this, "https://backend.example/webservices/users/verify_otp.php", 0, params, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int request) {
                try {
                    String status = response.getString("status");

                    String message = response.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                    if (status.equalsIgnoreCase("200")) {
                        // The EmailAndMobileFragment flow saves only id, email, session key and
                        // phone, then returns result code 1001 with the launching intent.
                        if (getFrom(OtpActivity.this).equalsIgnoreCase("EmailAndMobileFragment")) {
                            JsonObject userData = response.getJsonObject("details");
                            String userId = userData.getString("user_id");
                            UserSession.getInstance().setUserId(userId);

                            String email = userData.getString("email");
                            UserSession.getInstance().setEmail(email);

                            String sessionKey = userData.getString("session_key");
                            UserSession.saveSessionKey(sessionKey);

                            String phone = userData.getString("phone");
                            UserSession.getInstance().setPhone(phone);

                            Intent resultIntent = getIntent();
                            setResult(1001, resultIntent);
                            finish();
                        } else {
                            // The other flows save the full profile. The amounts are read as
                            // doubles and stored as their string form; for example, 50 becomes
                            // "50.0".
                            JsonObject userData = response.getJsonObject("details");
                            String userId = userData.getString("user_id");
                            UserSession.getInstance().setUserId(userId);

                            String name = userData.getString("name");
                            UserSession.getInstance().setName(name);

                            String team_name = userData.getString("team_name");
                            UserSession.getInstance().setTeamName(team_name);

                            String phone = userData.getString("phone");
                            UserSession.getInstance().setPhone(phone);

                            String email = userData.getString("email");
                            UserSession.getInstance().setEmail(email);

                            String gender = userData.getString("gender");
                            UserSession.getInstance().setGender(gender);

                            String dob = userData.getString("dob");
                            UserSession.getInstance().setDob(dob);

                            String address = userData.getString("address");
                            UserSession.getInstance().setAddress(address);

                            String city = userData.getString("city");
                            UserSession.getInstance().setCity(city);

                            String state = userData.getString("state");
                            UserSession.getInstance().setState(state);

                            String state_id = userData.getString("state_id");
                            UserSession.getInstance().setStateId(state_id + "");

                            String country = userData.getString("country");
                            UserSession.getInstance().setCountry(country);

                            String profile_image = userData.getString("photo");
                            UserSession.getInstance().setPhoto(profile_image);

                            String pincode = userData.getString("pincode");
                            UserSession.getInstance().setPincode(pincode);

                            String referralId = userData.getString("r_id");
                            UserSession.getInstance().setReferralId(referralId);

                            double addCash = userData.getDouble("add_cash");
                            UserSession.getInstance().setAddCash(addCash + "");

                            double cashBonus = userData.getDouble("cash_bonus");
                            UserSession.getInstance().setCashBonus(cashBonus + "");

                            // cash_winning is stored as the winning amount despite the local
                            // variable's name.
                            double referralCashBonus = userData.getDouble("cash_winning");
                            UserSession.getInstance().setWinningAmount(referralCashBonus + "");

                            String sessionKey = userData.getString("session_key");
                            UserSession.saveSessionKey(sessionKey);

                            // RESULT_OK with an empty intent tells the caller that verification
                            // succeeded.
                            Intent resultIntent = new Intent();
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });
        webServiceCaller.execute();
    }

    private void verifyLoginOtp(final String otp) {
        // The login path always sends the verification type "OTP" rather than the type extra.
        String params = "phone=" + phone + "&verify_id=" + verifyId + "&verification_type=OTP&otp=" + otp;
        WebServiceCaller webServiceCaller = new WebServiceCaller(this, "https://backend.example/webservices/users/verify_otp.php", 0, params, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int request) {
                try {
                    // The keyboard is hidden before the response is read, whatever the status.
                    dismissKeyboard(OtpActivity.this);
                    String status = response.getString("status");
                    String message = response.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                    if (status.equalsIgnoreCase("200")) {
                        JsonObject userData = response.getJsonObject("details");
                        String userId = userData.getString("user_id");
                        UserSession.getInstance().setUserId(userId);

                        String name = userData.getString("name");
                        UserSession.getInstance().setName(name);

                        String team_name = userData.getString("team_name");
                        UserSession.getInstance().setTeamName(team_name);

                        String phone = userData.getString("phone");
                        UserSession.getInstance().setPhone(phone);

                        String email = userData.getString("email");
                        UserSession.getInstance().setEmail(email);

                        String gender = userData.getString("gender");
                        UserSession.getInstance().setGender(gender);

                        String dob = userData.getString("dob");
                        UserSession.getInstance().setDob(dob);

                        String address = userData.getString("address");
                        UserSession.getInstance().setAddress(address);

                        String city = userData.getString("city");
                        UserSession.getInstance().setCity(city);

                        String state = userData.getString("state");
                        UserSession.getInstance().setState(state);

                        // state_id is read in its own try block, so a missing key skips only that
                        // field and the profile copy goes on.
                        try {
                            String state_id = userData.getString("state_id");
                            UserSession.getInstance().setStateId(state_id + "");
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }

                        String country = userData.getString("country");
                        UserSession.getInstance().setCountry(country);

                        String profile_image = userData.getString("photo");
                        UserSession.getInstance().setPhoto(profile_image);

                        String pincode = userData.getString("pincode");
                        UserSession.getInstance().setPincode(pincode);

                        String referralId = userData.getString("r_id");
                        UserSession.getInstance().setReferralId(referralId);

                        double addCash = userData.getDouble("add_cash");
                        UserSession.getInstance().setAddCash(addCash + "");

                        double cashBonus = userData.getDouble("cash_bonus");
                        UserSession.getInstance().setCashBonus(cashBonus + "");

                        // This flow also stores referral_bonus separately from cash_winning.
                        double referralCashBonus = userData.getDouble("referral_bonus");
                        UserSession.getInstance().setReferralCash(referralCashBonus + "");

                        double winingCash = userData.getDouble("cash_winning");
                        UserSession.getInstance().setWinningAmount(winingCash + "");

                        String sessionKey = userData.getString("session_key");
                        UserSession.saveSessionKey(sessionKey);

                        // The same session key is saved and also set as the session id.
                        UserSession.getInstance().setSessionId(sessionKey);

                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else if (status.equalsIgnoreCase("300")) {
                        // Status "300" marks all six boxes with the error background. Other
                        // statuses only show the server message.
                        binding.nameInput.setBackgroundResource(R.drawable.otpbgerror);
                        binding.emailInput.setBackgroundResource(R.drawable.otpbgerror);
                        binding.phoneInput.setBackgroundResource(R.drawable.otpbgerror);
                        binding.addressInput.setBackgroundResource(R.drawable.otpbgerror);
                        binding.cityInput.setBackgroundResource(R.drawable.otpbgerror);
                        binding.zipInput.setBackgroundResource(R.drawable.otpbgerror);
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });
        webServiceCaller.execute();
    }

    // Accessors used by the response callbacks
    static void setVerifyId(OtpActivity otpActivity, String verifyId) {
        otpActivity.verifyId = verifyId;
    }

    /**
     * Static helper that lets callbacks read the activity's flow value.
     */
    static String getFrom(OtpActivity otpActivity) {
        return otpActivity.from;
    }

    void registerUser(String otp) {
        // The base parameters come from the "stringBuilder" extra. The verify_id, code and
        // register_by values are appended after them.
        String params = extras.getString("stringBuilder") + "&verify_id=" + verifyId + "&otp=" + otp+"&register_by=" + registerBy;
        // This activity is the callback, so the reply is handled by its own onResponse2.
        WebServiceCaller webServiceCaller = new WebServiceCaller(this, "https://backend.example/webservices/users/register.php", 1, params, true, this);
        webServiceCaller.execute();
    }

    // start resend OTP timer
    public void startResendTimer(int sec, final TextView textView) {
        // The total is sec seconds plus one, ticking every second. For example, 30 gives 31000 ms.
        resendTimer = new CountDownTimer(((sec * 1000) + 1000), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are split into minutes and seconds. For example, 75000 ms
                // gives 1 and 15, shown as "01:15".
                int totalSeconds = (int) (millisUntilFinished / 1000);
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;

                textView.setText("Resend OTP in " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + " seconds");
            }

            @Override
            public void onFinish() {
                textView.setText("0 sec");
                binding.titleLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Enables the resend label, which onCreate disabled.
                binding.titleLabel.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        try {
            String status = response.getString("status");
            String message = response.getString("msg");
            Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
            if (status.equalsIgnoreCase("200")) {
                JsonObject userData = response.getJsonObject("details");
                String userId = userData.getString("id");
                UserSession.getInstance().setUserId(userId);

                String name = userData.getString("name");
                UserSession.getInstance().setName(name);

                String team_name = userData.getString("team_name");
                UserSession.getInstance().setTeamName(team_name);

                String phone = userData.getString("phone");
                UserSession.getInstance().setPhone(phone);

                String email = userData.getString("email");
                UserSession.getInstance().setEmail(email);

                String gender = userData.getString("gender");
                UserSession.getInstance().setGender(gender);

                String dob = userData.getString("dob");
                UserSession.getInstance().setDob(dob);

                String address = userData.getString("address");
                UserSession.getInstance().setAddress(address);

                String city = userData.getString("city");
                UserSession.getInstance().setCity(city);

                String state = userData.getString("state");
                UserSession.getInstance().setState(state);

                try {
                    String state_id = userData.getString("state_id");
                    UserSession.getInstance().setStateId(state_id + "");
                } catch (JsonException e) {
                    e.printStackTrace();
                }

                String country = userData.getString("country");
                UserSession.getInstance().setCountry(country);

                String profile_image = userData.getString("photo");
                UserSession.getInstance().setPhoto(profile_image);

                String pincode = userData.getString("pincode");
                UserSession.getInstance().setPincode(pincode);

                String referralId = userData.getString("r_id");
                UserSession.getInstance().setReferralId(referralId);

                double addCash = userData.getDouble("add_cash");
                UserSession.getInstance().setAddCash(addCash + "");

                double cashBonus = userData.getDouble("cash_bonus");
                UserSession.getInstance().setCashBonus(cashBonus + "");

                double referralCashBonus = userData.getDouble("cash_winning");
                UserSession.getInstance().setWinningAmount(referralCashBonus + "");

                String sessionKey = userData.getString("session_key");
                UserSession.saveSessionKey(sessionKey);

                UserSession.getInstance().setSessionId(sessionKey);
                // A successful registration opens MainActivity and removes this screen instead of
                // returning a result.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (Exception e) {
            // Catches every exception, so a null response or a missing field shows the generic
            // retry message.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            // Stops the countdown so it no longer updates views once the activity is destroyed.
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signUp_title_label: {
                // A resend reuses the type extra received at launch.
                resendOtp(type);
                break;
            }
            case R.id.submit_button: {
                // Joins the six boxes in array order. For example, boxes holding 1 to 6 give
                // "123456".
                String userInputType = binding.nameInput.getText().toString() + binding.emailInput.getText().toString() + binding.phoneInput.getText().toString() + binding.addressInput.getText().toString() + binding.cityInput.getText().toString()+binding.zipInput.getText().toString() ;
                if (null != from && from.equalsIgnoreCase("COMPLETEREGISTRATION")) {
                    registerUser(userInputType);
                } else if (null != from && from.equalsIgnoreCase("LoginActivity")) {
                    verifyLoginOtp(userInputType);
                } else {
                    // The default flow submits only after a resend in this session has filled
                    // otpCode with six characters. Otherwise it asks the user to retry.
                    if (otpCode != null && otpCode.length() == 6) {
                        verifyOtp(userInputType);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your OTP or Resend OTP.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    static void dismissKeyboard(OtpActivity otpActivity) {
        // Static wrapper so the anonymous callback in verifyLoginOtp can hide the keyboard.
        otpActivity.hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=FormEditBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Both the avatar image and the clear icon close the screen without a result being set.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The countdown starts right away and writes its text into emailLabel.
        startResendTimer(30,binding.emailLabel);
        buttonBackground = binding.submitButton.getBackground();
        // The submit button's background is wrapped and tinted white.
        buttonBackground = DrawableCompat.wrap(buttonBackground);
        int color = ResourcesCompat.getColor(getResources(), R.color.white, null);
        DrawableCompat.setTint(buttonBackground, color);

        ImageView imgBack = findViewById(R.id.imgBack);

        binding.titleLabel.setOnClickListener(this);
        binding.titleLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Resend stays disabled until the countdown's onFinish enables it.
        binding.titleLabel.setEnabled(false);
        binding.submitButton.setOnClickListener(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            from = extras.getString("from");
            type = extras.getString("type");
            registerBy = extras.getString("register_by");
            // A ten-character phone is shown with a "+91 " prefix. Any other value, including
            // null, is shown as it is.
            if (null != phone && phone.length() == 10) {
                binding.addressLabel.setText("+91 " + phone);
            } else {
                binding.addressLabel.setText(phone);
            }
            // EmailAndMobileFragment shows the session email and asks for a code at once. The
            // login and complete-registration flows take the verify id from extras under different
            // keys, "verify_id" and "verifyId". Any other flow asks for a new code.
            if (from.equalsIgnoreCase("EmailAndMobileFragment")) {
                binding.birthLayout.setVisibility(View.GONE);
                binding.phoneLabel.setVisibility(View.GONE);
                binding.photoLayout.setVisibility(View.VISIBLE);
                binding.zipLabel.setText(UserSession.getInstance().getEmail());
                binding.photoLabel.setVisibility(View.VISIBLE);
                resendOtp(type);
            } else if (from.equalsIgnoreCase("LoginActivity")) {
                verifyId = extras.getString("verify_id");
            } else if (from.equalsIgnoreCase("COMPLETEREGISTRATION")) {
                verifyId = extras.getString("verifyId");
            } else {
                resendOtp(type);
            }
            // An explicit userId extra takes precedence over the id stored in the session.
            if (extras.containsKey("userId")) {
                userId = extras.getString("userId");
            } else {
                userId = UserSession.getInstance().getUserId();
            }
        }
        // The SMS permission is requested before the boxes are wired.
        requestSmsPermission();
        setupOtpFields();
    }
}
