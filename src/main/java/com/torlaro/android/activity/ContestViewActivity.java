/*
 * Shows a live match screen: a header with the current round, player name, photo and an animated
 * dice roll, above three tabs for contests, scorecard and commentary. Unless the "from" extra is
 * "finish", a Handler runs refreshRunnable at once and then every 5 seconds. Each run sends a
 * round-value request whose reply reaches onResponse2 and is applied by handleRoundResponse.
 * Status "200" plays a dice GIF picked by dice_value, and the GIF's animation listener then swaps
 * it for the static dice image. Status "203" sets the static roundEnded flag and hides the player
 * and dice views. onPause, onBackPressed and startRefreshing remove pending runs first, so only
 * one refresh chain stays queued.
 */
package com.torlaro.android.activity;

import base.ContestCountListener;

import databinding.MainScreenBinding;

import app.contest.CommentaryFragment;

import app.contest.ScoreboardFragment;

import app.contests.JoinedContestsFragment;

import app.adapter.TitledFragmentPagerAdapter;

import app.model.UserSession;

import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Serves as the response callback for its own polling requests and as the listener for contest
 * count changes, which rename the first tab.
 */
public class ContestViewActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback, ContestCountListener {

    /* ================= VIEW BINDING ================= */
    private MainScreenBinding binding;

    /* ================= DICE ================= */
    String diceValue;

    /* ================= STATIC DATA ================= */
    public static String matchId;
    /**
     * Holds the "from" extra; "finish" in any case turns off polling and shows the completed
     * header. Being static, it is shared by all instances and overwritten by each onCreate.
     */
    public static String fromScreen;

    /* ================= TIMER ================= */
    private Handler handler = new Handler();

    private boolean firstLoad = true;

    /**
     * Becomes true when a "203" status arrives and is never reset here; being static, it stays
     * true for later instances in the same process.
     */
    public static boolean roundEnded;

    /**
     * Static, so it is replaced each time setupTabs runs in any instance.
     */
    public static /* ===== ADAPTER ===== */
    TitledFragmentPagerAdapter pagerAdapter;

    /* ================= LIFECYCLE ================= */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Concatenating with "" turns a missing title extra into the text "null".
        binding.titlebarTv.setText("" + getIntent().getStringExtra("title"));

        // readIntentExtras must run before setupTabs, because the tab fragments are built from
        // fromScreen and matchId.
        readIntentExtras();
        setupListeners();
        setupTabs();

