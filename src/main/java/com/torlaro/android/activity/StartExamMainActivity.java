/*
 * Ties a contest countdown to the activity lifecycle. The timer is cancelled on every pause and
 * rebuilt from the wall clock on every resume, so time spent in the background is still counted.
 * When it finishes, contestCheckStarted is set and one backend request is sent; from then on,
 * resumes start no new timer. The reply arrives in onResponse2, which picks the next step and
 * closes this screen.
 */
package com.torlaro.android.activity;

import app.model.PaymentRequest;
import app.model.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.WebServiceCaller;

import com.torlaro.android.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a countdown to the contest start time. When it finishes, the contest is checked
 * and H2HgameActivity is opened unless the contest was cancelled.
 */
public class StartExamMainActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {

    // Views
    private TextView timerText;
    private TextView leagueNameText;
    private ImageView closeButton;

    // Model / state
    private PaymentRequest leagueDetails;
    private String quizId = "";
    private String joinedId = "";
    private String leagueId = "";
    private String startTime = "";
    private String leagueName = "";

    // Countdown timer
    private CountDownTimer countDownTimer;
    /**
     * Once true, onResume stops re-creating the countdown, so pausing while the check is in flight
     * cannot start a second check.
     */
    private boolean contestCheckStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_main);

        // Read extras safely
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the intent has no extras; it is then passed on as null to
            // H2HgameActivity.
            leagueDetails = (PaymentRequest) extras.getSerializable("LeagueDetails");
        }

        // Initialize UI and logic
        bindViews();
        // Must follow bindViews, since it writes the league name into leagueNameText.
        readIntentExtras();
        setupExtras();
        setupListeners();
    }

    /**
     * Leaving out the super call is what swallows the back key; the close button and the end of
     * the contest check are the ways out.
     */
    @Override
    public void onBackPressed() {
        // Prevent going back during countdown
    }

    /**
     * Bind UI elements with traditional findViewById
     */
    private void bindViews() {
        timerText = findViewById(R.id.count);
        leagueNameText = findViewById(R.id.leagueNameText);
        closeButton = findViewById(R.id.closeButton);
    }

    /**
     * Read and store intent data sent from previous screen
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        quizId = intent.getStringExtra("quiz_id");
        joinedId = intent.getStringExtra("joined_id");
        Log.e("HHH", "StartExamMainActivity = " + joinedId);

        // The key must match the sender's extra name exactly, as spelled here.
        leagueId = intent.getStringExtra("leauge_id");
        startTime = intent.getStringExtra("start_time");
        leagueName = intent.getStringExtra("league_name");
        leagueNameText.setText(leagueName);
        Log.d("StartExamMainActivity", "Quiz ID: " + quizId +
                ", Joined ID: " + joinedId +
                ", League ID: " + leagueId +
                ", Start Time: " + startTime);
    }

    private void setupExtras() {
    }

    /**
     * Setup click listeners or event handling
     */
    private void setupListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
    }

    /**
     * Cancelling first means no onFinish, and thus no contest check, fires after the user leaves.
     */
    private void onCloseClick(View view) {
        cancelCountdown();
        finish(); // Exit screen
    }

    /**
     * Setup and start the countdown using real time from `start_time`.
     */
    private void startCountdown() {
        // Recomputed from the clock on each call, so a resume counts down from the true remaining
        // time, not from where the old timer stopped.
        long remainingTime = millisUntilStart(startTime);

        if (countDownTimer != null) {
            countDownTimer = null;
        }
        // With a remaining time of zero or less, as for a past or unparseable start time, the
        // timer goes straight to onFinish and the check runs at once; otherwise it ticks every
        // second.
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimerText(millisUntilFinished);

            }

            @Override
            public void onFinish() {
                Log.d("StartExamMainActivity", "Countdown Timer Finished");
                // Set before the request so that a pause and resume during it skips
                // startCountdown.
                contestCheckStarted = true;
                checkContestJoined();
            }
        };
        countDownTimer.start();
    }

    private void checkContestJoined() {
        final String userId = UserSession.getInstance().getUserId();

        // Example: user 42 and league 7 give the query user_id=42&contest_id=7; the values are
        // appended as they are.
        StringBuilder params = new StringBuilder();
        params.append("user_id=")
                .append(userId)
                .append("&contest_id=")
                .append(leagueId);
        // This activity is both the context and the callback, so the reply comes back through
        // onResponse2.
        new WebServiceCaller(
                StartExamMainActivity.this,
                "https://backend.example/webservices/contests/is_contest_joined.php?" + params.toString(),
                1,
                "",
                true,
                StartExamMainActivity.this
        ).execute();
    }

    /**
     * Calculate millis from now until given start time (in format yyyy-MM-dd HH:mm:ss).
     */
    private long millisUntilStart(String startTime) {
        // Parses in the device's default time zone. It returns a positive count for a future
        // start, a negative one for a past start, and 0 when parsing fails. Example: a start 90
        // seconds ahead gives 90000.
        long currentMillis = System.currentTimeMillis();
        long remaining = 0L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            Date startDate = sdf.parse(startTime);
            if (startDate != null) {
                remaining = startDate.getTime() - currentMillis;
            }
        } catch (ParseException e) {
            Log.e("StartExamMainActivity", "Invalid start time format", e);
        }

        return remaining; // in milliseconds
    }

    /**
     * The null check lets onPause, onDestroy and the close button all call this whether or not a
     * timer was ever built.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            Log.d("StartExamMainActivity", "Countdown Timer Cancelled");
        }
    }

    /**
     * Format millis to HH:mm:ss and set to TextView
     */
    private void updateTimerText(long millisUntilFinished) {
        // The "00" pattern pads each part to at least two digits.
        DecimalFormat format = new DecimalFormat("00");
        // Hours are not wrapped at 24, so a start 27 hours away shows 27:00:00. Example: 3,725,000
        // ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as 01:02:05.
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = (millisUntilFinished / (1000 * 60)) % 60;
        long seconds = (millisUntilFinished / 1000) % 60;

        String time = String.format("%s:%s:%s",
                format.format(hours),
                format.format(minutes),
                format.format(seconds));
        timerText.setText(time);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer here and rebuilding it in onResume keeps at most one timer alive.
        cancelCountdown();
        Log.d("StartExamMainActivity", "Activity Paused");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!contestCheckStarted) {
            startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountdown(); // Important: avoid memory leaks
        Log.d("StartExamMainActivity", "Activity Destroyed");
    }

    @Override
    public void onResponse2(json.JsonObject responseObj, int serviceCode) {
        try {
            // An is_contest_cancel value of YES, in any letter case, means cancelled; any other
            // value opens the game.
            String isContestCancel = responseObj.getString("is_contest_cancel");

            if ("YES".equalsIgnoreCase(isContestCancel)) {
                Log.e(">>>>>>>>>", "Contest has been canceled!");
                Toast.makeText(this, "Contest has been canceled!", Toast.LENGTH_LONG).show();
            } else {
                Log.e(">>>>>>>>>", "Contest is active");
                // The league details read in onCreate are forwarded under the same LeagueDetails
                // key.
                Intent intent = new Intent(getApplication(), H2HgameActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("LeagueDetails", leagueDetails);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // finish sits inside the try, so if reading the response throws, the error is only
            // logged and this screen stays open with no timer running.
            finish();
        } catch (Exception e) {
            Log.e(">>>>>>>>>", "" + e.getMessage());
        }
    }
}
