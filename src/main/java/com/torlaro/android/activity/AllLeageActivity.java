/*
 * Lists a match's contests and drives joining one. loadContests requests the contest list, and
 * onResponse2 with type 1 refreshes the wallet figures in UserSession, groups contests by type
 * into leagueTypes, the static groupsByType and the short preview lists, then swaps in
 * AllLeaguesFragment. Joining starts in openTeamSelection, which stores the static selectedLeague
 * and launches team selection or team creation. onActivityResult hands the returned team ids to
 * prepareJoinContest, which either sends the user to AddCashActivity for the shortfall or shows
 * the confirmation dialog. Its confirm button posts the join request, which onResponse2 handles as
 * type 2 and follows with a reload.
 */
package com.torlaro.android.activity;

import app.binding.ItemRowBinding;

import app.contests.AllLeaguesFragment;

import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.UserSession;
import app.model.WinnerBreakup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.torlaro.android.R;

import app.util.AppUtils;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import disposables.DisposableGroup;

import functions.ValueConsumer;

import json.JsonException;
import json.JsonArray;
import json.JsonObject;

import timer.MatchTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own WebServiceCaller callback; the type argument of onResponse2 (1 for the contest
 * list, 2 for a join) tells the two requests apart.
 */
public class AllLeageActivity extends androidx.appcompat.app.AppCompatActivity implements WebServiceCaller.ResponseCallback {
    /**
     * Dismissed whenever a team, add-cash or create-contest result arrives; it is public and not
     * assigned in this class, so every dismiss is guarded by a null check.
     */
    public DialogFragment contestFragment;
    /**
     * Cap on contests copied into each type's preview list in onResponse2; with 3, a type with
     * five contests previews only its first three.
     */
    public int maxGroupSize;
    /**
     * Request codes for the create-contest and add-cash launches; onActivityResult tests them only
     * after the literal codes 105, 104 and 103.
     */
    public final int requestCodeCreateContest, requestCodeAddCash;
    /**
     * A result code, not a request code: onActivityResult reloads on it only when an Intent came
     * back and the request code matched none of the other branches.
     */
    public final int resultCodeRefresh;
    /**
     * Every contest of the last type-1 response in server order, across all types.
     */
    public List allContests;
    /**
     * Holds the most recently shown join-confirmation or add-cash dialog; onResponse2 type 2
     * dismisses whichever one is stored here.
     */
    public Dialog dialog;
    public TimeLeftFormatter formatter;
     ItemRowBinding binding;
    String matchId;
    /**
     * Read from the launching Intent and passed on to team creation.
     */
    String sportsType;
    /**
     * bonusAmount is the fee minus the usable amount from UserSession, floored at zero;
     * cashBonusAmount is that usable amount. prepareJoinContest sets both, and the confirmation
     * dialog shows them.
     */
    double bonusAmount, cashBonusAmount;
    /**
     * Fee minus usable balance from the last prepareJoinContest; a value above 1.0 is sent to
     * AddCashActivity as the amount to add.
     */
    double shortfallAmount;
    String logTag;
    /**
     * Type names in first-appearance order, one entry per run of contests that share a type.
     */
    ArrayList leagueTypes;
    /**
     * Maps each type to its preview list of at most maxGroupSize contests.
     */
    HashMap groupsByTypeMap;
    /**
     * Working lists for the run of contests being grouped. Closing a run puts fresh lists here, so
     * lists already stored in the maps are not changed afterwards.
     */
    List currentGroup, currentGroupPreview;
    /**
     * Static counts from the last contest-list response; a teamCount above zero sends
     * openTeamSelection to team picking instead of team creation.
     */
    static public int teamCount, contestJoinedCount;
    public  Boolean isPrivateContest;
    /**
     * Static map from type to its full contest list, filled in onResponse2 and cleared at the
     * start of each type-1 response.
     */
    static public HashMap groupsByType= new HashMap();
    /**
     * Static league being joined; openTeamSelection sets it, and prepareJoinContest, the
     * confirmation dialog and the join response read it.
     */
    public static PaymentRequest selectedLeague;
    /**
     * Match details taken from MainActivity in onCreate and pushed back there on request code 105;
     * the countdown reads its start time.
     */
    MatchInfo userSession;
    /**
     * Holds the timer subscription so onDestroy can dispose it.
     */
    private DisposableGroup disposables;
    /**
     * Team id string kept while the user adds cash, then reused when the add-cash result returns.
     */
    private String pendingTeamId = "";

