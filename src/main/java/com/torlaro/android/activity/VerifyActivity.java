/*
 * Shows the signed-in user's verification status for bank, PAN, email and mobile, and sends the
 * user to the flow that completes each one. onCreate fills the phone and email labels from the
 * session and calls loadVerificationDetails. That call asks the server for the current state, and
 * onResponse2 with code 1 stores the reply in verifyDetails and sets each section's label, icon,
 * button and background. Returning from a started activity under one of the three request codes
 * reloads the state, so the panel refreshes after an email OTP check.
 */
package com.torlaro.android.activity;

import app.binding.ControlPanelBinding;

import app.model.BankDetails;
import app.model.UserSession;

import json.JsonObject;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlaro.android.R;
import com.torlaro.android.verify.BankVerifyActivity;
import com.torlaro.android.verify.PanVerifyActivity;

/**
 * Implements the web-service callback itself, so loadVerificationDetails passes this and replies
 * arrive in onResponse2.
 */
public class VerifyActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {
    ControlPanelBinding binding;
    String tag = "VerifyActivity";
    /**
     * Server-supplied value, stored on each successful load and forwarded unchanged to the PAN and
     * bank verification screens.
     */
    String verificationType = "";
    /**
     * Reused as a holder for the loaded fields under unrelated setter names. For example, bankName
     * holds the email status, amount holds the PAN number, status holds the PAN status and pincode
     * holds the bank status, and the view logic reads them back through the matching getters.
     */
    public BankDetails verifyDetails;
    private final int requestCodeFirst = 100;
    private final int requestCodeSecond = 200;
    private final int requestCodeOtp = 1001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any of these codes triggers a fresh load whatever the result code, so even a cancelled
        // OTP screen refreshes the panel.
        if (requestCode == requestCodeFirst || requestCode == requestCodeSecond || requestCode == requestCodeOtp) {
            loadVerificationDetails();
        }
    }

    /**
     * Keeps only the last three characters after five asterisks. For example, "1234567890" becomes
     * "*****890" and "ABC" becomes "*****ABC"; null or anything shorter than three characters
     * gives an empty string.
     */
    private String maskNumber(String numberString) {
        if (numberString == null || numberString.length() < 3){
            return "";
        }

        int len = numberString.length();
        String lastThreeDigits = numberString.substring(len - 3);

        return "*****" + lastThreeDigits;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ControlPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before the first load so onResponse2 always has an object to fill.
        verifyDetails = new BankDetails();
        binding.firstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadVerificationDetails();


        // These labels come from the cached session and not from the server; a successful load
        // refreshes the session email but does not rewrite this label.
        binding.thirdLabel.setText(UserSession.getInstance().getPhone());
        binding.fourthLabel.setText(UserSession.getInstance().getEmail());

        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the email label, despite the variable name. Only a valid email opens
                // OtpActivity in EMAIL mode, and the request code ensures the return reloads the
                // panel.
                String phoneNumber = binding.fourthLabel.getText().toString();
                if (!AppUtils.isValidEmail(phoneNumber)) {
                    AppUtils.showSnackbar(v, getResources().getString(R.string.enter_valid_email_error));
                    return;
                }

                Intent otp = new Intent(VerifyActivity.this, OtpActivity.class);
                otp.putExtra("phone", phoneNumber);
                otp.putExtra("type", "EMAIL");
                otp.putExtra("from", "EmailAndMobileFragment");
                startActivityForResult(otp, requestCodeOtp);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PAN and bank buttons start their flows without waiting for a result and
                // close this screen, so returning shows a new instance that loads again in
                // onCreate.
                Intent intent = new Intent(VerifyActivity.this, PanVerifyActivity.class);
                intent.putExtra("verification_type", verificationType);
                startActivity(intent);

                finish();
            }
        });

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerifyActivity.this, BankVerifyActivity.class);
                intent.putExtra("verification_type", verificationType);
                startActivity(intent);

                finish();
            }
        });
    }

    /**
     * Sends user_id as a query string with an empty body under response code 1, which is the only
     * case onResponse2 handles.
     */
    private void loadVerificationDetails() {
        String url = "https://service.example/webservices/verification/get_verification_details.php";
        String postData = "user_id="+UserSession.getInstance().getUserId();
        new WebServiceCaller(this, url + "?" + postData, 1, "", true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int responseCode) {
        switch (responseCode) {
            case 1:
            if (response != null) {
                try {

                    // Only "200" reads the nested details; any other status shows the server's
                    // "msg" instead.
                    String status = response.getString("status");

                    if (status.equalsIgnoreCase("200")) {

                        // All values are read and copied into verifyDetails before any view
                        // changes, so the view code below works from that object and the local
                        // strings.
                        verificationType = response.getString("verification_type");
                        String supportEmail = response.getString("support_email");
                        JsonObject verificationDetails = response.getJsonObject("verification_details");
                        String mobileVerify = verificationDetails.getString("is_verify_mobile");
                        String emailVerify = verificationDetails.getString("is_verify_email");
                        String paytmVerify = verificationDetails.getString("is_verify_paytm");
                        String phoneNumber = verificationDetails.getString("phone_number");

                        String emailId = verificationDetails.getString("email_id");
                        UserSession.getInstance().setEmail(emailId);
                        String paytmNumber = verificationDetails.getString("paytm_number");

                        verifyDetails.setBankName(emailVerify);
                        verifyDetails.setAccountNumber(mobileVerify);
                        verifyDetails.setIfscCode(paytmVerify);
                        verifyDetails.setUpiId(paytmNumber);

                        JsonObject panDetails = verificationDetails.getJsonObject("pan_details");
                        String panNo = panDetails.getString("pan_no");
                        String panName = panDetails.getString("pan_name");
                        String panDob = panDetails.getString("pan_dob");
                        String panState = panDetails.getString("pan_state");
                        String panPhoto = panDetails.getString("pan_photo");
                        String panVerify = panDetails.getString("pan_is_verify");

                        verifyDetails.setRemarks(panName);
                        verifyDetails.setAmount(panNo);
                        verifyDetails.setTxnId(panDob);
                        verifyDetails.setMerchantName(panState);
                        verifyDetails.setReferenceId(panPhoto);
                        verifyDetails.setStatus(panVerify);

                        JsonObject bankDetails = verificationDetails.getJsonObject("bank_details");
                        String bankName = bankDetails.getString("bank_name");
                        String branchAddress = bankDetails.getString("branch_address");
                        String accountNo = bankDetails.getString("account_no");
                        String ifscCode = bankDetails.getString("ifcs");
                        String accountType = bankDetails.getString("account_type");
                        String bankPhoto = bankDetails.getString("bank_proof");
                        String bankVerify = bankDetails.getString("is_bank_verify");

                        // The bank values go into the mobile, email, address, city and pincode
                        // setters; branch address and account type are read but not stored.
                        verifyDetails.setMobile(bankName);
                        verifyDetails.setEmail(accountNo);
                        verifyDetails.setAddress(ifscCode);
                        verifyDetails.setCity(bankPhoto);
                        verifyDetails.setPincode(bankVerify);

                        // An empty PAN number shows the prompt, otherwise the masked number; the
                        // bank label follows the same rule with the account number.
                        if (verifyDetails.getAmount().equalsIgnoreCase("")) {

                            binding.secondLabel.setText("Verify Your Pan");

                        } else {

                            String number = maskNumber(panNo);

                            binding.secondLabel.setText(number);

                        }

                        if (accountNo.equalsIgnoreCase("")) {

                            binding.firstLabel.setText("Verify Your Bank");

                        } else {

                            String number = maskNumber(accountNo);
                            binding.firstLabel.setText(number);

                        }

                        // Mobile SUCCESS shows the tick, hides the verify button and turns the
                        // bottom card green; otherwise the card keeps whatever background it had.
                        if (mobileVerify.equalsIgnoreCase("SUCCESS")) {
                            binding.fifthIcon.setVisibility(View.VISIBLE);
                            binding.fourthButton.setVisibility(View.GONE);
                            binding.bottomLayout.setBackgroundResource(R.drawable.rounded_green);

                        } else {
                            binding.fifthIcon.setVisibility(View.GONE);
                            binding.fourthButton.setVisibility(View.VISIBLE);

                        }

                        // The email status here is the value stored through setBankName.
                        if (verifyDetails.getBankName().equalsIgnoreCase("SUCCESS")) {

                            binding.thirdIcon.setVisibility(View.VISIBLE);
                            binding.secondButton.setVisibility(View.GONE);
                            binding.middleLayout.setBackgroundResource(R.drawable.rounded_green);

                        } else {

                            binding.thirdIcon.setVisibility(View.GONE);
                            binding.secondButton.setVisibility(View.VISIBLE);
                            binding.middleLayout.setBackgroundResource(R.drawable.rounded_red);

                        }


                        // The PAN state also controls the bank button: only PAN SUCCESS enables it
                        // and tints it blue. PENDING and any other value grey it out and disable
                        // it.
                        if (verifyDetails.getStatus().equalsIgnoreCase("SUCCESS")) {
                            binding.thirdButton.setVisibility(View.GONE);
                            binding.fourthIcon.setVisibility(View.VISIBLE);
                            binding.topLayout.setBackgroundResource(R.drawable.rounded_green);
                            binding.firstButton.setBackgroundResource(R.drawable.rounded_blue);
                            binding.firstButton.setEnabled(true);
                        } else if (verifyDetails.getStatus().equalsIgnoreCase("PENDING")){
                            binding.thirdButton.setVisibility(View.VISIBLE);
                            binding.thirdButton.setEnabled(false);
                            binding.fourthIcon.setVisibility(View.GONE);
                            binding.thirdButton.setText(verifyDetails.getStatus());

                            binding.thirdButton.setBackgroundResource(R.drawable.rounded_grey);
                            binding.topLayout.setBackgroundResource(R.drawable.rounded_red);

                            binding.firstButton.setBackgroundResource(R.drawable.rounded_grey);
                            binding.firstButton.setEnabled(false);
                        } else {

                            binding.thirdButton.setVisibility(View.VISIBLE);
                            binding.fourthIcon.setVisibility(View.GONE);
                            binding.topLayout.setBackgroundResource(R.drawable.rounded_red);

                            binding.firstButton.setBackgroundResource(R.drawable.rounded_grey);
                            binding.firstButton.setEnabled(false);
                        }

                        // The bank block runs after the PAN block and can override it. Bank
                        // SUCCESS hides the bank button whatever the PAN state, and bank PENDING
                        // disables it and shows the status text even when PAN is SUCCESS.
                        if (verifyDetails.getPincode().equalsIgnoreCase("SUCCESS")) {
                            binding.firstButton.setVisibility(View.GONE);
                            binding.secondIcon.setVisibility(View.VISIBLE);
                            binding.panelLayout.setBackgroundResource(R.drawable.rounded_green);

                        } else if (verifyDetails.getPincode().equalsIgnoreCase("PENDING")){
                            binding.firstButton.setVisibility(View.VISIBLE);
                            binding.firstButton.setEnabled(false);
                            binding.secondIcon.setVisibility(View.GONE);
                            binding.firstButton.setBackgroundResource(R.drawable.rounded_grey);
                            binding.panelLayout.setBackgroundResource(R.drawable.rounded_red);
                            binding.firstButton.setText(verifyDetails.getPincode());
                        } else {

                            binding.firstButton.setVisibility(View.VISIBLE);
                            binding.secondIcon.setVisibility(View.GONE);
                            binding.panelLayout.setBackgroundResource(R.drawable.rounded_red);
                        }

                    } else {

                        // The server's message is shown through the application context, since the
                        // screen may carry no other feedback for a failed load.
                        String msg = response.getString("msg");
                        Toast.makeText(getApplicationContext(), ""+msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception exception) {

                    // Any failure while reading or applying the reply is logged twice and shown to
                    // the user as its raw message, leaving the panel partly updated.
                    Log.e(">>>>>>", "" + exception.getMessage());

                    Toast.makeText(this, ""+exception.getMessage(), Toast.LENGTH_SHORT).show();

                    AppUtils.logDebug(tag, ":::::exception" + exception.getMessage());
                }
            }
                break;
        }
    }
}
