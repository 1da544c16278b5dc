/*
 * Runs a head-to-head dice screen for one contest. onCreate reads the contest from the intent
 * extras, fills the header views, opens a Socket.IO connection and asks the server for the joined
 * teams. Tapping the player's dice emits rollDiceh2h and requests the round value. Server replies
 * come back through onResponse2, keyed by request id: 1 is the round value and 2 is the joined
 * teams. A 301 reply starts a 2-second poll. A 200 reply stores both players' details in fields
 * and shows the result dialog 2 seconds later. diceRolled socket events are moved to the UI thread
 * and animate either the player's or the opponent's dice, chosen by the userId in the event.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.contests.PreviewFragment;
import app.binding.ItemDetailBinding;
import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.PaymentResponse;
import app.model.UserSession;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.AvatarDrawable;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class H2HgameActivity extends AppCompatActivity implements PreviewFragment.PanelListener,WebServiceCaller.ResponseCallback,
        ListRecyclerAdapter.ItemClickListener {

    private PaymentRequest leagueDetails;
    /**
     * Package-private so PlayerDiceAnimator and OpponentDiceAnimator, in the same package, can set
     * dice images through it.
     */
    ItemDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         progressHelper = new TimeLeftFormatter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The lines after this read leagueDetails without a null check, so the screen needs a
            // PaymentRequest under the "LeagueDetails" extra; without it the next line throws a
            // NullPointerException.
            leagueDetails = (PaymentRequest) bundle.getSerializable("LeagueDetails");
        }
        binding.actionButton.setText("₹ " + leagueDetails.getProductCode());
        binding.extraTextThree.setText("₹ " + leagueDetails.getDeviceId());
        binding.extraTextFour.setText("0 spots left");
        binding.nameText.setText(leagueDetails.getMaxRetries() + " Spots");
        binding.extraTextFive.setText("₹ " + leagueDetails.getDeviceId());
        binding.detailTextOne.setText("Max Team : " + leagueDetails.getBeneficiaryName());
        binding.bankCodeText.setText(leagueDetails.getBankCode());

        // Disables the dice first so further taps cannot emit again; it is enabled again only when
        // a 302 round-value reply arrives.
        binding.animationGifOne.setOnClickListener(v -> {
            binding.animationGifOne.setEnabled(false);
            try {
                String myUserId = UserSession.getInstance().getUserId();
                String contestIDD = String.valueOf(leagueDetails.getVersion());

                json.JsonObject obj = new json.JsonObject();
                obj.put("contestId", contestIDD);
                obj.put("userId", myUserId);

                // socket is created by connectSocket further down in onCreate, which runs before
                // any tap can reach this listener.
                socket.emit("rollDiceh2h", obj);
                Log.e("SocketIO", "Sent Winner : " + obj.toString());
            } catch (json.JsonException e) {
                Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
            }
            // Sits outside the try, so the round value is requested even when building the JSON
            // payload failed.
            fetchRoundValue(""+leagueDetails.getVersion());
        });

        connectSocket();
        try{
            // Falls back to MainActivity.appSettings both when the getter returns null and when it
            // throws.
            userInfo =  leagueDetails.getPaymentInstrument();
            if(userInfo == null){
                userInfo =  MainActivity.appSettings;
            }
        }catch (Exception e){
            userInfo =  MainActivity.appSettings;
        }

        binding.detailTextThree.setText(leagueDetails.getSessionToken());
        binding.statusText.setText(leagueDetails.getChannel());
        binding.rightIcon.setOnClickListener(v -> finish());
        try {
            // The try keeps a failing getter from aborting the rest of onCreate. For example, a
            // sum printed as 0.0 gives the text "0.0% Bonus".
            binding.subtitleText.setText(String.valueOf((leagueDetails.getDiscount() + leagueDetails.getTaxAmount())) + "% Bonus");
            if (binding.subtitleText.getText().toString().equalsIgnoreCase("0.0% Bonus")) {
                binding.subtitleText.setVisibility(View.GONE);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int maxJoinAllowed = leagueDetails.getMaxRetries();
        int mode = leagueDetails.getMode();

        layoutManager = new LinearLayoutManager(H2HgameActivity.this);
        // The adapter binds rows with layout item_join_user and calls back into onItemBind with
        // request type 1.
        roundAdapter = new ListRecyclerAdapter(teamList, H2HgameActivity.this, R.layout.item_join_user, this, 1);

        // Offset "0" resets paging; the reply arrives in onResponse2 as request id 2.
        fetchJoinTeams("0");
    }



    ListRecyclerAdapter roundAdapter;

    ArrayList teamItems = new ArrayList();

    private ArrayList teamList = new ArrayList();
    LinearLayoutManager layoutManager;
    private MatchInfo userInfo;
    private TimeLeftFormatter progressHelper;

    /**
     * Required by PreviewFragment.PanelListener; this screen takes no action on it.
     */
    @Override
    public void setToolbarVisible(boolean visible, int resId) {

    }

    /**
     * Called by the adapter for each row. It casts the row item to PaymentResponse and uses a
     * letter avatar as both the Glide placeholder and the error image.
     */
    @Override
    public void onItemBind(View view, List lstData, int position, int requestType) {
        PaymentResponse item = (PaymentResponse) lstData.get(position);
        LinearLayout viewForeground = view.findViewById(R.id.view_foreground);
        CircularImageView avatar1 = view.findViewById(R.id.avatarCircle);
        TextView detailTextOne = view.findViewById(R.id.detailTextOne);
        TextView extraTextOne = view.findViewById(R.id.extraTextOne);
        TextView statusText = view.findViewById(R.id.status_text);
        int colorCode = AppConfig.avatarColors.getColor();
        AvatarDrawable drawable1 = null;

        // A name such as "Ann" gives the letter "A". A blank name leaves drawable1 null, so Glide
        // gets no placeholder.
        if (item.getName().trim().length() > 0) {
            drawable1 = AvatarDrawable
                    .builder()
                    .build(item.getName().substring(0, 1).toUpperCase(), colorCode);
        }
        try {
            Glide
                    .with(this)
                    .load(item.getPhoto())
                    .error(drawable1)
                    .placeholder(drawable1)
                    .into(avatar1);
        } catch (Exception e) {
            // If Glide throws, the letter avatar is set as the view background instead.
            avatar1.setBackgroundDrawable(drawable1);
        }

        viewForeground.setOnClickListener(v -> {

        });
    }

    /**
     * Dispatches on requestId: 1 comes from fetchRoundValue and 2 from fetchJoinTeams. Any
     * exception, including a missing key under the getString/getJsonObject calls, is only logged,
     * so a malformed reply changes nothing.
     */
    @Override
    public void onResponse2(json.JsonObject result, int requestId) {
        try {

            // Round value response
            if (requestId == 1) {
                result.getInt("status");
                String msg = result.getString("msg");
                // Status is compared as a string. "200" carries both players' results, "301" means
                // waiting, and "302" means the roll must be retried.
                if (result.getString("status").equals("200")) {

                    json.JsonObject myDetails = result.getJsonObject("my_details");
                    myUserName = myDetails.getString("user_name");
                    myDiceValue = myDetails.getString("dice_value");
                    myWinningAmount = myDetails.getString("winning_amount");
                    myWinStatus = myDetails.getString("win_status");

                    json.JsonObject oppDetails = result.getJsonObject("opp_details");
                    oppUserName = oppDetails.getString("user_name");
                    oppDiceValue = oppDetails.getString("dice_value");
                    oppWinStatus = oppDetails.getString("win_status");
                    oppWinningAmount = oppDetails.getString("winning_amount");
                    // A nonzero joinCount makes pollRoundValue skip its fetch and keeps later 301
                    // replies from starting polling again.
                    joinCount++;

                    // The delayed runnable reads the fields set just above when it runs on the
                    // main thread.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(this::showResultAfterDelay, 2000);

                }else if (result.getString("status").equals("301")) {
                    binding.waitingLayout.setVisibility(View.VISIBLE);
                    isActive =true;
                    if(joinCount == 0){
                        // Only starts polling while no 200 reply has been counted.
                        startPolling();
                    }

                }else if (result.getString("status").equals("302")) {
                    binding.animationGifOne.setEnabled(true);
                    // The roll dialog's Confirm button requests the round value again.
                    showRollDialog(msg);

                }
            } else if (requestId == 2) {
                // Uses opt* getters, so missing keys give defaults such as "Unknown" instead of
                // throwing.
                if (result.optString("status").equals("200")) {
                    json.JsonArray teamsArray = result.optJsonArray("teams");
                    if (teamsArray != null) {
                        String myId = UserSession.getInstance().getUserId();

                        for (int i = 0; i < teamsArray.length(); i++) {
                            json.JsonObject team = teamsArray.optJsonObject(i);
                            if (team != null) {
                                String userId = team.optString("joined_user_id");
                                String name = team.optString("name", "Unknown");
                                String photo = team.optString("photo", "");

                                // Compares the user ids ignoring case. The player's own entry
                                // fills avatarCircleOne and detailTextThree; any other entry fills
                                // avatarCircleTwo and statusText, so a later non-matching entry
                                // overwrites an earlier one.
                                boolean isMine = userId.equalsIgnoreCase(myId);
                                CircularImageView circleImageView = isMine ?
                                        binding.avatarCircleOne : binding.avatarCircleTwo;

                                TextView nameTextView = isMine ?
                                        binding.detailTextThree : binding.statusText;

                                // 📷 Load Image
                                loadProfileImage(photo, circleImageView);

                                // 📛 Set Name
                                nameTextView.setText(name);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            AppUtils.logDebug(">>>>>>>>>", e.toString());
        }
    }

    private boolean isLoading = false;
    private boolean isRefreshing = false;
    boolean showJoinedOnly = true;

    int pageIndex = 0;

    /**
     * A null or empty URL sets the default image directly. Otherwise Glide loads the URL and uses
     * the default image as both placeholder and error image.
     */
    private void loadProfileImage(String imageUrl, ImageView imageView) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
                    .into(imageView);
        } else {
            // If no URL, set default image
            imageView.setImageResource(R.drawable.ic_default_profile);
        }
    }


    /**
     * Only offset "0" resets pageIndex and sets showJoinedOnly. The offset itself is not sent in
     * the query.
     */
    private void fetchJoinTeams(String offset) {
        if (offset.equals("0")) {
            pageIndex = 0;
            showJoinedOnly = true;
        } else {
            showJoinedOnly = false;
        }
        String contestId = "" + leagueDetails.getVersion();
        // The contest id comes from getVersion, the same value used for the socket payloads and
        // fetchRoundValue.
        String params = "league_id=" + contestId + "&user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(this, "https://games.example/webservices/contests/get_join_teams.php?" + params, 2, "", showJoinedOnly, this).execute();

    }

    public ArrayList selectedTeamsList = new ArrayList();
    /**
     * Counts 200 round-value replies. Once it is nonzero, polling stops fetching.
     */
    int joinCount = 0;

    /**
     * Set by onResume and by 301 replies, cleared by onPause. pollRoundValue fetches only while it
     * is true.
     */
    private boolean isActive = false;

    /**
     * Final and assigned in the constructor, because it is a method reference bound to this
     * instance.
     */
    private final io.socket.emitter.Emitter.Listener diceRollListener;

    private io.socket.client.Socket socket;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture pollingTask;
    /**
     * These fields hold the latest 200 round-value reply and are read later by
     * showResultAfterDelay.
     */
    private String myUserName;
    private String myDiceValue;
    private String myWinningAmount;
    private String myWinStatus;
    private String oppUserName;
    private String oppDiceValue;
    private String oppWinStatus;
    private String oppWinningAmount;

    /**
     * The dialog is cancelable. Confirm requests the round value again before dismissing.
     */
    private void showRollDialog(String msg) {
        // Step 1: Inflate the layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.roller_one, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        // Step 2: Set Background & Layout
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Makes the window full width and only as tall as its content, centered over a transparent
        // background.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Step 3: Bind UI Elements
        Button btnConfirmExit = dialogView.findViewById(R.id.btnConfirm);

        // Step 5: Handle Button Click Logic
        btnConfirmExit.setOnClickListener(v -> {

            fetchRoundValue(""+ leagueDetails.getVersion());
            dialog.dismiss();
        });

        // Step 6: Show the Dialog
        dialog.show();
    }

    /**
     * Uses request id 1, so the reply goes to the round-value branch of onResponse2. It is called
     * from the dice tap, the roll dialog and the poll.
     */
    private void fetchRoundValue(String contestId){
        String params = "user_id=" + UserSession.getInstance().getUserId() + "&contest_id=" + contestId;
        new WebServiceCaller(
                this,
                "https://games.example/webservices/players/get_round_value_h2h.php?" + params,
                1,
                "",
                true,
                this
        ).execute();
    }

    /**
     * Cancels the poll task but keeps the scheduler, so onResume can schedule on it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        stopPolling();
    }

    /**
     * Polling restarts only if a task was created before, which happens after a 301 reply. A
     * cancelled task reports isCancelled, so startPolling replaces it.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        if (pollingTask != null) startPolling();
    }

    /**
     * off() removes every socket listener before disconnecting, so no diceRolled event reaches the
     * activity after this. shutdownNow stops the poll thread.
     */
    @Override
    protected void onDestroy() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        super.onDestroy();
    }

    private void connectSocket() {
        try {

            // The server address comes from the system property app.socket.url, with a fixed
            // default. Errors such as a malformed address are caught and logged below.
            socket = io.socket.client.IO.socket(System.getProperty("app.socket.url", "http://203.0.113.10:9000"));
            socket.on("connect", this::onSocketConnect);
            socket.on("disconnect", H2HgameActivity::onSocketDisconnect);
            socket.on("connect_error", H2HgameActivity::onSocketError);
            socket.connect();
            socket.on("diceRolled", diceRollListener);

            // Check connection status after a delay
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::logSocketStatus, 3000);

        } catch (Exception e) {
            Log.e("SocketIO", "URI Syntax Exception: " + e.getMessage(), e);
        }
    }

    /**
     * Runs on each connect event, including reconnects, and emits joinContest with the contest and
     * user ids.
     */
    private void onSocketConnect(Object... args) {
        Log.e("SocketIO", "Connected to server!");
        try {

            json.JsonObject obj = new json.JsonObject();
            obj.put("contestId", String.valueOf(leagueDetails.getVersion()));
            obj.put("userId", UserSession.getInstance().getUserId());
            socket.emit("joinContest", obj);

            Log.e("SocketIO", "Emitting rollDice: " + obj.toString());
        } catch (json.JsonException e) {
            Log.e("SocketIO", "JSON Exception: " + e.getMessage(), e);
        }
    }

    private static void onSocketDisconnect(Object... args) {
        Log.e("SocketIO", "Disconnected from server!");
    }

    private static void onSocketError(Object... args) {
        // Reads only the first argument of the error event.
        Log.e("SocketIO", "Connection error: " + args[0]);
    }

    private void logSocketStatus() {
        Log.e("SocketIO", socket.connected() ? "Socket is connected!" : "Socket is not connected!");
    }

    /**
     * Handles diceRolled event from server on UI thread.
     */
    private void handleDiceRolled(Object... args) {
        Log.e("SocketIO", "Received winner : " + args[0]);
        try {
            json.JsonObject obj = new json.JsonObject(args[0].toString());
            String userId = obj.getString("userId");
            String diceValue = obj.getString("diceValue");

            Handler handler;
            Runnable diceRunnable;

            // Start animation on UI thread
            if (userId.equalsIgnoreCase(UserSession.getInstance().getUserId())) {
                handler = new Handler();
                diceRunnable = new PlayerDiceAnimator(
                        this,
                        15,                       // number of frames
                        new Random(),            // random generator
                        diceValue,               // target dice value
                        handler,                 // handler for delays
                        0                      // delay between frames in ms
                );
            } else {
                // ✅ When opponent's dice is rolled
                handler = new Handler();
                diceRunnable = new OpponentDiceAnimator(
                        this,
                        15,                       // number of frames
                        new Random(),            // random generator
                        diceValue,               // target dice value
                        handler,                 // handler for delays
                        0                       // delay between frames in ms
                );
            }
            // Posts only the first frame; the animator reposts itself for the frames that follow.
            handler.post(diceRunnable);

            System.out.println("User ID: " + userId);
            System.out.println("Dice Value: " + diceValue);

        } catch (json.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches diceRolled event to UI thread.
     */
    private void dispatchDiceRolled(Object... args) {
        runOnUiThread(() -> handleDiceRolled(args));
    }

    /**
     * Polls for updated round value every 2 seconds.
     */
    private void pollRoundValue() {
        if (!isActive || joinCount != 0) return;
        fetchRoundValue("" + leagueDetails.getVersion());
    }

    /**
     * Starts polling for round value every 2 seconds.
     */
    private void startPolling() {
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        if (pollingTask == null || pollingTask.isCancelled()) {
            pollingTask = scheduler.scheduleAtFixedRate(this::pollRoundValue, 0, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Stops polling for round value.
     */
    private void stopPolling() {
        if (pollingTask != null) {
            pollingTask.cancel(true);
        }
    }
    /**
     * oppWinningAmount is not passed; showResultDialog reads that field directly.
     */
    private void showResultAfterDelay() {
        showResultDialog(myUserName, myDiceValue, myWinningAmount, myWinStatus,
                oppUserName, oppDiceValue, oppWinStatus);
    }

    /**
     * The dialog is not cancelable; its only exit is Confirm, which closes the activity.
     */
    private void showResultDialog(String myUserName, String myDiceValue, String myWinningAmount, String myWinStatus,
                       String oppUserName, String oppDiceValue, String oppWinStatus) {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.roller_two, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        // Transparent background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView textView1 = dialogView.findViewById(R.id.tvEntryFee);
        TextView textView2 = dialogView.findViewById(R.id.tvWinningCash);

        textView1.setText("₹"+myWinningAmount);
        textView2.setText(myWinStatus.equals("WIN") ? "You Won" : "You Lost");
        // The final text is "₹" plus the amount on an exact "WIN" status, else "₹0". For example,
        // WIN with "50" shows "₹50".
        textView1.setText(myWinStatus.equals("WIN") ? "₹" + myWinningAmount : "₹0");

        // Map views
        TextView myUserNameView = dialogView.findViewById(R.id.tvMyUsername);
        TextView myDiceValueView = dialogView.findViewById(R.id.tvMyDiceValue);
        TextView myWinningAmountView = dialogView.findViewById(R.id.tvMyWinningAmount);

        TextView oppUserNameView = dialogView.findViewById(R.id.tvOppUsername);
        TextView oppDiceValueView = dialogView.findViewById(R.id.tvOppDiceValue);
        TextView oppWinningAmountView = dialogView.findViewById(R.id.tvOppWinningAmount);

        LinearLayout llWinning = dialogView.findViewById(R.id.llWinning);
        LinearLayout llMyDetails = dialogView.findViewById(R.id.llMyDetails);
        LinearLayout llOppDetails = dialogView.findViewById(R.id.llOppDetails);

        ImageView llImage = dialogView.findViewById(R.id.ic_trophy);

        // For any status other than WIN, ignoring case, the trophy is tinted red and the sections
        // get the green_outline_white background.
        if(!myWinStatus.equalsIgnoreCase("WIN")){

            llImage.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.red)));
            llWinning.setBackground(getDrawable(R.drawable.green_outline_white));
            llMyDetails.setBackground(getDrawable(R.drawable.green_outline_white));
            llOppDetails.setBackground(getDrawable(R.drawable.green_outline_white));
            textView1.setBackground(getDrawable(R.drawable.green_outline_white));
        }

        // My details
        myUserNameView.setText(myUserName);
        myDiceValueView.setText(myDiceValue);
        myWinningAmountView.setText(myWinStatus.equals("WIN") ? "₹" + myWinningAmount : "₹0");

        // Opponent details
        oppUserNameView.setText(oppUserName);
        oppDiceValueView.setText(oppDiceValue);
        oppWinningAmountView.setText(oppWinStatus.equals("WIN") ? "₹" + oppWinningAmount : "₹0");

        // Confirm button
        Button btnConfirm = dialogView.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Binds diceRollListener to this instance; connectSocket registers it for diceRolled.
     */
    public H2HgameActivity() {
        this.diceRollListener = this::dispatchDiceRolled;
    }
}
