/*
 * Joins a contest by code in two steps. The join button sends the code to TeamSelectionActivity as
 * league_id. When the picker returns OK with a team_id, onActivityResult posts the join request
 * through WebServiceCaller. onResponse2 then shows the server's message and, on status "200",
 * copies the returned balances into UserSession and finishes with RESULT_OK. The code is read from
 * the text field at both steps.
 */
package com.torlaro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.model.UserSession;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import com.torlaro.android.R;

import json.JsonException;
import json.JsonObject;

/**
 * Joins a private contest by its invite code (the contest id): the user picks one of the match's teams, then the
 * contest is joined. An "invite_code" extra (from an invite link) fills the code in.
 */
public class InviteContestActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {

    /**
     * This request code ties the team picker's result back to this screen.
     */
    private static final int REQUEST_TEAM = 103;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_contest);
        Toolbar toolbar = findViewById(R.id.invite_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(v -> finish());
        codeInput = findViewById(R.id.invite_code_input);
        if (getIntent().hasExtra("invite_code")) {
            codeInput.setText(getIntent().getStringExtra("invite_code"));
        }
        findViewById(R.id.invite_join_button).setOnClickListener(v -> {
            String code = codeInput.getText().toString().trim();
            // An empty or blank code stops here with a toast, so TeamSelectionActivity never
            // receives an empty league id.
            if (code.isEmpty()) {
                AppUtils.showToast(this, "Enter the invite code");
                return;
            }
            Intent intent = new Intent(this, TeamSelectionActivity.class);
            intent.putExtra("league_id", code);
            // These extras reach the picker as strings. type and slab_id are passed through from
            // this screen's own intent and are null when absent.
            intent.putExtra("league_type", "false");
            intent.putExtra("max_count", "1");
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("slab_id", getIntent().getStringExtra("slab_id"));
            startActivityForResult(intent, REQUEST_TEAM);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that comes with data carries a team. Cancelling the picker leaves
        // the screen open and sends nothing.
        if (requestCode == REQUEST_TEAM && resultCode == RESULT_OK && data != null) {
            // The form body ends with an empty amount, and the timestamp from AppUtils is sent as
            // txn_id.
            String params = "team_id=" + data.getStringExtra("team_id") + "&league_id=" + codeInput.getText().toString().trim()
                    + "&user_id=" + UserSession.getInstance().getUserId() + "&league_type=false&txn_id=" + AppUtils.getTimestamp() + "&amount=";
            // Request code 2 is the only one this screen sends, so onResponse2 does not check it.
            // A progress dialog shows while the request runs.
            new WebServiceCaller(this, "https://game-portal.example/webservices/contests/contest_joined.php", 2, params, true, this).execute();
        }
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        // A null reply means the request or the JSON parse failed.
        if (response == null) {
            AppUtils.showToast(this, "Please try again");
            return;
        }
        try {
            AppUtils.showToast(this, response.getString("msg"));
            // The message is shown for any status. Only "200" updates the balances and closes the
            // screen.
            if (response.getString("status").equalsIgnoreCase("200")) {
                // Each balance is read as a double and stored in its string form, so 50 becomes
                // "50.0".
                UserSession.getInstance().setReferralCash("" + response.getDouble("referral_bonus"));
                UserSession.getInstance().setAddCash("" + response.getDouble("add_cash"));
                UserSession.getInstance().setCashBonus("" + response.getDouble("cash_bonus"));
                UserSession.getInstance().setWinningAmount("" + response.getDouble("cash_winning"));
                setResult(RESULT_OK);
                finish();
            }
        } catch (JsonException e) {
            // A missing or mistyped field stops the updates here, but balances already set before
            // it stay updated.
            e.printStackTrace();
        }
    }
}