    public AllLeageActivity(){
        this.resultCodeRefresh = 106;
        this.requestCodeCreateContest = 101;
        this.requestCodeAddCash = 102;
        this.logTag = "NewLeagueActivity";
        this.dialog = null;
        this.disposables = new DisposableGroup();
        this.leagueTypes = new ArrayList();
        this.isPrivateContest = Boolean.FALSE;
        this.maxGroupSize = 3;
        this.allContests = new ArrayList();
        this.currentGroup = new ArrayList();
        this.groupsByTypeMap = new HashMap();
        this.currentGroupPreview = new ArrayList();
        this.shortfallAmount = 0.0;
        this.bonusAmount = 0.0;
        this.cashBonusAmount = 0.0;
    }


    /**
     * Routes each finished child activity by request code. Code 105 restores MainActivity's
     * statics and reloads even without an Intent; every other branch needs a non-null Intent.
     * Exceptions inside the branches are caught and dropped, which leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        AppUtils.logDebug(this.logTag, "::::Result Code " + i2);
        if (i == 105) {
            MainActivity.selectedSport = this.matchId;
            MainActivity.appSettings = this.userSession;
            loadContests();
        } else if (intent != null) {
            String str = "";
            try {
                int i3;
                DialogFragment fragment;
                // Result from team creation: reload so the new team counts, then join only when
                // the extra isNew_OR_Update is true. The int extra defaults to 0, which gives team
                // id "0".
                if (i == 104) {
                    loadContests();
                    fragment = this.contestFragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    i3 = intent.getIntExtra("team_id", 0);
                    str = "" + i3;
                    if (intent.getBooleanExtra("isNew_OR_Update", false)) {
                        prepareJoinContest(str);
                    }
                } else if (i == 103) {
                    fragment = this.contestFragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    str = "" + intent.getStringExtra("team_id");
                    prepareJoinContest(str);
                } else if (i == this.requestCodeAddCash) {
                    fragment = this.contestFragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    showJoinConfirmDialog(this.pendingTeamId, this.bonusAmount);
                } else if (i == this.requestCodeCreateContest) {
                    fragment = this.contestFragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    Intent intent2 = new Intent(this, CreateContestActivity.class);
                    intent2.putExtra("team_id", intent.getStringExtra("team_id"));
                    startActivity(intent2);
                    overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_none);
                } else if (i2 == this.resultCodeRefresh) {
                    loadContests();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Binds the layout, reads the match from MainActivity's statics, starts a per-tick countdown
     * in the footer, fills the title and subtitle, and finally requests the contest list.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ItemRowBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.formatter = new TimeLeftFormatter();
        this.sportsType = getIntent().getStringExtra("sportsType");
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userSession = MainActivity.appSettings;
        this.matchId = MainActivity.selectedSport;
        // Each tick rewrites the footer with the time left until the match start; the subscription
        // lives in disposables and ends in onDestroy.
        this.disposables.add(MatchTimer.getInstance().getTicks().subscribe(new ValueConsumer() {
            public void onTick(Long l) {
                binding.footerText.setText(TimeLeftFormatter.formatTimeLeft(userSession.getStartTime()));
            }

            @Override
            public void accept(Object o) {
                onTick((Long) o);
            }
        }));
        // Upper-casing a null title or subtitle throws; the catch only logs, so the header stays
        // unset.
        try {
            binding.title.setText(MainActivity.appSettings.getTitle().toUpperCase());
            binding.subtitle.setText(MainActivity.appSettings.getSubtitle().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The arrow opens the wallet breakdown dialog, the same one the menu item opens.
        binding.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddCashDialog();
            }
        });
        loadContests();
    }

    /**
     * Works out the cost of joining selectedLeague with the comma-separated team ids in str. For
     * "12,15" and a fee of "50", d is 50 × 2 = 100; if calculateUsableBalance returns 70,
     * shortfallAmount is 30, which is above 1.0, so the ids go into pendingTeamId and
     * AddCashActivity is asked for 30. A shortfall of 1.0 or less goes straight to the
     * confirmation dialog. The fee has to parse as a number, or Double.valueOf throws.
     */
    public void prepareJoinContest(String str) {
        String[] split = str.split(",");
        double d = Double.valueOf(selectedLeague.getProductCode()).doubleValue() * ((double) split.length);
        double calculateUsableBalance = UserSession.getInstance().calculateUsableBalance(d, selectedLeague.getTaxAmount(), selectedLeague.getDiscount());
        this.shortfallAmount = d - calculateUsableBalance;
        this.bonusAmount = d - UserSession.getInstance().calculateUsableAmount(d, selectedLeague.getTaxAmount(), selectedLeague.getDiscount());
        this.cashBonusAmount = UserSession.getInstance().calculateUsableAmount(d, selectedLeague.getTaxAmount(), selectedLeague.getDiscount());
        // A usable amount larger than the fee would make the bonus negative, so it is clamped to
        // zero.
        if (this.bonusAmount < 0.0d) {
            this.bonusAmount = 0.0d;
        }
        if (this.shortfallAmount > 1.0d) {
            Intent intent = new Intent(this, AddCashActivity.class);
            this.pendingTeamId = str;
            intent.putExtra("amount", this.shortfallAmount);
            intent.putExtra("from", "NewLeagueActivity");
            startActivityForResult(intent, this.requestCodeAddCash);
            return;
        }
        showJoinConfirmDialog(str, this.bonusAmount);
    }
    /**
     * Restarts the join flow for the static selectedLeague.
     */
    public void rejoinSelectedLeague(){
        openTeamSelection(this.selectedLeague);
    }

