/*
 * Collects PAN number, name on card, date of birth and state, checks the number's format and that
 * a name is given, then posts them with the user id and the caller's verification_type. The
 * reply's msg is toasted, and a 200 status closes the screen.
 */
package com.torlaro.android.verify;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.model.UserSession;
import app.util.WebServiceCaller;

import com.torlaro.android.R;

import json.JsonObject;

/**
 * Sends the user's PAN card details for verification (VerifyActivity shows their status after).
 */
public class PanVerifyActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {

    EditText panNumber, panName, panDob, panState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_verify);
        panNumber = findViewById(R.id.pan_number);
        panName = findViewById(R.id.pan_name);
        panDob = findViewById(R.id.pan_dob);
        panState = findViewById(R.id.pan_state);
        findViewById(R.id.pan_submit).setOnClickListener(this::submit);
    }

    private void submit(View v) {
        // Upper-cased first, so "abcde1234f" is accepted and sent as "ABCDE1234F".
        String number = panNumber.getText().toString().trim().toUpperCase();
        // Five letters, four digits, one letter, 10 characters in all; date of birth and state are
        // not checked.
        if (!number.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            panNumber.setError("Enter a valid PAN");
            return;
        }
        if (panName.getText().toString().trim().isEmpty()) {
            panName.setError("Enter the name on the PAN card");
            return;
        }
        String body = "user_id=" + UserSession.getInstance().getUserId()
                + "&verification_type=" + getIntent().getStringExtra("verification_type")
                + "&pan_no=" + number + "&pan_name=" + panName.getText().toString().trim()
                + "&pan_dob=" + panDob.getText().toString().trim() + "&pan_state=" + panState.getText().toString().trim();
        // Request code 0; the reply arrives in onResponse2.
        new WebServiceCaller(this, "https://service.example/webservices/verification/pan_verification.php", 0, body, true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        if (response == null) {
            return;
        }
        try {
            Toast.makeText(getApplicationContext(), "" + response.getString("msg"), Toast.LENGTH_SHORT).show();
            // Any other status leaves the form open with its entries.
            if (response.getString("status").equalsIgnoreCase("200")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