        // Start refreshing only if match NOT finished
        if (!"finish".equalsIgnoreCase(fromScreen)) {
            startRefreshing();
        } else {
            // The finished state is shown once here and never polled, so the header keeps this
            // text for the screen's lifetime.
            binding.pausedTv.setVisibility(View.VISIBLE);
            binding.roundTv.setText("All Round Completed");
            binding.roundIv.setVisibility(View.GONE);
            binding.headerCardView.setBackgroundColor(getResources().getColor(R.color.color_1_5));
        }
    }

    /* ================= API CALL ================= */
    private void fetchRoundValue(String matchId) {

        // The user id and event id go into the URL as a query string with an empty post body;
        // request code 1 is the one onResponse2 accepts.
        String postdata = "user_id=" + UserSession.getInstance().getUserId() +
                "&event_id=" + matchId;

        new WebServiceCaller(this,
                "https://games.example/webservices/players/get_round_value.php?" + postdata,
                1,
                "",
                false,
                this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onCreate has already started the chain, so removing the queued run here
        // keeps onResume from doubling it.
        handler.removeCallbacks(refreshRunnable);

        // Resume refresh if match not ended
        if (!"finish".equalsIgnoreCase(fromScreen)) {
            startRefreshing();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in the foreground; onResume starts it again.
        handler.removeCallbacks(refreshRunnable);
    }

    /* ================= INTENT ================= */

    private void readIntentExtras() {
        Intent intent = getIntent();
        fromScreen = intent.getStringExtra("from");
        matchId = intent.getStringExtra("match_id");
        // Also stores the match id in MainActivity.selectedSport, which CreateContestActivity
        // reads as match_id when it posts a contest.
        MainActivity.selectedSport = matchId;
    }

    /* ================= UI SETUP ================= */

    private void onDiceAnimationFinished(int loopNumber) {

        // Reached only through the listener set in playDiceGif, so diceGif holds the drawable that
        // just finished a loop; stopping it makes each roll play once.
        diceGif.stop();

        // Hide dice GIF
        binding.diceLayout.setVisibility(View.GONE);

        // Show final dice image
        binding.finalDiceLayout.setVisibility(View.VISIBLE);
    }

    /* ================= LISTENERS ================= */

    private void setupListeners() {
        binding.backBtn.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /* ================= DATA REFRESH ================= */

    private void startRefreshing() {
        // Clearing first makes repeated calls from onCreate and onResume leave exactly one
        // scheduled run.
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The request is fired without waiting for its reply, and the run reschedules itself
            // until the callbacks are removed.
            refreshRound(ContestViewActivity.this, matchId);

            // schedule next run after 5 seconds
            handler.postDelayed(this, 5000); // 5000 ms = 5 seconds
        }
    };

    /**
     * Static helper that takes the activity explicitly and forwards the current static matchId to
     * fetchRoundValue.
     */
    private static void refreshRound(ContestViewActivity activity, String matchId) {
        activity.fetchRoundValue(matchId);
    }

    @Override
    public void onBackPressed() {
        // stop refresh
        handler.removeCallbacks(refreshRunnable);
        // Removing the callbacks before finishing stops the 5-second chain from sending more
        // requests for a closing screen.
        super.onBackPressed();
    }

    /* ================= API RESPONSE ================= */

    private void handleRoundResponse(json.JsonObject response) {
        try {
            // read status from the JSON response
            String status = response.getString("status");

            // Status is compared as a string; codes other than "200" and "203" leave the header
            // unchanged.
            if ("200".equalsIgnoreCase(status)) {
                json.JsonObject playerData = response.getJsonObject("player_data");

                String playerName = playerData.getString("name");
                String roundNumber = playerData.getString("round_no");
                String photoUrl = playerData.getString("photo");        // photo URL
                diceValue = playerData.getString("dice_value");       // dice value

                // show GIF
                binding.diceLayout.setVisibility(View.VISIBLE);

                // hide final dice image
                binding.finalDiceLayout.setVisibility(View.GONE);

                // Values outside "1" to "6" start no GIF, yet the GIF layout stays visible with
                // whatever drawable it last held.
                switch (diceValue) {
                    case "1":
                        playDiceGif(R.drawable.small_ludo1);
                        break;
                    case "2":
                        playDiceGif(R.drawable.small_ludo2);
                        break;
                    case "3":
                        playDiceGif(R.drawable.small_ludo3);
                        break;
                    case "4":
                        playDiceGif(R.drawable.small_ludo4);
                        break;
                    case "5":
                        playDiceGif(R.drawable.small_ludo5);
                        break;
                    case "6":
                        playDiceGif(R.drawable.small_ludo6);
                        break;
                }


                // round number text
                binding.roundTv.setText("Round - " + roundNumber);

                // player name
                binding.nameTv.setText(playerName);

                // show final dice image
                showDiceImage();

                // player photo load
                loadPlayerPhoto(photoUrl);

            } else if (status.equalsIgnoreCase("203")) {

                // Polling keeps running after this; later "203" replies repeat the same hiding and
                // message update.
                roundEnded = true;

                binding.pausedTv.setVisibility(View.VISIBLE);
                binding.pausedTv.setText(response.getString("msg"));

                binding.finalDiceLayout.setVisibility(View.GONE);
                binding.nameTv.setVisibility(View.GONE);
                binding.playerIv.setVisibility(View.GONE);
                binding.diceLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Worst case fallback (crash avoid)
            Log.e("API_ERROR", "Error parsing response: " + e.getMessage());
        }
    }

    /* ================= IMAGE LOAD ================= */

    private void loadPlayerPhoto(String url) {
        try {
            // Glide shows app_logo while loading and on load failure; the catch path sets app_logo
            // as the background instead of the image.
            Glide.with(this)
                    .load(url)
                    .error(R.drawable.app_logo)
                    .placeholder(R.drawable.app_logo)
                    .into(binding.playerIv);
        } catch (Exception e) {
            binding.playerIv.setBackgroundResource(R.drawable.app_logo);
        }
    }

    private void showDiceImage() {
        int resId;

        switch (diceValue) {
            case "1":
                resId = R.drawable.dice1;
                break;
            case "2":
                resId = R.drawable.dice2;
                break;
            case "3":
                resId = R.drawable.dice3;
                break;
            case "4":
                resId = R.drawable.dice4;
                break;
            case "5":
                resId = R.drawable.dice5;
                break;
            case "6":
                resId = R.drawable.dice6;
                break;
            default:
                return; // invalid dice value
        }

        binding.finalDiceIv.setImageResource(resId);
    }

    /**
     * Holds the drawable of the latest roll; each playDiceGif call replaces it, and
     * onDiceAnimationFinished stops whichever one is current.
     */
    private GifDrawable diceGif;

    private void playDiceGif(@DrawableRes int gifRes) {
        try {
            // 1️⃣ Create GifDrawable
            diceGif = new GifDrawable(getResources(), gifRes);

            // 2️⃣ Set GIF to ImageView
            binding.diceIv.setImageDrawable(diceGif);

            // 3️⃣ Listen for GIF animation end
            diceGif.addAnimationListener(loopNumber -> {
                // The library calls this at the end of each animation loop; the handler stops the
                // GIF after the first loop and shows the static dice.
                onDiceAnimationFinished(loopNumber);
            });

            // 4️⃣ Start GIF animation
            diceGif.start();

        } catch (IOException e) {
            // If the resource cannot be decoded, no GIF is shown and the GIF layout stays visible.
            e.printStackTrace();
        }
    }

    public void setupTabs() {
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), 0);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The empty "()" in the first title is replaced by onContestCountChanged once a count
        // arrives.
        pagerAdapter.addFragmentWithTitle(JoinedContestsFragment.newInstance("FullMatch", fromScreen), "My Contest ()", fromScreen);
        pagerAdapter.addFragment(new ScoreboardFragment(matchId), "Scorecard");
        pagerAdapter.addFragment(new CommentaryFragment(), "Commentary");

        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onResponse2(json.JsonObject result, int code) {
        // Only the round request (code 1) is handled; a null result is ignored and the next
        // scheduled run tries again.
        if (code == 1 && result != null) {
            handleRoundResponse(result);
        }
    }

    /**
     * Latest contest count as a string, starting at "0"; static, so it stays readable after this
     * screen closes.
     */
    public static String contestCount = "0";

    @Override
    public void onContestCountChanged(int count) {
        contestCount = String.valueOf(count);
        // Assumes setupTabs has already attached the tabs, so tab 0 exists when a count arrives.
        binding.tabLayout.getTabAt(0).setText("My Contest (" + count + ")");
    }
}