    /**
     * Begins joining a contest. A blank date of birth or state shows the edit dialog and stops
     * before selectedLeague changes. Otherwise the league is stored and a mode below 1 means the
     * contest is full. With teamCount above 0 the user picks teams (request 103); otherwise the
     * user creates one (request 104).
     */
    public void openTeamSelection(PaymentRequest paymentRequest) {
        if (UserSession.getInstance().getDob().trim().length() <= 0 || UserSession.getInstance().getState().trim().length() <= 0) {
            AppUtils.showEditTeamDialog(this);
            return;
        }
        this.selectedLeague = paymentRequest;
        int i = this.teamCount;
        int mode = paymentRequest.getMode();
        String str = "max_count";
        String str2 = "" + paymentRequest.getVersion();
        String str3 = "sportsType";
        if (mode < 1) {
            AppUtils.showToast(this, "Team is already full.");
            return;
        } else if (i > 0) {
            // league_id carries getVersion, league_type the isSandbox flag and max_count the
            // getBeneficiaryName value, which onResponse2 fills from multi_joined and max_teams.
            Intent intent = new Intent(this, TeamSelectionActivity.class);
            intent.putExtra("league_id", str2);
            intent.putExtra("league_type", "" + paymentRequest.isSandbox());
            intent.putExtra(str, "" + paymentRequest.getBeneficiaryName());
            startActivityForResult(intent, 103);
            overridePendingTransition(R.anim.activity_in_from_right,  R.anim.activity_none);
            return;
        } else {
            Intent intent2 = new Intent(this, CreateTeamNewAcitvity.class);
            intent2.putExtra(str3, this.sportsType);
            AllLeageActivity.this.startActivityForResult(intent2, 104);
            overridePendingTransition(R.anim.activity_in_from_right,  R.anim.activity_none);
            return;
        }
    }



