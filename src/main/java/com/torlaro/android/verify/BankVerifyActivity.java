/*
 * Collects bank name, branch, account number, IFSC code and account type, checks the first three
 * on the device, then posts them with the user id and the caller's verification_type. The reply's
 * msg is toasted, and a 200 status closes the screen.
 */
package com.torlaro.android.verify;

import android.net.Uri;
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
 * Sends the user's bank account details for verification (VerifyActivity shows their status after).
 */
public class BankVerifyActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {

    EditText bankName, branchAddress, accountNumber, ifscCode, accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_verify);
        bankName = findViewById(R.id.bank_name_input);
        branchAddress = findViewById(R.id.bank_branch);
        accountNumber = findViewById(R.id.bank_account_no);
        ifscCode = findViewById(R.id.bank_ifsc);
        accountType = findViewById(R.id.bank_account_type);
        findViewById(R.id.bank_submit).setOnClickListener(this::submit);
    }

    private void submit(View v) {
        String account = accountNumber.getText().toString().trim();
        // Upper-cased before the check, so "abcd0123456" passes and is sent as "ABCD0123456".
        String ifsc = ifscCode.getText().toString().trim().toUpperCase();
        // Checks stop at the first failure and mark that field; branch and account type are not
        // checked.
        if (bankName.getText().toString().trim().isEmpty()) {
            bankName.setError("Enter the bank name");
            return;
        }
        // 9 to 18 digits, nothing else: "123456789" passes, while "12345678" (8 digits) and
        // "12-3456789" fail.
        if (!account.matches("[0-9]{9,18}")) {
            accountNumber.setError("Enter a valid account number");
            return;
        }
        // Four letters, a literal 0, then six letters or digits, 11 characters in all, for example
        // "ABCD0123456".
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            ifscCode.setError("Enter a valid IFSC code");
            return;
        }
        // Free-text fields are Uri.encode'd, while account and IFSC go raw since the checks above
        // allow only letters and digits; the IFSC goes under the key "ifcs".
        String body = "user_id=" + UserSession.getInstance().getUserId()
                + "&verification_type=" + getIntent().getStringExtra("verification_type")
                + "&bank_name=" + Uri.encode(bankName.getText().toString().trim()) + "&branch_address=" + Uri.encode(branchAddress.getText().toString().trim())
                + "&account_no=" + account + "&ifcs=" + ifsc + "&account_type=" + Uri.encode(accountType.getText().toString().trim());
        new WebServiceCaller(this, "https://service.example/webservices/verification/bank_verification.php", 0, body, true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        // No reply: the form stays open so the user can submit again.
        if (response == null) {
            return;
        }
        try {
            Toast.makeText(getApplicationContext(), "" + response.getString("msg"), Toast.LENGTH_SHORT).show();
            // Only status 200 closes the screen; any other status keeps the entries for
            // correction.
            if (response.getString("status").equalsIgnoreCase("200")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
