/*
 * Runs one two-player dice match screen over a socket.io connection. onCreate reads the contest
 * from the intent, shows a waiting dialog with a looping sound, connects, and emits joinContest
 * once the socket reports it is connected. Server events arrive off the main thread and are moved
 * to the UI thread, where shared fields track whose turn it is, each side's lives and the result
 * strings. A 10-second turn countdown restarts on each turn and reports expiry over the socket.
 * When a winner handler sets gameOver, fetchPlayersDetails fills the names through onResponse2,
 * which then schedules the result dialog; its button finishes the activity.
 */
package com.torlaro.android.activity;

import app.disposables.CompositeDisposable;
import app.binding.MediaGridBinding;

import app.model.PaymentRequest;
import app.model.UserSession;

import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import app.api.ApiClient;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torlaro.android.R;

/**
 * Implements WebServiceCaller.ResponseCallback so both HTTP lookups report back through
 * onResponse2, where they are told apart by the request code each one passes.
 */
public class LudogameActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {

    private MediaGridBinding binding;
    private MediaPlayer mediaPlayer;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; it drives
     * only the turn countdown, while dice animations and delayed events use Handlers of their own.
     */
    private Handler handler = new Handler();

    private io.socket.client.Socket socketClient;

    /**
     * Contest read from the LeagueDetails extra; getVersion serves as the contest id and title,
     * getPayerMobile as the prize, and getPaymentMethod as the value the loading dialog counts
     * down from.
     */
    private PaymentRequest contest;


    /**
     * Seconds left in the current turn; startCountdown resets it to 10 and the countdown runnable
     * lowers it once per second.
     */
    private int turnSeconds = 10;

    /**
     * Id of the user whose turn it is, set by turnChanged and rollAgain events; the countdown and
     * the life-cut report read it to pick a side.
     */
    private String currentTurnUserId = "";

    private Runnable countdownRunnable;
    /**
     * While true, playSound loops its track; handleStartGame clears it, so later sounds play once
     * and release themselves on completion.
     */
    private boolean looping = true;
    /**
     * Compared against "WIN" when the result dialog is built; an empty playerResult also switches
     * that dialog to its grey styling.
     */
    private String playerResult = "WIN";
    private boolean gameOver = false;
    /**
     * Shown in the result dialog; these defaults stay until onResponse2 or a winner handler
     * replaces them.
     */
    private String opponentOpenCount = "0";
    private String opponentResult = "";
    private String opponentPrize = "0";

    /**
     * Switches the board to whichever player args[0] names. The own-turn branch enables and shows
     * the top dice and hides the bottom one; the other branch mirrors this on gifBottom. args[0]
     * is compared with equals, so only a value equal to the session user id counts as this user's
     * turn. Both branches record the turn owner before the countdown restarts, because the
     * countdown reads currentTurnUserId to decide which counter to update.
     */
    private void applyTurnState(final Object[] args) {
        if (args[0].equals(UserSession.getInstance().getUserId())) {
            // Re-enables tapping the top dice, which rollDice disabled when the previous roll was
            // sent.
            binding.gifTop.setEnabled(true);
            binding.gifBottom.setVisibility(View.GONE);
            binding.textA.setVisibility(View.VISIBLE);
            binding.textA.setText("Your turn");
            binding.image21.clearColorFilter();
            binding.gifTop.setVisibility(View.VISIBLE);
            binding.textB.setVisibility(View.GONE);
            // The side taking the turn gets its marker tinted dice_orange (image10 for this user,
            // image21 for the opponent), and the other side's tint is cleared.
            binding.image10.setColorFilter(ContextCompat.getColor(this, R.color.dice_orange), PorterDuff.Mode.SRC_IN);
            binding.textE.setVisibility(View.VISIBLE);
            currentTurnUserId = args[0].toString();
            binding.gifTop.setImageResource(R.drawable.dice_a);
        } else {
            binding.image21.setColorFilter(ContextCompat.getColor(this, R.color.dice_orange), PorterDuff.Mode.SRC_IN);
            binding.image10.clearColorFilter();
            binding.gifTop.setVisibility(View.GONE);
            binding.textB.setVisibility(View.VISIBLE);
            binding.textA.setVisibility(View.GONE);
            binding.textB.setText("Opponent turn");
            binding.gifBottom.setVisibility(View.VISIBLE);
            binding.textF.setVisibility(View.VISIBLE);
            currentTurnUserId = args[0].toString();
            binding.gifBottom.setImageResource(R.drawable.dice_a);
        }

        // Hearts are redrawn and the 10-second countdown restarted on every turn change, whichever
        // side now moves.
        updateLifeIndicators();
        startCountdown();
    }

    /**
     * Defers the turn switch by 4000 ms, longer than a dice animation's 700 ms wait for its final
     * face, so the settled face is visible before the board changes.
     */
    private void showTurnChangedDelayed(Object[] args) {
        Log.e("SocketIO", "Received turnChanged event: " + args[0]);
        new Handler().postDelayed(() -> applyTurnState(args), 4000);
    }

    /**
     * Socket.io calls listeners off the main thread, so each handler is moved to the UI thread
     * with runOnUiThread before it touches any view.
     */
    private void onTurnChangedEvent(Object[] args) {
        runOnUiThread(() -> showTurnChangedDelayed(args));
    }

    /**
     * Filled by onResponse2 from the players-details reply: the entry whose id matches the session
     * user fills the player fields, and other entries fill the opponent fields.
     */
    private String playerName;
    private String playerOpenCount;
    private String prizePool;
    private String opponentName;
    String playerId;
    String opponentId;

    /**
     * Listeners are final fields assigned in the constructor, each forwarding to this activity's
     * handler methods; connectSocket registers them by event name.
     */
    private final io.socket.emitter.Emitter.Listener startGameListener;

