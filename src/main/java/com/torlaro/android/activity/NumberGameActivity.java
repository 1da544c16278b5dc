/*
 * Runs one round of a dice prediction game: the player picks a small or big number, confirms a
 * priced join, and then waits for the round result. onCreate wires the views, reads the contest
 * from the launching Intent and subscribes to a ticker that shows the time left. Once that text
 * reads exactly "0h 0m 59s", the controls hide and a fixed-rate scheduler polls the round-value
 * service. Both network calls report to onResponse2, which branches on the request code: 1 carries
 * the round outcome, 2 the join result. The first successful outcome stops polling, plays a dice
 * animation, and after three seconds opens a result dialog whose button closes the activity.
 * Fields such as joinCount, waitCount and the outcome strings are shared between the ticker, the
 * scheduler thread and the response handler.
 */
package com.torlaro.android.activity;

import app.adapter.IconRecyclerAdapter;
import app.adapter.ListRecyclerAdapter;
import app.api.ApiClient;
import app.binding.GifDetailBinding;
import app.contests.PreviewFragment;
import app.disposables.CompositeDisposable;
import app.functions.Consumer;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import app.model.Caption;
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
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class NumberGameActivity extends AppCompatActivity implements PreviewFragment.PanelListener, WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {
    private ArrayList items = new ArrayList();
    ListRecyclerAdapter listAdapter;
    GifDetailBinding binding;
    /**
     * Raised to 1 the first time the ticker shows the last-minute text, so the controls are hidden
     * and polling is started only once.
     */
    int waitCount =0; /* 0 = waiting for dice roll not started */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once a join succeeds; while true, onBackPressed swallows the back key so the player
     * stays for the result.
     */
    boolean backBlocked = false;
    LinearLayoutManager layoutManager;
    /**
     * Number of round outcomes handled. pollRoundValue only sends requests while it is 0, and
     * onResponse2 ignores any later status-200 outcome once it is above 0.
     */
    int joinCount = 0;
    /**
     * True between onResume and onPause; the polling thread reads it to skip requests while the
     * screen is not in front.
     */
    private boolean isResumed = false;
    double winningAmount;
    double entryAmount;
    /**
     * These three are set only in the zero-count branch of calculateJoinAmounts; otherwise
     * potentialWin keeps its earlier value (0 at first), which is what the join dialog shows in
     * joinedUserTv.
     */
    double cashNeeded = 0;
    double cashDeficit = 0;
    double potentialWin = 0;
    /**
     * Request code for the add-cash screen, which is opened when the usable balance falls short of
     * the join price.
     */
    public final int addCashRequestCode = 102;
    private Dialog joinDialog = null;
    /**
     * Outcome fields filled from the status-200 round response and read later by the result
     * dialog.
     */
    String winStatus;
    String openNumStatus;
    String winningAmountText;
    String openNumber;
    String myPrediction;
    String message;
    private IconRecyclerAdapter numberAdapter;
    private RecyclerView recyclerView;
    private List openedNumbers;
    /**
     * Empty until a radio button is chosen; then "1" for small or "2" for big, sent as number_type
     * in the join request.
     */
    String numberType = "";

    /**
     * Builds a GET query from the user id and the given contest id and sends it as request 1; the
     * reply arrives in onResponse2.
     */
    private void fetchRoundValue(String combinations) {
        String params = "user_id=" + UserSession.getInstance().getUserId()+"&contest_id="+combinations;
        // request code 1: round value
        new WebServiceCaller(this, "https://api.example/webservices/players/get_round_value_number.php?" + params,
                1, "", true, this).execute();
    }

    /**
     * Posts the form params exactly as given as request 2; onResponse2 handles the reply and
     * dismisses the join dialog.
     */
    private void requestContestJoin(String params) {
        // request code 2: contest join
        new WebServiceCaller(this, "https://api.example/webservices/contests/contest_joined.php",
                2, params, true, this).execute();
    }

    /**
     * Derives the entry, winning and payable amounts for the comma-separated combinations, then
     * either opens the join dialog or sends the player to add cash; showJoinDialog reads the
     * amount fields it sets.
     */
    private void calculateJoinAmounts(String combinations) {
        // Splitting an empty string yields one empty element, so the empty string passed by the
        // action button counts as one combination.
        String[] combinationArray = combinations.split(",");
        // entryAmount is the usable part of the product-code price with the league discount
        // applied; showJoinDialog subtracts it from the payable amount.
        entryAmount = UserSession.getInstance().calculateUsableAmount(Double.valueOf(leagueDetails.getProductCode()), 0, leagueDetails.getDiscount());
        double amountPayable;
        // The default winning amount is the payer-name value minus the product-code price; the
        // branches below may overwrite it.
        if(leagueDetails.getPayerName() != null) {
            winningAmount = Double.valueOf(leagueDetails.getPayerName()) - Double.valueOf(leagueDetails.getProductCode());
        } else {
            winningAmount = 0;
        }

        // A non-zero getExpiryMinutes() value is used as a count and compared with the number of
        // combinations.
        if(leagueDetails.getExpiryMinutes() != 0) {
            if(leagueDetails.getExpiryMinutes() > combinationArray.length) {
                // filledSpot works out to the combination count itself. With a count of 5 and one
                // combination, remaining is 4 and filled is 1, so at price 10 both winning and
                // payable are 10.
                double remainingSpot = leagueDetails.getExpiryMinutes() - combinationArray.length;
                double filledSpot = leagueDetails.getExpiryMinutes() - remainingSpot;
                if (leagueDetails.getPayerName() != null) Double.valueOf(leagueDetails.getPayerName());
                winningAmount = filledSpot * Double.valueOf(leagueDetails.getProductCode());
                amountPayable = winningAmount;
            } else {
                // When the count does not exceed the combinations, the extra combinations are
                // priced at the payer-name value (or the product code when that is null) and added
                // to count times price. With count 1, one combination and price 10, this gives 0 +
                // 10 = 10.
                amountPayable = (combinationArray.length - leagueDetails.getExpiryMinutes());
                winningAmount = leagueDetails.getExpiryMinutes() * Double.valueOf(leagueDetails.getProductCode());
                amountPayable = (amountPayable * Double.valueOf(leagueDetails.getPayerName() != null ? leagueDetails.getPayerName() : leagueDetails.getProductCode())) + winningAmount;
            }
        } else {
            // With a zero count, the total price is price times combinations. cashNeeded is the
            // part the usable balance cannot cover, and cashDeficit the part the usable amount
            // cannot cover, floored at 0.
            double userJoinAmt = Double.valueOf(leagueDetails.getProductCode()) * combinationArray.length;
            cashNeeded = userJoinAmt - UserSession.getInstance().calculateUsableBalance(userJoinAmt, leagueDetails.getTaxAmount(), 0);
            cashDeficit = userJoinAmt - UserSession.getInstance().calculateUsableAmount(userJoinAmt, leagueDetails.getTaxAmount(), 0);
            potentialWin = UserSession.getInstance().calculateUsableAmount(userJoinAmt, leagueDetails.getTaxAmount(), 0);
            if(cashDeficit < 0) {
                cashDeficit = 0;
            }
            // A shortfall above 1 opens the add-cash screen with the shortfall as the amount and
            // returns without showing the dialog. For example, price 10 and a usable balance of 4
            // give 6; a shortfall of 1 or less goes on to the dialog.
            if(cashNeeded > 1) {
                Intent intent = new Intent(this, AddCashActivity.class);
                intent.putExtra("amount", cashNeeded);
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, addCashRequestCode);
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                return;
            }

            // In this branch the payable amount passed on is the part the usable amount does not
            // cover.
            amountPayable = cashDeficit;
        }
        showJoinDialog(combinations, amountPayable);
    }

    /**
     * Builds and shows the confirmation dialog from the amounts calculateJoinAmounts left in
     * fields; nothing is sent until the join button is pressed.
     */
    private void showJoinDialog(String combinations, double amountPayable) {
        // For example, a payable amount of 10 and an entry of 8 show 2.00 as the balance after
        // joining.
        double balanceAfterJoin = amountPayable - entryAmount;
        joinDialog = new Dialog(this);
        joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinDialog.setContentView(R.layout.league_join_confirmation_dialog);

        TextView contestWinAmtTv = (TextView)joinDialog.findViewById(R.id.contestWinAmtTv);
        contestWinAmtTv.setText("₹ " + String.format("%.2f", winningAmount));

        TextView contestEntryAmtTv = (TextView)joinDialog.findViewById(R.id.contestEntryAmtTv);
        contestEntryAmtTv.setText("₹ " + String.format("%.2f", entryAmount));

        TextView walletAmtTv = (TextView)joinDialog.findViewById(R.id.walletAmtTv);
        Double walletAmt = UserSession.getInstance().getTotalBalance();
        walletAmt += Double.valueOf(0);
        walletAmtTv.setText("₹ " + String.format("%.2f", walletAmt));

        TextView joinedUserTv = (TextView)joinDialog.findViewById(R.id.joinedUserTv);
        // Shows potentialWin, which only the zero-count branch of calculateJoinAmounts sets.
        joinedUserTv.setText("₹ " + String.format("%.2f", potentialWin));

        TextView contestTypeTv = (TextView)joinDialog.findViewById(R.id.contestTypeTv);
        // Any value other than "1", including the empty string, is labelled as the big number.
        contestTypeTv.setText(numberType.equalsIgnoreCase("1")?"Small Number":"Big Number");

        TextView payAmtTv = (TextView)joinDialog.findViewById(R.id.payAmtTv);
        // A payer-name value other than null or "0" replaces both the pay amount and the winning
        // amount shown above; otherwise the product-code price is shown as the pay amount.
        if(leagueDetails.getPayerName() != null && !leagueDetails.getPayerName().equalsIgnoreCase("0")) {
            payAmtTv.setText("₹ " + String.format("%.2f",Double.valueOf(leagueDetails.getPayerName())));
            winningAmount = Double.valueOf(leagueDetails.getPayerName()) - Double.valueOf(leagueDetails.getProductCode());
            contestWinAmtTv.setText("₹ " + String.format("%.2f", winningAmount));
        } else {
            payAmtTv.setText("₹ " + String.format("%.2f",Double.valueOf(leagueDetails.getProductCode())));
        }

        TextView balanceAfterJoinTv = (TextView)joinDialog.findViewById(R.id.balanceAfterJoinTv);
        balanceAfterJoinTv.setText("₹ " + String.format("%.2f",balanceAfterJoin));
        Button toJoinBtn=(Button)joinDialog.findViewById(R.id.toJoinBtn);
        // Builds the join request from the chosen number type and league fields; the dialog stays
        // open until onResponse2 dismisses it.
        toJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String numberType2 = numberType ;
                String leagueId = ""+leagueDetails.getVersion();
                String userId=""+UserSession.getInstance().getUserId();
                String leagueType = leagueDetails.getTokenType();
                String amout = ""+leagueDetails.getProductCode();
                String params = "number_type="+numberType2+"&league_id="+leagueId+"&user_id="+userId+"&league_type="+leagueType+"&amount="+amout;
                requestContestJoin(params);
            }
        });

        Button toCanelBtn=(Button)joinDialog.findViewById(R.id.toCanelBtn);
        // Cancelling only closes the dialog; no request is sent and the amount fields keep their
        // values.
        toCanelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"Contest joined cancelled.", Toast.LENGTH_SHORT).show();
                joinDialog.dismiss();
            }
        });
        joinDialog.show();
    }
    /**
     * Called on the scheduler thread every two seconds; it sends a round-value request for this
     * league only while the screen is resumed and no outcome has been handled yet.
     */
    private void pollRoundValue() {
        if (isResumed && joinCount == 0) {
            String combinations = "";
            // The league version is the only id sent, so the contest id parameter carries a single
            // value.
            combinations = combinations + leagueDetails.getVersion();
            fetchRoundValue(combinations);
        }
    }
    private MatchInfo userProfile;

    private PaymentRequest leagueDetails;

    /**
     * Runs three seconds after the outcome appears in the details area and replaces that area with
     * the result dialog.
     */
    private void onWaitingFinished() {
        binding.detailsLayout.setVisibility(View.GONE);
        showResultDialog();
    }

    /**
     * Fills a non-cancelable dialog from the outcome fields saved by onResponse2 and replays the
     * dice animation in it. Its OK button finishes the activity, so this dialog ends the screen.
     */
    private void showResultDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.profile_operator_page, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(myView);

        dialog.setCancelable(false); // if true, it gets cancelled when pressed back button or touched outside of dialog
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        GifImageView gifImage = dialog.findViewById(R.id.itemIcon);
        TextView openNumStatusTxt = dialog.findViewById(R.id.openNumStatusTxt);
        TextView winningAmountTxt = dialog.findViewById(R.id.winningAmountTxt);
        TextView winningStatus = dialog.findViewById(R.id.winningStatus);
        LinearLayout yourWinLbl= dialog.findViewById(R.id.yourWinLbl);
        TextView myPredictTxt = dialog.findViewById(R.id.myPredictTxt);
        TextView openNumberTxt = dialog.findViewById(R.id.openNumberTxt);
        TextView msgTxt = dialog.findViewById(R.id.msgTxt);
        Button okBtn = dialog.findViewById(R.id.okBtn);
        openNumStatusTxt.setText(this.openNumStatus);
        winningAmountTxt.setText("₹" + this.winningAmountText);
        myPredictTxt.setText("Your Prediction is: " + this.myPrediction);
        openNumberTxt.setText(this.openNumber);
        msgTxt.setText(this.message);
        // The label needs an exact "WIN"; the lose styling below is applied whenever winStatus
        // does not equal WIN ignoring case.
        winningStatus.setText(this.winStatus.equals("WIN") ? "You Won" : "You Lost");
        if(!winStatus.equalsIgnoreCase("WIN")){
            yourWinLbl.setBackground(this.getDrawable(R.drawable.loose_textview));
            winningAmountTxt.setBackground(this.getDrawable(R.drawable.loose_textview));
        }
        // The Runnable reposts itself with no delay 15 times, each time setting the rolling image
        // for the opened face, and then shows the still face image 700 ms later. Values outside
        // "1" to "6" leave the image unchanged.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            int frame = 0;

            @Override
            public void run() {
                if(frame < 15) {
                    switch(openNumber){
                        case "1":
                            gifImage.setImageResource(R.drawable.dice_roll_1);
                            break;
                        case "2":
                            gifImage.setImageResource(R.drawable.dice_roll_2);
                            break;
                        case "3":
                            gifImage.setImageResource(R.drawable.dice_roll_3);
                            break;
                        case "4":
                            gifImage.setImageResource(R.drawable.dice_roll_4);
                            break;
                        case "5":
                            gifImage.setImageResource(R.drawable.dice_roll_5);
                            break;
                        case "6":
                            gifImage.setImageResource(R.drawable.dice_roll_6);
                            break;
                    }
                    frame++;
                    handler.postDelayed(this, 0);
                }  else {
                    handler.postDelayed(() -> {
                        switch(openNumber){
                            case "1":
                                gifImage.setImageResource(R.drawable.one);
                                break;
                            case "2":
                                gifImage.setImageResource(R.drawable.two);
                                break;
                            case "3":
                                gifImage.setImageResource(R.drawable.three);
                                break;
                            case "4":
                                gifImage.setImageResource(R.drawable.four_dice);
                                break;
                            case "5":
                                gifImage.setImageResource(R.drawable.five);
                                break;
                            case "6":
                                gifImage.setImageResource(R.drawable.six);
                                break;
                        }
                    }, 700);
                }
            }
        });
        // Finishing the activity ends the round screen, and the dialog is dismissed as well.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Created lazily by startPolling and shut down in onDestroy; refreshTask is the single
     * repeating poll.
     */
    private ScheduledExecutorService scheduler;
    private ScheduledFuture refreshTask;

    /**
     * Reuses a live scheduler and schedules a new task only when none exists or the last one was
     * cancelled, so repeated calls from the ticker or onResume do not stack polls. The first poll
     * runs at once, then every 2 seconds.
     */
    private void startPolling() {
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        if (refreshTask == null || refreshTask.isCancelled()) {
            refreshTask = scheduler.scheduleAtFixedRate(() -> {
                pollRoundValue();
            }, 0, 2, TimeUnit.SECONDS);
        }
    }

    /**
     * Cancels the poll and interrupts it if it is running; the scheduler stays alive, so
     * startPolling can reschedule.
     */
    private void stopPolling() {
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
    }

    /**
     * Back is ignored after a successful join so the player stays for the result.
     */
    @Override
    public void onBackPressed() {
        if(!backBlocked) {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen from the serialized league in the "LeagueDetails" extra, which the steps
     * below read, and starts the ticker that drives the countdown and the wait phase.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = GifDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            leagueDetails = (PaymentRequest)extras.getSerializable("LeagueDetails");
        }
        CompositeDisposable compositeDisposable = this.disposables;
        // Each ticker emission formats the time left from the league's payment-method value. Only
        // the exact text "0h 0m 59s" switches to waiting: the first time, guarded by waitCount, it
        // hides the choice controls and starts polling if no outcome has arrived. Any other text
        // is shown as the countdown.
        compositeDisposable.add(ApiClient.getInstance().getTicker().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long it) {
                String leftTime = TimeLeftFormatter.formatTimeLeft(leagueDetails.getPaymentMethod());

                if ("0h 0m 59s".equals(leftTime)) {
                    if(waitCount == 0) {
                        binding.descriptionText.setVisibility(View.GONE);
                        binding.radioGroup.setVisibility(View.GONE);
                        binding.actionButton.setVisibility(View.GONE);
                        binding.countText.setText("waiting for dice roll...");

                        binding.countText.setVisibility(View.VISIBLE);
                        waitCount++;

                        if (joinCount == 0) {
                            startPolling();
                        }
                    }
                    binding.countText.setText("waiting for dice roll...");
                } else {
                    binding.countText.setText(leftTime);
                }
            }
        }));
        this.openedNumbers = new ArrayList();
        this.recyclerView = (RecyclerView) this.findViewById(R.id.listView);
        // Recently opened numbers are shown five per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        this.numberAdapter = new IconRecyclerAdapter(this.openedNumbers);
        this.recyclerView.setAdapter(this.numberAdapter);

        // The "recent_value" extra is a JSON array whose objects each carry an "opened_number"
        // string, which is wrapped in a Caption for the grid.
        String convertedOpenedNumber = getIntent().getStringExtra("recent_value");
        // A non-empty client id means a prediction already exists, so it is shown as the caption
        // under the my-prediction label instead of the question.
        if(!leagueDetails.getClientId().equalsIgnoreCase("")) {
            binding.captionText.setText(leagueDetails.getClientId() );
            binding.captionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setText("My Predication Is" );
        } else {
            binding.captionText.setVisibility(View.GONE);
            binding.descriptionText.setText("What is your Predication" );
        }

        // On a parse error the trace is printed, and the numbers read so far stay in the list.
        try {
            JsonArray openedNumber = new JsonArray(convertedOpenedNumber);
            for (int i = 0; i < openedNumber.length(); i++) {
                JsonObject user = openedNumber.getObject(i);
                this.openedNumbers.add(new Caption(user.getString("opened_number")));
            }

        } catch (JsonException ex) {
            ex.printStackTrace();
        }

        // In debug mode the choice controls stay hidden, so no join can be started from this
        // screen.
        if (leagueDetails.isDebugMode()) {
            binding.radioGroup.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.radioGroup.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.VISIBLE);
        }

        // Joining needs a chosen number type; the empty combinations string counts as one
        // combination.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!numberType.equalsIgnoreCase("")) {
                    calculateJoinAmounts("");
                } else {
                    Toast.makeText(NumberGameActivity.this, "Selected your Prediction", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Falls back to the app-wide settings object when the league has no payment instrument or
        // reading it throws.
        try {
            userProfile = leagueDetails.getPaymentInstrument();
            if (userProfile == null) {
                userProfile = MainActivity.appSettings;
            }
        } catch (Exception ex) {
            userProfile = MainActivity.appSettings;
        }

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        leagueDetails.getMaxRetries();
        leagueDetails.getMode();

        // Records the chosen type and colours the chosen option black and the other in the primary
        // colour.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.firstRadio) {
                    numberType = "1";
                    binding.firstRadio.setTextColor(getResources().getColor(R.color.black));
                    binding.secondRadio.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (checkedId == R.id.secondRadio) {
                    numberType  = "2";
                    binding.firstRadio.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.secondRadio.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });

        layoutManager = new LinearLayoutManager(this);
        listAdapter = new ListRecyclerAdapter(items, this, R.layout.num_item, this, 1);

    }

    /**
     * Panel callback required by PreviewFragment.PanelListener; this screen does nothing with it.
     */
    @Override
    public void setToolbarVisible(boolean visible, int opacity) {

    }

    /**
     * Receives both web-service replies. The second argument is compared with the request codes 1
     * and 2 used by fetchRoundValue and requestContestJoin. Any exception, including a missing
     * JSON key, is logged and the reply is dropped.
     */
    @Override
    public void onResponse2(JsonObject result, int httpStatusCode) {
        try {
            if (httpStatusCode == 1) {
                String resultStatus = result.getString("status");
                String resultMessage = result.getString("msg");
                if (resultStatus.equalsIgnoreCase("200")) {
                    // Only the first successful outcome is used; later poll replies that arrive
                    // before polling stops are ignored.
                    if (joinCount > 0) return;
                    stopPolling();
                    winStatus = result.getString("win_status");
                    openNumStatus = result.getString("open_num_status");
                    winningAmountText = result.getString("winning_amount");
                    openNumber = result.getString("open_number");
                    myPrediction = result.getString("my_prediction");
                    message = result.getString("msg");
                    // Plays the same roll-then-face animation as the result dialog, here in the
                    // screen's preview image.
                    final Handler handler = new Handler();
                        handler.post(new Runnable() {
                            int frame = 0;

                            @Override
                            public void run() {
                                if(frame < 15) {
                                    switch(openNumber){
                                        case "1":
                                            binding.gifPreview.setImageResource(R.drawable.dice_roll_1);
                                            break;
                                        case "2":
                                            binding.gifPreview.setImageResource(R.drawable.dice_roll_2);
                                            break;
                                        case "3":
                                            binding.gifPreview.setImageResource(R.drawable.dice_roll_3);
                                            break;
                                        case "4":
                                            binding.gifPreview.setImageResource(R.drawable.dice_roll_4);
                                            break;
                                        case "5":
                                            binding.gifPreview.setImageResource(R.drawable.dice_roll_5);
                                            break;
                                        case "6":
                                            binding.gifPreview.setImageResource(R.drawable.dice_roll_6);
                                            break;
                                    }
                                    frame++;
                                    handler.postDelayed(this, 0);
                                }  else {
                                    handler.postDelayed(() -> {
                                        switch(openNumber){
                                            case "1":
                                                binding.gifPreview.setImageResource(R.drawable.one);
                                                break;
                                            case "2":
                                                binding.gifPreview.setImageResource(R.drawable.two);
                                                break;
                                            case "3":
                                                binding.gifPreview.setImageResource(R.drawable.three);
                                                break;
                                            case "4":
                                                binding.gifPreview.setImageResource(R.drawable.four_dice);
                                                break;
                                            case "5":
                                                binding.gifPreview.setImageResource(R.drawable.five);
                                                break;
                                            case "6":
                                                binding.gifPreview.setImageResource(R.drawable.six);
                                                break;
                                        }
                                    }, 700);
                                }
                            }
                        });
                    // Marks the outcome as handled, which also stops pollRoundValue from sending
                    // further requests.
                    joinCount++;
                    binding.countText.setVisibility(View.GONE);
                    binding.detailsLayout.setVisibility(View.VISIBLE);

                    // Present the UI for only three seconds.
                    NumberGameActivity context = this;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        context.onWaitingFinished();
                    }, 3000);
                } else if(resultStatus.equalsIgnoreCase("201")) {
                    Log.e("++++",resultMessage+"");
                    Toast.makeText(this,""+resultMessage, Toast.LENGTH_SHORT).show();
                    finish();
                } else if(resultStatus.equalsIgnoreCase("300")) {
                    Log.e("++++",resultMessage+"");
                    Toast.makeText(this,""+resultMessage, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (httpStatusCode == 2) {
                String resultStatus = result.getString("status");
                String resultMessage = result.getString("msg");
                // On a successful join, stores the returned wallet fields in the session, locks
                // the choice controls and the back key, and shows the chosen side as the
                // prediction.
                if (resultStatus.equalsIgnoreCase("200")) {
                    String referralBonus = ""+result.getValue("referral_bonus");

                    UserSession.getInstance().setReferralCash(referralBonus);
                    UserSession.getInstance().setAddCash("" + result.getValue("add_cash"));
                    UserSession.getInstance().setCashBonus("" + result.getValue("cash_bonus"));
                    UserSession.getInstance().setWinningAmount("" + result.getValue("cash_winning"));
                    binding.radioGroup.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.captionText.setVisibility(View.VISIBLE);
                    binding.iconImage.setVisibility(View.GONE);
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    backBlocked = true;
                    binding.descriptionText.setText("My Predication Is");
                     if(numberType.equalsIgnoreCase("1")){
                         binding.captionText.setText("SMALL");
                    }else{
                         binding.captionText.setText("BIG");
                     }
                } else {
                    // A failed join brings back the choice controls so the player can try again.
                    binding.radioGroup.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                }
                // The server message is shown and the dialog is closed whatever the status.
                AppUtils.showToast(this, "" + resultMessage);
                joinDialog.dismiss();
            }
        } catch (Exception e) {
            AppUtils.logDebug(">>>>>>>>>", e.toString());
        }
    }

    /**
     * Stops polling while paused; isResumed also makes any poll already running skip its request.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        stopPolling();
    }

    /**
     * Restarts polling only if it had been started before, that is, once the wait phase was
     * reached.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (refreshTask != null) startPolling();
    }

    /**
     * Ends the ticker subscription and the polling thread before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Binds one list row from a PaymentResponse. When the payer address is non-blank, an
     * initial-letter avatar on a random palette colour is used as the placeholder and error image
     * while Glide loads the product-type value into the round image.
     */
    @Override
    public void onItemBind(View view, List items, int position, int gameWaitEntryId) {
        PaymentResponse payment = (PaymentResponse)items.get(position);
        LinearLayout warLayout = (LinearLayout)view.findViewById(R.id.rootLayout);
        CircularImageView matchOpponentIcon = view.findViewById(R.id.userImage);
        TextView userName = view.findViewById(R.id.userName);
        TextView userAmount = view.findViewById(R.id.userAmount);
        TextView rankingLabel = view.findViewById(R.id.ranking);

        int mdColor = AppConfig.colorPalette.randomIndex();
        AvatarDrawable drawable = null;
        if (payment.getPayerAddress().trim().length() > 0) {
            drawable = AvatarDrawable.getInstance().create(payment.getPayerAddress().substring(0, 1).toUpperCase(),
                    mdColor);
        }

        try {
            Glide.with(this).load(payment.getProductType())
                    .placeholder(drawable).error(drawable).into(matchOpponentIcon);
        } catch (Exception ex) {
            // If Glide throws, the avatar is set as the background instead; it is null when the
            // address is blank.
            matchOpponentIcon.setBackgroundDrawable(drawable);
        }

        warLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
           }
        });

    }
}