    /**
     * Shows the join summary: total balance, cashBonusAmount, the fee of selectedLeague and the
     * amount d passed in, which callers supply as bonusAmount. The dialog is stored in this.dialog
     * so the join response can close it.
     */
    public void showJoinConfirmDialog(String str, double d) {
        int i = R.layout.join_contest_confirmaation;
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(i);
        TextView textView = this.dialog.findViewById(R.id.allocated);
        StringBuilder stringBuilder = new StringBuilder();
        String str2 = "₹ ";
        stringBuilder.append(str2);
        stringBuilder.append(UserSession.getInstance().getTotalBalance());
        textView.setText(stringBuilder.toString());
        textView = dialog.findViewById(R.id.refer);
        stringBuilder = new StringBuilder();

        stringBuilder.append(str2);
        stringBuilder.append(this.cashBonusAmount);
        textView.setText(stringBuilder.toString());
        textView = this.dialog.findViewById(R.id.winning);
        stringBuilder = new StringBuilder();
        stringBuilder.append(str2);
        stringBuilder.append(Double.parseDouble(this.selectedLeague.getProductCode()));
        textView.setText(stringBuilder.toString());
        textView = dialog.findViewById(R.id.taxes);
        stringBuilder = new StringBuilder();
        stringBuilder.append(str2);
        stringBuilder.append(d);
        textView.setText(stringBuilder.toString());
        Button button2 = (Button) this.dialog.findViewById(R.id.confirm);
        String finalStr = str;
        // Confirm posts team_id, league_id, user_id, league_type, a timestamp as txn_id and the
        // fee as amount, with type 2 so onResponse2 treats the reply as a join.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = finalStr;
                String str2 = "" + AllLeageActivity.this.selectedLeague.getVersion();
                String str3 = "" + UserSession.getInstance().getUserId();
                String tokenType = AllLeageActivity.this.selectedLeague.getTokenType();
                String str4 = "" + AppUtils.getTimestamp();
                String str5 = "" + AllLeageActivity.this.selectedLeague.getProductCode();
                String str6 = "team_id=" + str + "&league_id=" + str2 + "&user_id=" + str3 + "&league_type=" + tokenType + "&txn_id=" + str4 + "&amount=" + str5;
                AllLeageActivity activity = AllLeageActivity.this;
                new WebServiceCaller(activity, "https://game-portal.example/webservices/contests/contest_joined.php", 2, str6, true, (WebServiceCaller.ResponseCallback) activity).execute();
            }
        });
        ((Button) this.dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only toasts and closes the dialog; nothing is sent.
                Toast.makeText(AllLeageActivity.this, "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
                AllLeageActivity.this.dialog.dismiss();
            }
        });
        this.dialog.show();
    }


    /**
     * Shown when a contest list yields no types. Back presses and outside taps do not close it;
     * tapping the message closes the dialog and finishes this activity.
     */
    public void showNoContestsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        getWindow().setSoftInputMode(20);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.dailog_invalid_contest);
        ((TextView) dialog.findViewById(R.id.message)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllLeageActivity.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the wallet breakdown from UserSession: total balance, cash bonus, referral cash, added
     * cash and winnings, as last stored by a contest-list or join response.
     */
    public void showAddCashDialog() {
        int i = R.layout.add_cash;
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(i);
        TextView textView = this.dialog.findViewById(R.id.add_cash_total);
        StringBuilder stringBuilder = new StringBuilder();
        String str = "₹ ";
        stringBuilder.append(str);
        stringBuilder.append(UserSession.getInstance().getTotalBalance());
        textView.setText(stringBuilder.toString());
        textView = this.dialog.findViewById(R.id.Bonus);
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(UserSession.getInstance().getCashBonus());
        textView.setText(stringBuilder.toString());
        textView = this.dialog.findViewById(R.id.Referral);
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(UserSession.getInstance().getReferralCash());
        textView.setText(stringBuilder.toString());
        textView = this.dialog.findViewById(R.id.Cash);
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(UserSession.getInstance().getAddCash());
        textView.setText(stringBuilder.toString());
        textView = this.dialog.findViewById(R.id.add_cash_winning);
        stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(UserSession.getInstance().getWinningAmount());
        textView.setText(stringBuilder.toString());
        ((Button) this.dialog.findViewById(R.id.addCash)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add Cash opens AddCashActivity with an empty amount and the add-cash request
                // code, so its result lands in the same onActivityResult branch as a shortfall
                // top-up.
                AllLeageActivity.this.dialog.dismiss();
                Intent intent = new Intent(AllLeageActivity.this, AddCashActivity.class);
                intent.putExtra("amount", "");
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, AllLeageActivity.this.requestCodeAddCash);
            }
        });
        ((Button) this.dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllLeageActivity.this.dialog.dismiss();
            }
        });
        this.dialog.show();
    }
    /**
     * Fetches the prize split for one contest, passing getVersion as contest_id. Its own callback
     * handles the reply, so onResponse2 is not involved. On status 200 each winner_breakup entry
     * becomes a WinnerBreakup in a list local to the callback, and a JsonException only prints its
     * stack trace.
     */
    public void loadWinnerBreakup(final PaymentRequest paymentRequest) {
        String str3 = "" + paymentRequest.getVersion();
        String str = "contest_id=" + str3;
        new WebServiceCaller(this, "https://game-portal.example/webservices/contests/get_winner_breakup.php?" + str, 2, "", true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int type) {
                try {
                    String str = "id";
                    String balance = response.getString("status");
                    if (balance.equalsIgnoreCase("200")) {

                        JsonArray arrayObject = response.getJsonArray("winner_breakup");
                        ArrayList arrayList = new ArrayList();
                        WinnerBreakup modelWinnerBreakups;
                        for (int a = 0; a < arrayObject.length(); a++) {
                            JsonObject jsonObject = arrayObject.getJsonObject(a);
                            int balance2 = jsonObject.getInt(str);
                            String balance3 = jsonObject.getString("ranks");
                            String balance4 = jsonObject.getString("percent");
                            String balance5 = jsonObject.getString("amount");
                            modelWinnerBreakups = new WinnerBreakup(balance2, "", balance3, balance4, balance5);
                            arrayList.add(modelWinnerBreakups);
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * Handles both requests this activity sends through itself: type 1 rebuilds all contest data
     * from scratch and type 2 processes a join. Any exception is logged, and in every case the
     * popular_view container then gets a new AllLeaguesFragment.
     */
    @Override
    public void onResponse2(JsonObject response, int type) {
        try {
            String league_msg;
            String league_status;
            if (type == 1) {
                String str2 = "image";
                // All lists and maps are cleared first so a reload does not add to the previous
                // response's contests.
                this.leagueTypes.clear();
                groupsByType.clear();
                this.groupsByTypeMap.clear();
                this.currentGroupPreview.clear();
                this.allContests.clear();
                this.currentGroup.clear();
                UserSession.getInstance().setReferralCash("" + response.getDouble("referral_bonus"));
                UserSession.getInstance().setAddCash("" + response.getDouble("add_cash"));
                UserSession.getInstance().setCashBonus("" + response.getDouble("cash_bonus"));
                UserSession.getInstance().setWinningAmount("" + response.getDouble("cash_winning"));
                this.isPrivateContest = response.getBoolean("private_contest");

                JsonArray jSONArray = response.getJsonArray("league");
                String str3 = "type";
                String currentLeagueType = "";
                for (int i = 0; i < jSONArray.length(); i++) {
                    JsonObject jsonObject = jSONArray.getJsonObject(i);
                    int id = jsonObject.getInt("id");
                    String match_id = jsonObject.getString("match_id");
                    String type_name = jsonObject.getString(str3);
                    String type_name_string = jsonObject.getString("type_name");
                    Log.v(this.logTag,"::::Type Name"+type_name_string);
                    String top_prize = jsonObject.getString("top_prize");
                    String max_team = jsonObject.getString("max_teams");
                    String winners = jsonObject.getString("winners");
                    String winning_amount = jsonObject.getString("winning_amount");
                    int contest_size = jsonObject.getInt("contest_size");
                    String league_message = jsonObject.getString("winner");
                    String league_message2 = jsonObject.getString("winning_amount_str");
                    int league_message3 = jsonObject.getInt("entry_fees");
                    boolean multi_joined = jsonObject.getInt("multi_joined") == 1;
                    boolean auto_adjust = jsonObject.getInt("auto_adjust") == 1;
                    boolean cancel = jsonObject.getInt("cancel_contest") == 0;
                    boolean is_joined = jsonObject.getBoolean("is_joined");
                    int spotleft = jsonObject.getInt("spot_left");
                    int join_id = jsonObject.getInt("joined_id");
                    double max_cash_bonus_used = jsonObject.getDouble("max_cash_bonus_used");
                    double refbonus = jsonObject.getDouble("max_referral_bonus_used");
                    String title_name = jsonObject.getString("league_name");
                    league_msg = jsonObject.getString("slug");
                    int entryfee = jsonObject.getInt("entry_fees_discount");
                    league_status = jsonObject.getString(str2);

                    // Server fields go into PaymentRequest setters by position, not by name. For
                    // example, max_cash_bonus_used goes to setTaxAmount and
                    // max_referral_bonus_used to setDiscount, and prepareJoinContest later hands
                    // both to UserSession.
                    PaymentRequest leagueData = new PaymentRequest(id, match_id, title_name, type_name, "" + winning_amount, league_message, "" + league_message3, spotleft, contest_size, is_joined);
                    leagueData.setErrorCode(join_id);
                    leagueData.setTaxAmount(max_cash_bonus_used);
                    leagueData.setDiscount(refbonus);
                    leagueData.setVerified(auto_adjust);
                    leagueData.setSandbox(multi_joined);
                    leagueData.setCurrency(league_msg);
                    leagueData.setMobileNumber(league_status);
                    leagueData.setTransactionType(top_prize);
                    leagueData.setDeviceId(league_message2);
                    leagueData.setBeneficiaryName(max_team);
                    leagueData.setBankCode(winners);
                    leagueData.setCancellable(cancel);
                    leagueData.setUserAgent(type_name_string);
                    leagueData.setPayeeVpa(winners);
                    leagueData.setRetryLimit(entryfee);

                    // With a discounted fee, the original fee moves to payerName and productCode
                    // becomes the discount; prepareJoinContest and the join request both charge
                    // productCode.
                    if (entryfee > 0) {
                        leagueData.setPayerName("" + league_message3);
                        leagueData.setProductCode("" + entryfee);
                    }
                    String leagueType = type_name;

                    // Contests arrive ordered by type; close the previous group when the type changes.
                    if (!currentLeagueType.equals(leagueType)) {
                        // Closing a run: for types A, A, B, the change at index 2 stores A's two
                        // contests in both maps and starts new lists for B. The first contest only
                        // updates currentLeagueType, because the group is still empty. A type that
                        // shows up again later replaces its earlier lists in the maps, and
                        // leagueTypes names it twice.
                        if (this.currentGroup.size() > 0) {
                            this.leagueTypes.add(currentLeagueType);
                            groupsByType.put(currentLeagueType, this.currentGroup);
                            String str14 = currentLeagueType;
                            this.groupsByTypeMap.put(str14, this.currentGroupPreview);
                            this.currentGroup = new ArrayList();
                            this.currentGroupPreview = new ArrayList();
                        }
                        currentLeagueType = leagueType;
                    }
                    this.allContests.add(leagueData);
                    // Only the first maxGroupSize contests of a run enter the preview, while every
                    // contest enters currentGroup.
                    if (this.currentGroupPreview.size() < this.maxGroupSize) {
                        this.currentGroupPreview.add(leagueData);
                    }
                    this.currentGroup.add(leagueData);
                    // No type change follows the final contest, so its run is stored here; with an
                    // empty array the loop never runs and leagueTypes stays empty.
                    if (jSONArray.length() - 1 == i) {
                        this.leagueTypes.add(currentLeagueType);
                        this.groupsByTypeMap.put(currentLeagueType, this.currentGroupPreview);
                        groupsByType.put(currentLeagueType, this.currentGroup);
                    }
                }
                this.contestJoinedCount = response.getInt("contest_joined");
                this.teamCount = response.getInt("team_count");
                // No types means the response held no contests, which leads to the no-contests
                // dialog.
                if (this.leagueTypes.size() == 0) {
                    showNoContestsDialog();
                }
            } else {
                // Join reply: on status 200 the wallet figures are refreshed, the league is
                // flagged through setDebugMode, a joined-contest counter on NewLeagueActivity is
                // increased and the list reloads. The server message is toasted and this.dialog
                // dismissed whatever the status.
                if (type == 2) {
                    league_msg = response.getString("status");
                    league_status = response.getString("msg");
                    if (league_msg.equalsIgnoreCase("200")) {
                        UserSession.getInstance().setReferralCash("" + response.getDouble("referral_bonus"));
                        UserSession.getInstance().setAddCash("" + response.getDouble("add_cash"));
                        UserSession.getInstance().setCashBonus("" + response.getDouble("cash_bonus"));
                        UserSession.getInstance().setWinningAmount("" + response.getDouble("cash_winning"));
                        PaymentRequest paymentRequest = this.selectedLeague;
                        paymentRequest.setDebugMode(true);
                        NewLeagueActivity.joinedContestCount++;
                        loadContests();
                    }
                    AppUtils.showToast(this, "" + league_status);
                    this.dialog.dismiss();
                }
            }
        } catch (Exception unused2) {
            AppUtils.logDebug(">>>>>>>>>>>>>>", unused2.toString());
        }
        // Runs after both response types and after a caught exception, so the fragment is replaced
        // even when parsing failed.
        getSupportFragmentManager().beginTransaction().replace(R.id.popular_view, new AllLeaguesFragment()).commit();
    }

    /**
     * Requests the contest list for MainActivity.selectedSport and the current user with type 1;
     * the same query string goes in the URL and in the request body.
     */
    public void loadContests() {
        String str = "match_id=" + MainActivity.selectedSport + "&user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(this, "https://game-portal.example/webservices/contests/get_contests.php?" + str, 1, str, true, (WebServiceCaller.ResponseCallback) this).execute();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the timer subscription so ticks no longer write into this activity's
        // views.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action_alarm item opens the wallet dialog; the event still goes to the superclass,
        // whose return value is used.
        if (menuItem.getItemId() == R.id.action_alarm) {
            showAddCashDialog();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