    private final io.socket.emitter.Emitter.Listener contestWinnerListener;
    private final io.socket.emitter.Emitter.Listener winnerLifeEndListener;
    private final io.socket.emitter.Emitter.Listener lifeCutListener;
    private final io.socket.emitter.Emitter.Listener turnChangedListener;
    private final io.socket.emitter.Emitter.Listener waitingListener;
    private final io.socket.emitter.Emitter.Listener playerMovedListener;
    private final io.socket.emitter.Emitter.Listener winnerListener;
    private final io.socket.emitter.Emitter.Listener rollAgainListener;

    /**
     * Parses a playerMoved payload and animates the dice of the side that moved. The mover is this
     * user when userId matches the session id, ignoring case, and then the top dice animates;
     * otherwise the bottom one does. If parsing throws json.JsonException, the trace is printed
     * and no view is changed.
     */
    private final void handlePlayerMoved(Object[] args) {
        Log.e("SocketIO", "Received playerMoved event: " + args[0]);
        try {
            json.JsonObject playerMovedData = new json.JsonObject(args[0].toString());

            String userId = playerMovedData.getString("userId");
            String status = playerMovedData.getString("status");
            String diceValue = playerMovedData.getString("diceValue");
            boolean allThreeAreSix = playerMovedData.getBoolean("allThreeAreSix");



            System.out.println("User ID: " + userId);
            System.out.println("Status: " + status);
            System.out.println("Dice Value: " + diceValue);
            // A move flagged allThreeAreSix shows a centred custom toast, but only to the player
            // who made it.
            if (allThreeAreSix){
                if (userId.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                    View view = getLayoutInflater().inflate(R.layout.custom_toast_layout, null);

                    // Set custom text
                    TextView textView = view.findViewById(R.id.toast_text);
                    textView.setText("Ohho! , Good luck for next move.");

                    // Create and show toast
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
            // The same id check picks which dice to animate; that side's middle dice image is
            // hidden so only the animated one shows.
            if (userId.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                binding.gifMiddle.setVisibility(View.GONE);
                binding.gifTop.setVisibility(View.VISIBLE);
                Handler handler1 = new Handler();
                // 15 frames with a 0 ms delay run back to back on the main queue, and the final
                // face follows 700 ms after the last one.
                int repeatCount = 15;
                handler1.post(new OwnDiceFaceRunnable(this, repeatCount, diceValue, handler1, 0));

            }else{
                binding.gifMiddle2.setVisibility(View.GONE);
                binding.gifBottom.setVisibility(View.VISIBLE);
                Handler handler1 = new Handler();
                int repeatCount = 15;
                handler1.post(new OpponentDiceFaceRunnable(this, repeatCount, diceValue, handler1, 0));

            }

        } catch (json.JsonException e) {
            e.printStackTrace();
        }
    }

    private void onPlayerMovedEvent(Object[] args) {
        runOnUiThread(() -> handlePlayerMoved(args));
    }

    /**
     * Handles the winner event. It animates the winning side's dice with a win runnable, swaps
     * that side's four opened images (image13/17/15/11 to image14/18/16/12 for this user,
     * image24/28/26/22 to image25/29/27/23 for the opponent), records the result strings and sets
     * gameOver. The closing fetchPlayersDetails matters, because its reply, seen in onResponse2
     * with gameOver set, is what schedules the result dialog.
     */
    private void handleWinner(Object[] args) {
        Log.e("SocketIO", "Received winner : " + args[0]);
        try {
            json.JsonObject winnerData = new json.JsonObject(args[0].toString());

            String userId = winnerData.getString("userId");
            String status = winnerData.getString("status");
            String diceValue = winnerData.getString("diceValue");
            String openedCount = winnerData.getString("openedCount");

            if (userId.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                binding.gifMiddle.setVisibility(View.GONE);
                binding.gifTop.setVisibility(View.VISIBLE);
                Handler handler1 = new Handler();
                int repeatCount = 15;
                handler1.post(new OwnDiceWinRunnable(this, repeatCount, diceValue, handler1, 0));
            }else{
                binding.gifMiddle2.setVisibility(View.GONE);
                binding.gifBottom.setVisibility(View.VISIBLE);
                Handler handler1 = new Handler();
                int repeatCount = 15;
                handler1.post(new OpponentDiceWinRunnable(this, repeatCount, diceValue, handler1, 0));

            }
            if (userId.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                playerResult = "WIN";
                opponentResult = "";
                // The prize is the contest's getPayerMobile value, the same value onCreate shows
                // as the prize pool.
                prizePool = contest.getPayerMobile();
                binding.image13.setVisibility(View.GONE);
                binding.image14.setVisibility(View.VISIBLE);

                binding.image17.setVisibility(View.GONE);
                binding.image18.setVisibility(View.VISIBLE);
                binding.image15.setVisibility(View.GONE);
                binding.image16.setVisibility(View.VISIBLE);
                binding.image11.setVisibility(View.GONE);
                binding.image12.setVisibility(View.VISIBLE);
                gameOver = true;
            }else{
                playerResult = "";
                opponentResult = "WIN";
                opponentPrize = ""+contest.getPayerMobile();
                binding.image24.setVisibility(View.GONE);
                binding.image25.setVisibility(View.VISIBLE);

                binding.image28.setVisibility(View.GONE);
                binding.image29.setVisibility(View.VISIBLE);
                binding.image26.setVisibility(View.GONE);
                binding.image27.setVisibility(View.VISIBLE);

                binding.image22.setVisibility(View.GONE);
                binding.image23.setVisibility(View.VISIBLE);


                gameOver = true;
            }

            fetchPlayersDetails();

            System.out.println("User ID: " + userId);
            System.out.println("Status: " + status);
            System.out.println("Dice Value: " + diceValue);

        } catch (json.JsonException e) {
            e.printStackTrace();
        }
    }

    private void onWinnerEvent(Object[] args) {
        runOnUiThread(() -> handleWinner(args));
    }
    /**
     * Handles rollAgain, which keeps the turn with userId. It records that owner, enables the top
     * dice only when the owner is this user, and restarts the 10-second countdown before animating
     * the dice and announcing the extra move.
     */
    private void handleRollAgain(Object[] args) {
        try {
            Log.e("SocketIO", "Received rollAgain event: " + args[0]);

            json.JsonObject data = new json.JsonObject(args[0].toString());

            String userId = data.getString("userId");
            String status = data.getString("status");
            String diceValue = data.getString("diceValue");
            // openedCount is read as an int here, whereas handleWinner reads the same key as a
            // string.
            int openedCount = data.getInt("openedCount");


            this.currentTurnUserId = userId;
            binding.gifTop.setEnabled(userId.equalsIgnoreCase(UserSession.getInstance().getUserId()));

            // startCountdown also removes any pending tick and resets turnSeconds to 10, so the
            // countdown always restarts from a full turn.
            stopCountdown();

            startCountdown();

            if (userId.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                Handler handler1 = new Handler();
                int repeatCount = 15;
                handler1.post(new OwnDiceRollRunnable(this, repeatCount, diceValue, handler1, 0));
            }else{
                Handler handler1 = new Handler();
                int repeatCount = 15;
                handler1.post(new OpponentDiceRollRunnable(this, repeatCount, diceValue, handler1, 0));

            }

            // The int argument is openedCount, not the dice value; it decides how many opened
            // images updateDiceFaces swaps.
            showExtraMove( userId.equalsIgnoreCase(UserSession.getInstance().getUserId()), openedCount, diceValue);

            System.out.println("User ID: " + userId);
            System.out.println("Status: " + status);
            System.out.println("Dice Value: " + diceValue);

        } catch (json.JsonException e) {
            e.printStackTrace();
        }
    }

    private void onRollAgainEvent(Object[] args) {
        runOnUiThread(() -> handleRollAgain(args));
    }

    /**
     * Waiting dialog shown from onCreate; handleStartGame or a cancelled-contest reply dismisses
     * it.
     */
    Dialog loadingDialog;
    /**
     * Holds the interval subscription made in showLoadingDialog; onDestroy disposes it so ticks
     * stop updating the dialog.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Three lives each, matching the three heart images per side in updateLifeIndicators; only
     * handleLifeCutTurnChanged lowers them.
     */
    private int playerLives = 3;
    private int opponentLives = 3;

    /**
     * Runs when startGame carries at least one argument. It marks the game started, which stops
     * the loading dialog's timer from firing the cancellation check. It then stops the looping
     * waiting sound and closes the loading dialog if the activity is still alive.
     */
    private void handleStartGame(Object[] args) {
        if (args.length > 0) {
            gameStarted = true;
            fetchPlayersDetails();
            // Cleared before stopSound, so any later playSound call plays once instead of looping.
            looping = false;
            stopSound();
            // The guard keeps the dismiss from running on an activity that is already finishing or
            // destroyed.
            if (!isFinishing() && !isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            fetchPlayersDetails();
        }
    }


    /**
     * Already on the UI thread when called from onStartGameEvent, so runOnUiThread runs
     * handleStartGame at once rather than after a delay.
     */
    private void showStartGameDelayed(final Object[]  args) {
        Log.e("SocketIO", "2 Received startGame event : " + args[0]);
        runOnUiThread(() -> handleStartGame(args));
    }

    private void onStartGameEvent(final Object[] args) {
        runOnUiThread(() -> showStartGameDelayed(args));
    }

    /**
     * When args[0] equals the session user id, this user won: gameOver is set, and the
     * players-details fetch leads on to the result dialog. Any other value stops the sound and
     * closes the activity directly, with no result dialog.
     */
    private void handleContestWinner(Object[] args) {
        Log.e("SocketIO", " contestWinner event: " + args[0]);
        if (args[0].equals(UserSession.getInstance().getUserId())){
            try {
                gameOver = true;
                fetchPlayersDetails();
            }catch (Exception e){
                Log.e(">>>>",""+e.getMessage());
            }
        }else {
            stopSound();
            finish();
        }
    }
    /**
     * The back arrow in the layout closes the screen directly, unlike the system back press, which
     * asks first through showExitDialog.
     */
    private void onBackButtonClicked(View view) {
        finish();
    }

    /**
     * Tapping the top dice sends a roll; rollDice then disables it until the next own turn
     * re-enables it.
     */
    private void onRollButtonClicked(View view) {
        rollDice();
    }

    /**
     * Target of the 3000 ms post in onResponse2; the lifecycle check skips building the dialog if
     * the activity finished in the meantime.
     */
    private void showResultDialogDelayed() {
        if (!isFinishing() && !isDestroyed()) {
            showResultDialog(
                    playerName,
                    playerOpenCount,
                    ""+prizePool,
                    playerResult,
                    opponentName,
                    opponentOpenCount,
                    opponentResult
            );
        }
    }

    /**
     * Reports a life cut for the turn that timed out, but only when that turn belonged to this
     * user; for any other id nothing is emitted.
     */
    private void emitLifeCut(String playerUserID) {
        try {
            if (playerUserID.equalsIgnoreCase(UserSession.getInstance().getUserId())){
                json.JsonObject exitPayload = new json.JsonObject();
                // contest.getVersion() serves as the contestId in every payload this activity
                // emits, and also as the Game ID in the title.
                exitPayload.put("contestId", String.valueOf(contest.getVersion()));
                exitPayload.put("userId", playerUserID);

                socketClient.emit("lifeCutv", exitPayload);
                Log.e("SocketIO", "lifeCutv Emitting : " + exitPayload.toString());
            }

        } catch (Exception e) {
            Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MediaGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showLoadingDialog("");
        // Starts the waiting track; looping is still true here, so the track repeats until
        // handleStartGame stops it.
        playSound(R.raw.band);

        if (getIntent().getExtras() != null){
            contest = (PaymentRequest) getIntent().getSerializableExtra("LeagueDetails");
        }
        binding.title.setText("Game ID - "+contest.getVersion());
        binding.label.setText("Prize Pool - ₹ "+contest.getPayerMobile());
        binding.image2.setOnClickListener(this::onBackButtonClicked);

        connectSocket();
        // Only the top dice gets a roll handler, so only this user's dice responds to taps.
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.gifTop.setOnClickListener(this::onRollButtonClicked);
    }

    /**
     * Builds the end-of-game popup, which cannot be cancelled. A playerStatus of "WIN" shows the
     * contest prize and "You Won"; any other value shows ₹ 0 and "You Lost", and an empty status
     * also greys the panels.
     */
    private void showResultDialog(String playerName, String playerOpen, String playerPrize, String playerStatus, String opponentName, String opponentOpen, String opponentStatus) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.result_popup_layout, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        // A transparent window background lets the layout's own shapes show, and the width spans
        // the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);


        TextView cbText = dialogView.findViewById(R.id.amount);
        TextView tv_status = dialogView.findViewById(R.id.land);
        cbText.setText("₹" + contest.getPayerMobile());
        cbText.setText(playerStatus.equals("WIN") ? "₹" + contest.getPayerMobile() : "₹ 0" );

        tv_status.setText(playerStatus.equals("WIN")?"You Won":"You Lost");
        if (!playerStatus.equalsIgnoreCase("WIN")){
            binding.image25.setVisibility(View.VISIBLE);
            binding.image29.setVisibility(View.VISIBLE);
            binding.image27.setVisibility(View.VISIBLE);
            binding.image23.setVisibility(View.VISIBLE);
        }
        TextView side1Name = dialogView.findViewById(R.id.dddaddd);
        TextView side1Open = dialogView.findViewById(R.id.mineye);
        TextView side1Prize = dialogView.findViewById(R.id.pemony);

        TextView side2Name = dialogView.findViewById(R.id.opponent_name);
        TextView side2Open = dialogView.findViewById(R.id.mineyeOponet);
        TextView side2Prize = dialogView.findViewById(R.id.pemonyOponent);

        LinearLayout side1Layout = dialogView.findViewById(R.id.playerPosition);
        LinearLayout playerScore = dialogView.findViewById(R.id.playerscoposion);
        LinearLayout side2Layout = dialogView.findViewById(R.id.opponentposition);

        ImageView image = dialogView.findViewById(R.id.tdadsstus);

        Dialog dialogRef = dialog;
        // The socket is disconnected and all its listeners removed before the dialog shows, so no
        // further game events reach the activity.
        if (socketClient != null) {
            socketClient.disconnect();
            socketClient.off();
        }
        if (playerStatus.equalsIgnoreCase("")){
            tv_status.setText("You Lost");
            image.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.greyOrange)));
            side1Layout.setBackground(getDrawable(R.drawable.rounded_box9));
            playerScore.setBackground(getDrawable(R.drawable.rounded_box9));
            side2Layout.setBackground(getDrawable(R.drawable.rounded_box9));
            cbText.setBackground(getDrawable(R.drawable.rounded_box9));
        }

        side1Name.setText(playerName);
        side1Open.setText(playerOpen);
        side1Prize.setText(playerStatus.equals("WIN") ? "₹" + playerPrize : "₹0");

        side2Name.setText(opponentName);
        side2Open.setText(opponentOpen);
        // The opponent's prize comes from the opponentPrize field, not from a parameter; the
        // winner and winnerLifeEnd handlers set it.
        side2Prize.setText(opponentStatus.equalsIgnoreCase("WIN") ? "₹"+opponentPrize : "₹0");

        // This button is the only way out of the result dialog: it stops the sound, dismisses the
        // dialog and finishes the activity.
        Button backButton = dialogView.findViewById(R.id.oknumberbadge22);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSound();
                dialogRef.dismiss();
                finish();

            }
        });
        dialog.show();
    }


    /**
     * Restarts the per-turn timer. The runnable shows 10 at once and lowers the count each second,
     * down to 1 after nine seconds. On the run at ten seconds turnSeconds is 0, so it shows the
     * expired state and calls emitExitOnLifeEnd without rescheduling, which ends the chain.
     * Removing the old callback first keeps two chains from counting at the same time.
     */
    private void startCountdown() {
        handler.removeCallbacks(countdownRunnable);
        turnSeconds = 10;

        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (turnSeconds > 0) {
                    refreshOwnCountdown();
                    turnSeconds--;
                    handler.postDelayed(this, 1000);
                } else {
                    refreshOpponentCountdown();
                    Log.e("SocketIO", "deductLife call ");

                    emitExitOnLifeEnd();
                }
            }
        };

        // The first tick runs on the next pass of the loop rather than a second later, so the full
        // 10 shows immediately.
        handler.post(countdownRunnable);
    }

    /**
     * Stops any currently playing sound.
     */
    private void stopSound() {
        // Setting the field to null after release lets later calls skip a player that is already
        // released.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Cancels only the next tick; turnSeconds keeps its value until startCountdown resets it.
     */
    private void stopCountdown() {
        handler.removeCallbacks(countdownRunnable);
    }

    /**
     * Colours three hearts per side: heart n stays lit while the count is at least n. For example,
     * 2 lives lights hearts 1 and 2 and greys heart 3, and a count of 0 or below greys all three.
     */
    private void updateLifeIndicators() {
        int heartOn = getResources().getColor(R.color.allOrange);
        int heartOff = getResources().getColor(R.color.greyOrange);

        binding.image4.setColorFilter(playerLives >= 1 ? heartOn : heartOff); // player heart 1
        binding.image8.setColorFilter(playerLives >= 2 ? heartOn : heartOff); // player heart 2
        binding.image9.setColorFilter(playerLives >= 3 ? heartOn : heartOff); // player heart 3

        binding.image5.setColorFilter(opponentLives >= 1 ? heartOn : heartOff); // opponent heart 1
        binding.image6.setColorFilter(opponentLives >= 2 ? heartOn : heartOff); // opponent heart 2
        binding.image7.setColorFilter(opponentLives >= 3 ? heartOn : heartOff); // opponent heart 3
    }

    /**
     * Swaps the first diceValue of four image pairs on one side, hiding the first image of each
     * pair and showing the second. isCurrentUser picks this user's pairs (image13/14, 17/18,
     * 15/16, 11/12) or the opponent's (24/25, 28/29, 26/27, 22/23). For example, diceValue 2 with
     * true hides image13 and image17 and shows image14 and image18. Values above 4 act like 4, 0
     * or below changes nothing, and pairs past diceValue are left as they were.
     */
    private void updateDiceFaces(int diceValue, boolean isCurrentUser) {
        View[] playerFaces = {
                isCurrentUser ? binding.image13 : binding.image24,
                isCurrentUser ? binding.image17 : binding.image28,
                isCurrentUser ? binding.image15 : binding.image26,
                isCurrentUser ? binding.image11 : binding.image22
        };
        View[] opponentFaces = {
                isCurrentUser ? binding.image14 : binding.image25,
                isCurrentUser ? binding.image18 : binding.image29,
                isCurrentUser ? binding.image16 : binding.image27,
                isCurrentUser ? binding.image12 : binding.image23
        };

        for (int i = 0; i < playerFaces.length; i++) {
            if (i < diceValue) {
                playerFaces[i].setVisibility(View.GONE);
                opponentFaces[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the remaining seconds into the turn owner's counter, textE for this user or textF for
     * the opponent, and hides the other counter.
     */
    private void refreshOwnCountdown() {
        if (currentTurnUserId.equalsIgnoreCase(UserSession.getInstance().getUserId())) {
            binding.textE.setText(""+turnSeconds);
            binding.textF.setVisibility(View.GONE);
        } else {
            binding.textF.setText(""+turnSeconds);
            binding.textE.setVisibility(View.GONE);
        }

    }
    /**
     * Called when the countdown reaches zero. It hides the turn owner's dice, clears that side's
     * tint and writes the final 0 into its counter, hiding the other counter.
     */
    private void refreshOpponentCountdown() {
        if (currentTurnUserId.equalsIgnoreCase(UserSession.getInstance().getUserId())) {
            binding.gifTop.setVisibility(View.GONE);
            binding.textE.setText(""+turnSeconds);
            binding.textF.setVisibility(View.GONE);
            binding.image10.clearColorFilter();
        } else {
            binding.image21.clearColorFilter();
            binding.gifBottom.setVisibility(View.GONE);
            binding.textF.setText(""+turnSeconds);
            binding.textE.setVisibility(View.GONE);

        }
    }

    /**
     * Announces an extra move for this user (playerTurn true) or for the opponent, using a label
     * and a centred toast. It then shows that side's dice again and passes diceValue, which
     * handleRollAgain fills with openedCount, to updateDiceFaces.
     */
    private void showExtraMove(boolean playerTurn, int diceValue, String value) {

        if (playerTurn) {
            binding.textA.setVisibility(View.VISIBLE);
            binding.textA.setText("You Got Extra move");

            View view = getLayoutInflater().inflate(R.layout.custom_toast_layout, null);

            // Set custom text
            TextView textView = view.findViewById(R.id.toast_text);
            textView.setText("You Got Extra Move");

            // Create and show toast
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.gifMiddle.setVisibility(View.GONE);
            binding.gifTop.setVisibility(View.VISIBLE);
            updateDiceFaces(diceValue, true);

        } else {
            binding.textB.setVisibility(View.VISIBLE);
            binding.textB.setText("Opponent Got Extra move");
            View view = getLayoutInflater().inflate(R.layout.custom_toast_layout, null);

            // Set custom text
            TextView textView = view.findViewById(R.id.toast_text);
            textView.setText("Opponent Got Extra move");

            // Create and show toast
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            binding.gifMiddle2.setVisibility(View.GONE);
            binding.gifBottom.setVisibility(View.VISIBLE);
            updateDiceFaces(diceValue, false);
        }

    }


    /**
     * Builds the waiting popup with the user's name and photo and a countdown. On each tick of the
     * ApiClient interval, the time left is rewritten from contest.getPaymentMethod through
     * TimeLeftFormatter. The first time that text reads exactly "0h 0m 59s" with the game not yet
     * started, a background thread waits 2 seconds and calls fetchJoinedStatus. countTicks counts
     * every tick showing that text, so later matching ticks do not repeat the check.
     */
    private void showLoadingDialog(String adsId) {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.loading_popup_layout, null);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(dialogView);
        loadingDialog.setCancelable(false); // Disable cancel outside touch

        TextView userName = loadingDialog.findViewById(R.id.sdss);
        ImageView profileImage = loadingDialog.findViewById(R.id.image4);
        TextView timeView = loadingDialog.findViewById(R.id.ddjsjd);
        // accept casts each emitted item to Long and hands it to onTick; the subscription is kept
        // in disposables so onDestroy can stop it.
        disposables.add(ApiClient.getInstance().interval().subscribe(new app.functions.Consumer<Object>() {
            public void onTick(Long aLong) {
                timeView.setText(TimeLeftFormatter.formatTimeLeft(contest.getPaymentMethod()));
                if (TimeLeftFormatter.formatTimeLeft(contest.getPaymentMethod()).equalsIgnoreCase("0h 0m 59s")) {
                    if (countTicks == 0) {
                        if (!gameStarted) {
                            Log.e(">>>>>>>>>","cancel api ");
                            // The lookup runs off the UI thread after a 2000 ms sleep and is made
                            // with request code 5, which onResponse2 treats as the cancellation
                            // check.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                        fetchJoinedStatus();
                                    } catch (Exception e) {
                                        Log.e(">>>", "" + e.getMessage());
                                    }
                                }
                            });
                            thread.start();
                        }
                    }
                    countTicks++;
                }
            }

            @Override
            public void accept(Object o) {
                onTick((Long) o);
            }
        }));
        userName.setText(UserSession.getInstance().getName());
        // If Glide throws while setting up the load, the profile image falls back to a fixed
        // background; a failed download uses the error placeholder instead.
        try {
            com.bumptech.glide.Glide.with(this).load(UserSession.getInstance().getPhoto()).error(R.drawable.parrot_placeholder).placeholder(R.drawable.parrot_placeholder).into(profileImage);
        }catch (Exception e){
            profileImage.setBackgroundResource(R.drawable.camera_image);
        }

        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setGravity(Gravity.CENTER);

        loadingDialog.show();
    }

    /**
     * countTicks counts timer ticks that show the 59-second mark; gameStarted is set by
     * handleStartGame and turns off the cancellation check.
     */
    int countTicks = 0;
    boolean gameStarted = false;
    /**
     * Confirmation popup for the system back press. The confirm button emits exit_user with the
     * contest id and the user id, while the other button only dismisses; the dialog itself is
     * cancelable.
     */
    private void showExitDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.cancel_popup_layout, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        Button backButton = dialog.findViewById(R.id.oknumberbadge22);
        Button okButton = dialog.findViewById(R.id.oknumberbadge11);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String userId = UserSession.getInstance().getUserId();
                    String contestId = String.valueOf(contest.getVersion());

                    json.JsonObject exitPayload = new json.JsonObject();
                    exitPayload.put("contestId", contestId);
                    exitPayload.put("userId", userId);

                    // The confirm button only emits; it neither dismisses the dialog nor finishes
                    // the activity.
                    socketClient.emit("exit_user", exitPayload);
                    Log.e("SocketIO", "Sent exit event: " + exitPayload.toString());

                } catch (json.JsonException e) {
                    Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Replaces any current sound. stopSound releases the old player first, so at most one
     * MediaPlayer is held at a time. With looping set the track repeats until stopped; otherwise
     * it plays once and releases itself on completion.
     */
    private void playSound(int resId) {
        stopSound(); // Ensure previous sound is stopped
        mediaPlayer = MediaPlayer.create(this, resId);
        if (looping) {
            mediaPlayer.setLooping(true);
        } else {
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopSound();
                }
            });
        }
        mediaPlayer.start();
    }

    /**
     * Sends this user's roll. It plays the roll sound, hides the middle dice and disables the top
     * dice, so repeat taps send nothing until it is re-enabled. It also stops the countdown, so
     * the expired-turn path cannot fire while the roll is pending.
     */
    private void rollDice() {
        playSound(R.raw.rollit);
        binding.gifMiddle.setVisibility(View.GONE);
        binding.gifTop.setEnabled(false);
        stopCountdown();

        try {
            json.JsonObject rollPayload = new json.JsonObject();

            rollPayload.put("contestId", String.valueOf(contest.getVersion()));
            rollPayload.put("userId", UserSession.getInstance().getUserId());

            // Uses the socketClient created in connectSocket; the contest id and user id pair is
            // the same one joinContest sends.
            socketClient.emit("rollDice", rollPayload);
            Log.e("SocketIO", "Emitting rollDice: " + rollPayload.toString());

        } catch (json.JsonException e) {
            Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
        }
    }

    /**
     * Requests both players' details with request code 1; onResponse2 fills names and photos from
     * the reply and, once gameOver is set, schedules the result dialog.
     */
    private void fetchPlayersDetails() {
        String params = "user_id=" + UserSession.getInstance().getUserId() + "&contest_id=" + contest.getVersion();
        new WebServiceCaller(this, "https://game-server.example/webservices/contests/ludo_players_details.php?" + params, 1,  "", true, this).execute();
    }

    /**
     * Asks whether the contest was cancelled; request code 5 routes the reply to the cancellation
     * branch of onResponse2. It is called from the background thread started by the loading
     * dialog's timer.
     */
    private void fetchJoinedStatus() {
        String params = "user_id=" + UserSession.getInstance().getUserId() + "&contest_id=" + contest.getVersion();
        new WebServiceCaller(this, "https://game-server.example/webservices/contests/is_contest_joined.php?" + params, 5,  "", false, this).execute();
    }

    /**
     * Runs when a turn times out. It emits exitOnLifeEnd for this user when playerLives is exactly
     * 0 and for opponentId when opponentLives is exactly 0. It then reports the life cut through
     * emitLifeCut, which sends only when the timed-out turn was this user's.
     */
    private void emitExitOnLifeEnd() {
        if (playerLives == 0){
            try {
                String contestId = String.valueOf(contest.getVersion());
                json.JsonObject exitPayload = new json.JsonObject();
                exitPayload.put("contestId", contestId);
                exitPayload.put("userId", UserSession.getInstance().getUserId());

                socketClient.emit("exitOnLifeEnd", exitPayload);
                Log.e("SocketIO", "exitOnLifeEnd event: " + exitPayload.toString());

            } catch (json.JsonException e) {
                Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
            }
        }

        if (opponentLives == 0){
            try {
                String contestId = String.valueOf(contest.getVersion());
                json.JsonObject exitPayload = new json.JsonObject();
                exitPayload.put("contestId", contestId);
                exitPayload.put("userId", opponentId);
                socketClient.emit("exitOnLifeEnd", exitPayload);
                Log.e("SocketIO", "exitOnLifeEnd event: " + exitPayload.toString());

            } catch (json.JsonException e) {
                Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
            }
        }

        emitLifeCut(currentTurnUserId);

    }

    /**
     * Creates the socket.io client from the app.socket.url system property, falling back to a
     * built-in address. It registers the connection callbacks and the game listeners by event name
     * and starts the connection; joinContest is sent only once the connect event fires. Any
     * exception during setup is caught and logged.
     */
    private void connectSocket() {
        try {
            socketClient = io.socket.client.IO.socket(System.getProperty("app.socket.url", "http://203.0.113.10:9000"));

            socketClient.on("connect", args -> onSocketConnected(args));
            socketClient.on("disconnect", args -> onSocketDisconnected(args));
            socketClient.on("connect_error", args -> onSocketError(args));

            // Registering listeners with on only adds them to the client, so attaching the game
            // listeners right after connect() is allowed.
            socketClient.connect();
            socketClient.on("contestWinner", contestWinnerListener);
            socketClient.on("waitingForPlayer", waitingListener);
            socketClient.on("startGame", startGameListener);
            socketClient.on("turnChanged", turnChangedListener);

            socketClient.on("playerMoved", playerMovedListener);

            socketClient.on("rollAgain", rollAgainListener);
            socketClient.on("winner", winnerListener);
            socketClient.on("winnerLifeEnd", winnerLifeEndListener);
            socketClient.on("lifeCutTurnChanged", lifeCutListener);




            // Log socket connection state (verify connection status)
            new Handler(Looper.getMainLooper()).postDelayed(() -> logSocketState(), 3000);

        } catch (Exception e) {
            Log.e("SocketIO", "URI Syntax Exception: " + e.getMessage(), e);
        }
    }

    // Event Handlers
    private void onSocketConnected(Object[] args) {
        Log.e("SocketIO", "Connected to server!");

        // Emitting the "joinContest" event
        try {
            // Announces this user for the contest, using the same contest id and user id pair that
            // every other emit uses.
            String userId = UserSession.getInstance().getUserId();
            String contestId = String.valueOf(contest.getVersion());

            json.JsonObject joinContestPayload = new json.JsonObject();
            joinContestPayload.put("contestId", contestId);
            joinContestPayload.put("userId", userId);

            socketClient.emit("joinContest", joinContestPayload);
            Log.e("SocketIO", "Sent joinContest event: " + joinContestPayload.toString());

        } catch (json.JsonException e) {
            Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
        }
    }

    private static void onSocketDisconnected(Object[] args) {
        Log.e("SocketIO", "Disconnected from server!");
    }

    private static void onSocketError(Object[] args) {
        Log.e("SocketIO", "Connection error: " + args[0]);
    }

    /**
     * Runs 3000 ms after connectSocket and only logs whether the connection is up.
     */
    private void logSocketState() {
        if (socketClient.connected()) {
            Log.e("SocketIO", "Socket is connected!");
        } else {
            Log.e("SocketIO", "Socket is not connected!");
        }
    }
    private void onContestWinnerEvent(final Object[] args) {
        runOnUiThread(() -> handleContestWinner(args));
    }

    /**
     * Handles winnerLifeEnd. If args[0] equals the session id, this user won; otherwise the
     * opponent won and is given the contest prize. In both cases gameOver is set and the
     * players-details fetch leads on to the result dialog, so unlike handleContestWinner a loss
     * still shows the dialog.
     */
    private void handleWinnerLifeEnd(Object[] args) {
        Log.e("SocketIO", " winnerLifeEnd event: " + args[0]);
        stopSound();
        if (args[0].equals(UserSession.getInstance().getUserId())){
            try {
                playerResult = "WIN";
                opponentResult = "";
                gameOver = true;
                fetchPlayersDetails();
            }catch (Exception e){
                Log.e(">>>>",""+e.getMessage());
            }
        }else {
            playerResult = "";
            opponentResult = "WIN";
            opponentPrize = ""+contest.getPayerMobile();
            gameOver = true;
            fetchPlayersDetails();
        }
    }

    private void onWinnerLifeEndEvent(final Object[] args) {
        runOnUiThread(() -> handleWinnerLifeEnd(args));
    }

    /**
     * Applies a life cut. The entries in lifeCuts are only logged; the counts are driven by
     * turnedToUser instead. If the turn passed to someone other than this user, this user lost a
     * life; if it passed to this user, the opponent did. After redrawing the hearts, it emits
     * exitOnLifeEnd for any side whose count is now exactly 0, so a later decrement to -1 does not
     * emit again.
     */
    private void handleLifeCutTurnChanged(Object[] args) {

        try {
            json.JsonObject data = new json.JsonObject(String.valueOf(args[0]));


            json.JsonArray lifeCuts = data.getJsonArray("lifeCuts");
            String turnedToUser = data.getString("turnedToUser");

            for (int i = 0; i < lifeCuts.length(); i++) {
                json.JsonObject lifeCut = lifeCuts.getJsonObject(i);
                String userId = lifeCut.getString("userId");
                int lifeCount = lifeCut.getInt("lifeCount");

                Log.d("LifeCuts", "UserId: " + userId + ", LifeCount: " + lifeCount);
            }
            if (!turnedToUser.equalsIgnoreCase(UserSession.getInstance().getUserId()) ){
                playerLives--;
            }else {
                opponentLives--;
            }

            updateLifeIndicators();
            if (playerLives == 0) {
                try {
                    String contestId = String.valueOf(contest.getVersion());

                    json.JsonObject exitPayload = new json.JsonObject();
                    exitPayload.put("contestId", contestId);
                    exitPayload.put("userId", UserSession.getInstance().getUserId());

                    socketClient.emit("exitOnLifeEnd", exitPayload);
                    Log.e("SocketIO", "exitOnLifeEnd event: " + exitPayload.toString());
                } catch (json.JsonException e) {
                    Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
                }
            }

            if (opponentLives == 0) {
                try {
                    String contestId = String.valueOf(contest.getVersion());

                    json.JsonObject exitPayload = new json.JsonObject();
                    exitPayload.put("contestId", contestId);
                    exitPayload.put("userId", opponentId);

                    socketClient.emit("exitOnLifeEnd", exitPayload);
                    Log.e("SocketIO", "exitOnLifeEnd event: " + exitPayload.toString());
                } catch (json.JsonException e) {
                    Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
                }
            }

        } catch (json.JsonException e) {
            e.printStackTrace();
        }


    }

    /**
     * Applies the life cut 4000 ms after the event, the same delay that turnChanged uses.
     */
    private void showLifeCutDelayed(final Object[] args) {
        Log.e("SocketIO", "Received lifeCutTurnChanged event: " + args[0]);
        // Add a delay of 4 seconds (4000 milliseconds)
        new Handler().postDelayed(() -> handleLifeCutTurnChanged(args), 4000);
    }

    private void onLifeCutTurnChangedEvent(final Object[] args) {
        runOnUiThread(() -> showLifeCutDelayed(args));
    }

    /**
     * Builds each socket listener as a lambda that forwards to the matching on…Event method, which
     * moves the work to the UI thread. The waitingForPlayer listener only reads the argument count
     * and changes nothing.
     */
    public LudogameActivity() {
        this.startGameListener = args -> onStartGameEvent(args);
        this.contestWinnerListener = args -> onContestWinnerEvent(args);
        this.winnerLifeEndListener = args -> onWinnerLifeEndEvent(args);
        this.lifeCutListener = args -> onLifeCutTurnChangedEvent(args);
        this.turnChangedListener = args -> onTurnChangedEvent(args);
        this.waitingListener = new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                int length = args.length;
            }
        };
        this.playerMovedListener = args -> onPlayerMovedEvent(args);
        this.winnerListener = args -> onWinnerEvent(args);
        this.rollAgainListener = args -> onRollAgainEvent(args);
    }

    /**
     * Package-level accessors let the dice runnables in this package reach the private binding and
     * playSound.
     */
    static MediaGridBinding getBinding(LudogameActivity activity) {
        return activity.binding;
    }

    static void playSoundFor(LudogameActivity activity, int resId) {
        activity.playSound(resId);
    }


    /**
     * Receives both web-service replies, told apart by the request code i: 5 is the cancellation
     * check, and any other code is read as the players-details reply. For 5, an is_contest_cancel
     * of "YES" (any case) shows a toast, closes the loading dialog and finishes; any other answer
     * is ignored. A details reply is used only when status is 200. JSON errors are logged and
     * leave the screen unchanged.
     */
    @Override
    public void onResponse2(json.JsonObject jsonObject, int i) {
        try {
            Log.e("jsonObject",""+jsonObject);
            if (i == 5){
                if ("YES".equalsIgnoreCase(jsonObject.getString("is_contest_cancel"))){
                    Log.e(">>>>>>>>>", "Contest has been canceled!");
                    Toast.makeText(this, "Contest has been canceled!", Toast.LENGTH_LONG).show();
                    if (!isFinishing() && !isDestroyed()) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    finish();
                }
                return;
            }
            if (jsonObject.getInt("status") == 200){
                json.JsonObject users = jsonObject.getJsonObject("players");
                // If the value returned here is null, processing stops with nothing updated.
                json.JsonArray keys = users.m();
                if (keys == null) {
                    return;
                }
                for (int i2 = 0; i2 < keys.length(); i2++) {
                    json.JsonObject user = users.getJsonObject(keys.getString(i2));
                    // Any entry whose id differs from the session user becomes the opponent, so if
                    // there are several such entries the last one wins.
                    if (!user.getString("id").equalsIgnoreCase(UserSession.getInstance().getUserId())) {
                        opponentId = user.getString("id");
                        opponentName = user.getString("name");
                        opponentOpenCount = user.getString("openCount");
                        binding.textC.setText(user.getString("name"));
                        try {
                            com.bumptech.glide.Glide.with(this).load(user.getString("photo")).error(R.drawable.parrot_placeholder).placeholder(R.drawable.parrot_placeholder).into(binding.image20);
                        }catch (Exception e){
                            binding.image20.setBackgroundResource(R.drawable.camera_image);
                        }
                    }else {
                        playerId = user.getString("id");
                        playerName = user.getString("name");
                        playerOpenCount = user.getString("openCount");
                        binding.textD.setText(user.getString("name"));
                        try {
                            com.bumptech.glide.Glide.with(this).load(user.getString("photo")).error(R.drawable.parrot_placeholder).placeholder(R.drawable.parrot_placeholder).into(binding.image19);
                        }catch (Exception e){
                            binding.image19.setBackgroundResource(R.drawable.camera_image);
                        }
                    }
                }
                // gameOver is set by the winner handlers before they fetch details, so only a
                // reply that arrives after the game ends schedules the result dialog.
                if (gameOver){
                    prizePool = contest.getPayerMobile();
                    if (!playerResult.equalsIgnoreCase("WIN")){
                        binding.image25.setVisibility(View.VISIBLE);
                        binding.image29.setVisibility(View.VISIBLE);
                        binding.image27.setVisibility(View.VISIBLE);
                        binding.image23.setVisibility(View.VISIBLE);
                    }
                    // Posted on the main looper 3000 ms later; showResultDialogDelayed checks
                    // again that the activity is still alive.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showResultDialogDelayed(), 3000);
                }

            }
        }catch (json.JsonException e){
            Log.e(">>>>",""+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Releases what the activity started: the timer subscription, the pending countdown tick, the
     * media player, and the socket with all its listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        handler.removeCallbacks(countdownRunnable);
        stopSound();
        if (socketClient != null) {
            socketClient.disconnect();
            socketClient.off();
        }
    }
}
