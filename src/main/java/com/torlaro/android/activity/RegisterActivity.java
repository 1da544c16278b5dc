/*
 * Collects name, email, phone and an optional referral code, checks them on the device, then asks
 * the server to validate only the email and phone. The full form body is built on the click and
 * kept in formBody until the reply arrives. The reply's msg is shown as a toast, and a 200 status
 * opens OtpActivity with that body, the phone, the email and the returned verify_id.
 */
package com.torlaro.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import com.torlaro.android.R;

import json.JsonObject;

/**
 * Sign-up form. The server checks that the phone and email are free and sends an OTP; OtpActivity
 * then completes the registration with the form sent here as "stringBuilder".
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, WebServiceCaller.ResponseCallback {

    EditText nameInput, emailInput, phoneInput, referralInput;
    /**
     * URL-encoded body from the last valid submit, read by onResponse2 when it forwards the form;
     * empty until then.
     */
    String formBody = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        nameInput = findViewById(R.id.register_name);
        emailInput = findViewById(R.id.register_email);
        phoneInput = findViewById(R.id.register_phone);
        referralInput = findViewById(R.id.register_referral);
        findViewById(R.id.register_button).setOnClickListener(this);

        Intent intent = getIntent();
        String username = intent.getStringExtra("username");
        if (username != null) {
            (username.contains("@") ? emailInput : phoneInput).setText(username);
        }
        // The referral code is copied only when the caller sets enter_code_flag to true.
        if (intent.getBooleanExtra("enter_code_flag", false)) {
            referralInput.setText(intent.getStringExtra("referral_code"));
        }
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // Checks run in the order name, phone, email, and only the first failure gets an error, so
        // one click shows at most one message.
        if (name.length() < 1) {
            nameInput.setError(getString(R.string.error_visitor_name));
        } else if (!AppUtils.isValidPhone(phone)) {
            phoneInput.setError(getString(R.string.your_mobile));
        } else if (!AppUtils.isValidEmail(email)) {
            emailInput.setError(getString(R.string.email_valid));
        } else {
            // Each value is Uri.encode'd so an & or = typed into a field can't split the key=value
            // pairs; the referral code is sent even when empty.
            formBody = "name=" + Uri.encode(name) + "&email=" + Uri.encode(email) + "&phone=" + Uri.encode(phone)
                    + "&referral_code=" + Uri.encode(referralInput.getText().toString().trim());
            // Request code 0; the rest of the form stays in formBody until onResponse2.
            new WebServiceCaller(this, "https://backend.example/webservices/users/validate_user.php", 0,
                    "email=" + Uri.encode(email) + "&phone=" + Uri.encode(phone), true, this).execute();
        }
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        // No usable reply: nothing is shown and the form stays open for another try.
        if (response == null) {
            return;
        }
        try {
            Toast.makeText(getApplicationContext(), "" + response.getString("msg"), Toast.LENGTH_SHORT).show();
            if (response.getString("status").equalsIgnoreCase("200")) {
                Intent intent = new Intent(this, OtpActivity.class);
                intent.putExtra("from", "COMPLETEREGISTRATION");
                intent.putExtra("phone", phoneInput.getText().toString().trim());
                intent.putExtra("email", emailInput.getText().toString().trim());
                intent.putExtra("verifyId", response.getString("verify_id"));
                intent.putExtra("stringBuilder", formBody);
                intent.putExtra("register_by", "OTP");
                intent.putExtra("type", "PHONE");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        } catch (Exception e) {
            // Any exception, such as a missing key, is only logged and the screen stays open.
            e.printStackTrace();
        }
    }
}
