/*
 * Loads the user's contests for game 3, shows them in an expandable list under a single unnamed
 * group, and drives the join and create flows from their rows. Loading starts in onViewCreated and
 * repeats every two seconds while the fragment is resumed. Each list response reaches onResponse
 * with code 1, which clears and refills the shared lists, stores wallet figures in UserSession and
 * refreshes the adapter; the adapter then calls bindGroup and bindChild per row. Joining runs
 * onJoinClick, then prepareJoin, which stops at the add-cash screen or continues to
 * showJoinConfirmDialog and joinContest, whose answer reaches onResponse with code 2 and triggers
 * a reload. Fields such as selectedContest, pendingTeamId, shortfall and dialog carry state
 * between these steps and onActivityResult.
 */
package app.contest;

import app.adapter.GroupedExpandableAdapter;

import app.binding.TwoTextBinding;
import app.binding.DetailPanelBinding;
import app.binding.SwipeListBinding2;

import app.model.UserSession;
import app.model.WinnerBreakup;
import app.model.PaymentRequest;
import app.model.MatchInfo;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.util.WebServiceCaller;
import app.util.TimeLeftFormatter;
import app.util.AdEventLogger;

import app.adapter.ListRecyclerAdapter;

import app.disposables.CompositeDisposable;

import app.api.ApiClient;
import app.functions.Consumer;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.AllLeageActivity;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.CreateContestActivity;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.InviteContestActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.NumberGameActivity;
import com.torlaro.android.activity.ViewMoreLeagueActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Contest list: loads leagues from the server, shows them in an expandable list and a recycler list,
 * refreshes them periodically while visible, and handles joining with wallet checks and the
 * create/invite bottom sheet.
 */
public class ContestListFragment3 extends Fragment implements
        View.OnClickListener, WebServiceCaller.ResponseCallback, GroupedExpandableAdapter.ExpandableBinder, ListRecyclerAdapter.ItemClickListener {

    /**
     * Static, so every instance shares one value; each list response overwrites it from
     * team_count, and the create sheet reads it to decide whether a team must be created before a
     * private contest.
     */
    public static int teamCount;
    /**
     * Static; set from contest_joined on every list response and read in onClick, where zero shows
     * a snackbar instead of opening the joined-contests screen.
     */
    public static int joinedCount;

    /**
     * When non-null, onActivityResult pops its back stack before handling request codes 101 to
     * 104.
     */
    public FragmentManager teamFragment;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Passed unchanged as the slab_id extra to the team, contest and invite screens opened from
     * the create sheet.
     */
    public String slabId = "";
    /**
     * Copied from MainActivity.selectedSport in onViewCreated and written back there when the
     * invite screen returns with request code 105.
     */
    String matchId;
    /**
     * Static, so a change made by one instance is seen by all; sent as the type extra to the
     * create and invite screens.
     */
    public static String matchType = "FULL_MATCH";
    MatchInfo matchInfo;
    /**
     * Request codes compared in onActivityResult; 103, 104 and 105 are used there as literals
     * instead of fields.
     */
    public final int requestCreateTeam = 101;
    public final int requestAddCash = 102;

    /**
     * Inflated in onCreateView; every method that touches a view goes through it, so those methods
     * need the view to exist first.
     */
    SwipeListBinding2 binding;
    /**
     * Text of the recent_dice_details array from the last list response, forwarded to the game
     * screen as recent_value.
     */
    public String recentValue = "";

    /**
     * Passed to showCreateOptionsSheet, where false makes the create row show a toast instead of
     * opening a screen.
     */
    public Boolean privateContestAllowed = false;

    /**
     * Group titles given to the expandable adapter; after a non-empty list response it holds one
     * entry, the empty string.
     */
    ArrayList groupNames = new ArrayList<>();
    /**
     * Each list response adds every parsed contest to this list, to contestList, to allContests
     * and to featuredContests, so the same objects are reachable from all four.
     */
    public List joinedContests = new ArrayList<>();
    List contestList = new ArrayList<>();
    /**
     * Maps the group name to contestList; bindGroup reads the size of that list to decide whether
     * the view-more row shows.
     */
    public HashMap contestsByGroup = new HashMap<>();
    /**
     * Maps the group name to allContests; this is the map handed to the expandable adapter.
     */
    HashMap groupChildren = new HashMap<>();

    List allContests = new ArrayList<>();
    /**
     * The single current tooltip; showTooltip replaces it, and each delayed dismiss closes
     * whichever tooltip is current at that moment.
     */
    PopupWindow tooltipPopup;
    private int visibleChildLimit = 3; // Groups with more children than this enable the view-more row
    /**
     * Backs the recycler adapter built in onViewCreated.
     */
    ArrayList featuredContests = new ArrayList<>();
    private GroupedExpandableAdapter contestAdapter;
    private ListRecyclerAdapter leagueAdapter;

    private String firstArgument;
    private String secondArgument;
    /**
     * Kept across pauses so polling can be restarted on the same thread; it is replaced only after
     * onDestroy shuts it down.
     */
    private ScheduledExecutorService refreshExecutor;
    /**
     * Non-null and not cancelled while polling is active; startAutoRefresh uses this to avoid
     * scheduling a second poll.
     */
    private ScheduledFuture refreshTask;
    private TimeLeftFormatter timeFormatter;
    /**
     * Overwritten with the image address of the last group bound; a malformed address leaves the
     * previous value in place.
     */
    private URI imageUri;
    private String searchText = "";
    private int defaultTeamId;


    /**
     * Contest the user is currently joining.
     */
    public PaymentRequest selectedContest;
    /**
     * Usable amount computed in prepareJoin from the entry fee and discount, shown as the usable
     * bonus and subtracted from the payable amount in the confirm dialog.
     */
    double potentialWinnings;
    /**
     * Amount shown on the pay button; prepareJoin sets it, and showJoinConfirmDialog may replace
     * it before display.
     */
    double cashToUse;
    /**
     * Shared by the join confirm and wallet dialogs; onResponse code 2 dismisses whichever of the
     * two was created last.
     */
    private Dialog dialog = null;
    /**
     * Value of {@code is_team_name_update} from the last contest list response; "0" means the team name must be set first.
     */
    public String teamNameUpdate = "";

    public ContestListFragment3() {
    }

    /**
     * Sent as the from extra when add cash or the joined-contests screen is opened.
     */
    String logTag = "NewLeagueActivity";
    /**
     * True between onResume and onPause; refreshWhenVisible checks it, so polls that fire while
     * paused send no request.
     */
    private boolean isVisibleToUser = false;
    /**
     * Amount prepareJoin asks the add-cash screen for; more than 1 stops the join there.
     */
    double requiredCash = 0;
    /**
     * Entry total minus the usable amount, clamped to zero; becomes the payable amount in the
     * confirm dialog, also after returning from add cash.
     */
    double shortfall = 0;
    /**
     * Team ids saved when prepareJoin goes to add cash, so the returning result can reopen the
     * confirm dialog for the same teams.
     */
    private String pendingTeamId = "";
    /**
     * Usable amount for the whole entry total, shown on one of the confirm dialog lines.
     */
    double bonusAmount = 0;
    String sportsType;
    /**
     * Collects the countdown subscriptions that bindChild adds on every bind; disposed once in
     * onDestroy.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();


    /**
     * Posts the join request; the answer arrives in {@link #onResponse} with request code 2.
     */
    private void joinContest(String params) {
        // Parameters go in the request body; request code 2 routes the answer to the join branch
        // of onResponse.
        new WebServiceCaller(getActivity(), "https://api.example/webservices/contests/contest_joined.php", 2, params, true, this).execute();
    }

    /**
     * Works out the payable amount for the selected contest and the given comma separated team ids.
     * Opens {@link AddCashActivity} when the wallet is short, otherwise shows the join confirmation dialog.
     */
    private void prepareJoin(String teamGivenId) {
        // An empty string still splits into one element, so the join from onJoinClick counts as
        // one team; "5,8" counts as two.
        String[] moves = teamGivenId.split(",");

        // getPayerName holds the entry_fees text that onResponse passes to setPayerName, so this
        // is the usable amount for one entry with the contest discount.
        potentialWinnings = UserSession.getInstance().calculateUsableAmount(Double.valueOf(selectedContest.getPayerName()),
                0, selectedContest.getDiscount());

        // getPayerVpa and getPayerName must both parse as whole numbers here, otherwise
        // Integer.valueOf throws NumberFormatException.
        if (selectedContest.getPayerVpa() != null) {
            cashToUse = Integer.valueOf(selectedContest.getPayerVpa()) - Integer.valueOf(selectedContest.getPayerName());
        } else {
            cashToUse = 0;
        }
        double payable = 0;
        // A nonzero getExpiryMinutes selects a per-team price split; zero selects the wallet path
        // below.
        if (selectedContest.getExpiryMinutes() != 0) {

            // Example: getExpiryMinutes 3 with one team gives 3 - 1 = 2 and then 3 - 2 = 1, so
            // payable is 1 × the entry fee and cashToUse matches it.
            if (selectedContest.getExpiryMinutes() > moves.length) {
                double findExpiryMinutes = selectedContest.getExpiryMinutes() - moves.length;
                double deliveredMoves = selectedContest.getExpiryMinutes() - findExpiryMinutes;
                double yourMI = Double.valueOf(selectedContest.getPayerVpa());
                yourMI = Double.valueOf(selectedContest.getPayerName());
                payable = deliveredMoves * yourMI;
                cashToUse = payable;
            } else {
                // Example: getExpiryMinutes 2, three teams, entry fee 10 and getPayerVpa 15 give
                // cashToUse 2 × 10 = 20 and payable (3 - 2) × 15 + 20 = 35.
                double yourMI = Double.valueOf(selectedContest.getPayerName());
                double ff1 = (double) (selectedContest.getExpiryMinutes());
                cashToUse = ff1 * yourMI;
                double ff23 = (double) (moves.length - selectedContest.getExpiryMinutes());
                payable = ff23 * Double.valueOf(selectedContest.getPayerVpa()) + (cashToUse);
            }
        } else {
            // Example: fee 50 and two teams give a total of 100; if the usable balance is 40,
            // requiredCash is 60 and the add-cash screen opens.
            double entryFee = Double.valueOf(selectedContest.getPayerName());
            double finalPayable = moves.length * entryFee;
            requiredCash = finalPayable - UserSession.getInstance().calculateUsableBalance(finalPayable, selectedContest.getTaxAmount(), 0);
            shortfall = finalPayable - UserSession.getInstance().calculateUsableAmount(finalPayable, selectedContest.getTaxAmount(), 0);
            bonusAmount = UserSession.getInstance().calculateUsableAmount(finalPayable, selectedContest.getTaxAmount(), 0);
            // Negative when the usable amount exceeds the total; clamped so the dialog never shows
            // a negative payable.
            if (shortfall < 0) {
                shortfall = 0;
            }
            // Only a gap above 1 redirects; a gap of exactly 1 or less continues to the confirm
            // dialog.
            if (requiredCash > 1) {
                pendingTeamId = teamGivenId;
                Intent i = new Intent(getActivity(), AddCashActivity.class);
                i.putExtra("amount", requiredCash);
                i.putExtra("from", logTag);
                // The result comes back with requestAddCash; onActivityResult then calls
                // showJoinConfirmDialog with pendingTeamId and shortfall, but only if the result
                // carries an Intent.
                startActivityForResult(i, requestAddCash);
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            }
            // On the wallet path the dialog receives the clamped shortfall as the payable amount.
            payable = shortfall;
        }
        showJoinConfirmDialog(teamGivenId, payable);
    }

    /**
     * Does nothing when no tooltip has been shown or the current one is already closed.
     */
    private void dismissTooltip() {
        if (tooltipPopup != null && tooltipPopup.isShowing()) {
            tooltipPopup.dismiss();
        }
    }


    /**
     * Shows the amounts for the join and posts the join request when the user confirms.
     */
    private void showJoinConfirmDialog(String s, double payable) {
        // Example: payable 35 and potentialWinnings 5 give 30, shown on the second amount line.
        double deduct_from_winning = payable - potentialWinnings;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.join_confrim_in_bonus);
        TextView textView = (TextView) dialog.findViewById(R.id.btnPayAmount);
        // Each amount is shown with two decimals after the rupee sign, so 20 becomes "20.00".
        textView.setText("\u20B9 " + String.format("%.2f", cashToUse));
        TextView usableBonusText = (TextView) dialog.findViewById(R.id.usable_bonus_text);
        usableBonusText.setText("\u20B9 " + String.format("%.2f", potentialWinnings));
        TextView btnSelectBalance = (TextView) dialog.findViewById(R.id.btnSelectBalance);
        Double totalBalance = UserSession.getInstance().getTotalBalance();
        double totalBalance1 = totalBalance.doubleValue();
        btnSelectBalance.setText("\u20B9 " + String.format("%.2f", totalBalance));
        TextView btnSelectAmount1 = (TextView) dialog.findViewById(R.id.btnSelectAmount1);
        btnSelectAmount1.setText("\u20B9 " + String.format("%.2f", bonusAmount));
        TextView btnSelectAddCash = (TextView) dialog.findViewById(R.id.btnSelectAddCash);


        // A getPayerVpa other than null or "0" replaces cashToUse with getPayerVpa minus the entry
        // fee; "60" and "50" show 10.00 on the pay button.
        if (selectedContest.getPayerVpa() != null && !selectedContest.getPayerVpa().equalsIgnoreCase("0")) {
            btnSelectAddCash.setText("\u20B9 " + String.format("%.2f", Double.valueOf(selectedContest.getPayerVpa())));
            cashToUse = Double.valueOf(selectedContest.getPayerVpa()) - Double.valueOf(selectedContest.getPayerName());
            textView.setText("\u20B9 " + String.format("%.2f", cashToUse));
        } else {
            btnSelectAddCash.setText("\u20B9 " + String.format("%.2f", Double.valueOf(selectedContest.getPayerName())));
        }
        TextView btnSelectAmount2 = (TextView) dialog.findViewById(R.id.btnSelectAmount2);
        btnSelectAmount2.setText("\u20B9 " + String.format("%.2f", deduct_from_winning));

        dialog.findViewById(R.id.btnOk).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // s is the comma-separated team id text that prepareJoin received.
                        String teamIdToUse = s;

                        String league_id_to_use = "" + selectedContest.getVersion();
                        String user_id_to_use = "" + UserSession.getInstance().getUserId();
                        String league_type_to_use = selectedContest.getTokenType();
                        String amount_to_use = "" + selectedContest.getPayerName();
                        // amount carries the single entry fee text from getPayerName, not the
                        // payable value computed in prepareJoin.
                        String params = "team_id=" + teamIdToUse + "&league_id=" + league_id_to_use + "&user_id=" + user_id_to_use
                                + "&league_type=" + league_type_to_use + "&amount=" + amount_to_use;
                        // This click leaves the dialog open; onResponse code 2 dismisses it after
                        // showing the server message.
                        joinContest(params);
                    }
                }
        );
        dialog.findViewById(R.id.btnCancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
                        // Cancelling sends nothing and leaves selectedContest set.
                        dialog.dismiss();
                    }
                }
        );

        dialog.show();
    }

    /**
     * Reloads the contests only while the fragment is visible.
     */
    private void refreshWhenVisible() {
        // Runs on the executor thread started by startAutoRefresh, not on the main thread.
        if (isVisibleToUser) {
            loadContests();
        }
    }

    /**
     * Hook called after the contest list changed; currently does nothing.
     */
    public static void onListUpdated() {
    }

    /**
     * Shows a tooltip popup below {@code anchor}; tapping it dismisses it.
     */
    private void showTooltip(View anchor, String message) {
        // Closing the previous popup first keeps at most one tooltip on screen.
        dismissTooltip();
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tooltip, null);
        TextView text = layout.findViewById(R.id.tooltip_text);
        text.setText(message);
        text.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissTooltip();
                    }
                }
        );
        // Sized to its content and placed below the anchor; the only built-in way to close it is
        // tapping the text or the delayed dismiss in bindChild.
        tooltipPopup = new PopupWindow(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tooltipPopup.showAsDropDown(anchor);

    }

    /**
     * Starts polling the contest list every 2 seconds unless a poll is already scheduled.
     */
    private void startAutoRefresh() {
        // Creates a new thread after onDestroy has shut the old one down; otherwise the existing
        // executor is reused.
        if (refreshExecutor == null || refreshExecutor.isShutdown()) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // A live task is left alone, so repeated calls never stack polls; a task cancelled by
        // stopAutoRefresh is replaced.
        if (refreshTask == null || refreshTask.isCancelled()) {
            // Zero initial delay means one load right away, then one every two seconds; if a run
            // throws, the executor suppresses all later runs of this task.
            refreshTask = refreshExecutor.scheduleAtFixedRate(() -> refreshWhenVisible(), 0L, 2L, TimeUnit.SECONDS);
        }
    }

    private void stopAutoRefresh() {
        if (refreshTask != null) {
            // cancel(true) interrupts a poll that is running; the executor stays alive so
            // startAutoRefresh can schedule on it again.
            refreshTask.cancel(true);
        }
    }

    /**
     * Shows the wallet balances with an option to add cash.
     */
    private void showWalletDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_add_cash);
        TextView textView = (TextView) dialog.findViewById(R.id.btnBalance);
        // Wallet figures are shown as the raw UserSession values without the two-decimal
        // formatting of the confirm dialog.
        textView.setText("\u20B9 " + UserSession.getInstance().getTotalBalance());
        TextView btnCashBonus = (TextView) dialog.findViewById(R.id.btnCashBonus);
        btnCashBonus.setText("\u20B9 " + UserSession.getInstance().getCashBonus());
        TextView btnReferralCash = (TextView) dialog.findViewById(R.id.btnReferralCash);
        btnReferralCash.setText("\u20B9 " + UserSession.getInstance().getReferralCash());
        TextView btnAddCash = (TextView) dialog.findViewById(R.id.btnAddCash);
        btnAddCash.setText("\u20B9 " + UserSession.getInstance().getAddCash());
        TextView btnWinningAmount = (TextView) dialog.findViewById(R.id.btnWinningAmount);
        btnWinningAmount.setText("\u20B9 " + UserSession.getInstance().getWinningAmount());
        dialog.findViewById(R.id.btnAddCash_1).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // This result returns through the same requestAddCash branch of
                        // onActivityResult that the join flow uses.
                        Intent i = new Intent(getActivity(), AddCashActivity.class);
                        i.putExtra("amount", "");
                        i.putExtra("from", "NewLeagueActivity");
                        startActivityForResult(i, requestAddCash);
                    }
                }
        );
        dialog.findViewById(R.id.btnCancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Asks for the team name first when it is not set; otherwise starts the join flow for {@code contest}.
     */
    public void onJoinClick(PaymentRequest contest) {
        // The flag comes from is_team_name_update; reloading after the edit dialog fetches its new
        // value before the next join attempt.
        if (teamNameUpdate.equalsIgnoreCase("0")) {
            AppUtils.showEditTeamDialog(getActivity());
            loadContests();
        } else {
            selectedContest = contest;
            // Uses the same getMode() < 1 test that bindChild uses to label a row League Full.
            if (contest.getMode() < 1) {
                AppUtils.showToast(getActivity(), "Team is already full.");
            } else {
                // The empty team id text counts as one entry in prepareJoin.
                prepareJoin("");
            }
        }
    }


    /**
     * Bottom sheet with "create" and "invite" rows.
     */
    private void showCreateOptionsSheet(Boolean privateContestAllowed) {
        BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(getActivity());
        bottomSheetDialog.getDismissWithAnimation();

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_add_team, null);
        bottomSheetDialog.setContentView(sheetView);

        // The window exists only after setContentView, so the animation style is applied after it.
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimation);


        LinearLayout createButton = (LinearLayout) bottomSheetDialog.findViewById(R.id.layoutTeamCreate);
        LinearLayout inviteButton = (LinearLayout) bottomSheetDialog.findViewById(R.id.layoutTeamInvite);

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // This parameter shadows the field of the same name; onClick always passes the
                // field.
                if (privateContestAllowed) {
                    // With no teams the user creates one first; onActivityResult with
                    // requestCreateTeam then opens the contest screen with the new team id.
                    if (teamCount < 1) {
                        Intent i = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                        i.putExtra("type", matchType);
                        i.putExtra("slab_id", slabId);
                        i.putExtra("sportsType", sportsType);
                        startActivityForResult(i, requestCreateTeam);
                    } else {
                        Intent i = new Intent(getActivity(), CreateContestActivity.class);
                        // With existing teams the contest screen opens directly with team id "0".
                        i.putExtra("team_id", "" + 0);
                        i.putExtra("type", matchType);
                        i.putExtra("slab_id", slabId);
                        startActivity(i);
                    }
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    Toast.makeText(getActivity(), "You can't create more then 1 private contest.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                Intent i = new Intent(getActivity(), InviteContestActivity.class);
                i.putExtra("type", matchType);
                i.putExtra("slab_id", slabId);
                // Request code 105 makes onActivityResult restore MainActivity's statics and
                // reload, even when the result carries no Intent.
                startActivityForResult(i, 105);

                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


        // Touching outside keeps the sheet open, while the back key still cancels it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();

        // Animate the sheet content once it has been laid out
        sheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the fade run once per show, not on every later
                // layout pass.
                sheetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View overlay = bottomSheetDialog.findViewById(R.id.bottomUpLayout);
                if (overlay != null) {
                    overlay.startAnimation(
                            AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in)
                    );
                }
            }
        });
    }


    /**
     * Requests the contests of game 3 for the current user; the answer arrives in {@link #onResponse} with request code 1.
     */
    private void loadContests() {
        // The game id is fixed at 3 and the user id comes from UserSession; parameters go in the
        // query, and request code 1 selects the list branch of onResponse.
        String paramseventList = "user_id=" + UserSession.getInstance().getUserId() + "&game_id=3";
        new WebServiceCaller(getActivity(), "https://api.example/webservices/contests/get_contests.php?" + paramseventList,
                1, "", false, this).execute();
    }


    /**
     * Requests the winner breakup of {@code contest} and parses it into a local list.
     */
    public void loadWinnerBreakup(PaymentRequest contest) {
        // getVersion is the contest id; the join request sends the same value as league_id.
        int contestId = contest.getVersion();
        String paramWinnerBreakup = "contest_id=" + contestId + "";
        // This call has its own callback, so its request code 2 never reaches the join branch of
        // onResponse.
        new WebServiceCaller(getActivity(), "https://api.example/webservices/contests/get_winner_breakup.php?" + paramWinnerBreakup,
                2, "", true,
                new WebServiceCaller.ResponseCallback() {
                    @Override
                    public void onResponse(JsonObject serverResponse, int requestCode) {
                        try {
                            String status = serverResponse.getString("status");
                            // Any status other than "200" is ignored without a message.
                            if (status.equalsIgnoreCase("200")) {
                                JsonArray winerBreakDown = serverResponse.getJsonArray(
                                        "winner_breakup");
                                ArrayList<WinnerBreakup> listWinnerBreakup = new ArrayList<>();
                                for (int i = 0; i < winerBreakDown.length(); i++) {
                                    JsonObject winnerObject = winerBreakDown.getJsonObject(i);
                                    // Each entry must have id, ranks, percent and amount; a
                                    // missing key throws JsonException, which ends the loop and is
                                    // only printed.
                                    int id = winnerObject.getInt(
                                            "id");
                                    String ranks = winnerObject.getString(
                                            "ranks");
                                    String percent = winnerObject.getString(
                                            "percent");
                                    String amount = winnerObject.getString(
                                            "amount");

                                    WinnerBreakup winnerBreakup = new WinnerBreakup(id, "",
                                            ranks, percent, amount);
                                    listWinnerBreakup.add(winnerBreakup);
                                }
                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    }
                }).execute();

    }

    /**
     * Binds a row of the recycler list.
     */
    @Override
    public void onItemBind(View view, List listValues, int position, int layoutType) {
        if (layoutType == 0) {
            // Rows of type 0 are not supported by this list
            TextView titleText = (TextView) view.findViewById(R.id.titleText);
            listValues.get(position);
            throw null;
        }
        // Every layout type other than 0 is expected to hold a PaymentRequest at this position.
        PaymentRequest contest = (PaymentRequest) listValues.get(position);
        DetailPanelBinding binding = DetailPanelBinding.bind(view);

        binding.extraText.setText("\u20B9 " + contest.getPrizeAmount());
        binding.statusText.setText("\u20B9" + contest.getTransactionType());
        binding.upToText.setText("Upto " + contest.getUserAgent());
        binding.subtitleLabel.setText(contest.getBankCode() + "");
        binding.noteText.setText(contest.getNote());
        binding.actionButton.setText("\u20B9 " + contest.getPayerName());
        binding.valueText.setText(contest.getMaxRetries() + " Spots");
        binding.progressBar.setMax(contest.getMaxRetries());
        // The bar shows spots taken: 100 spots with 30 left (getMode) give progress 70.
        int join_count = contest.getMaxRetries() - contest.getMode();

        binding.progressBar.setProgress(join_count);

        // MEGA contests get a purple left strip; every other token type gets green.
        if (contest.getTokenType().equalsIgnoreCase("MEGA"))
            binding.leftRow.setBackgroundColor(getResources().getColor(R.color.colorPurpleDark));
        else
            binding.leftRow.setBackgroundColor(getResources().getColor(R.color.colorGreenDark));


        // The view's original text colours are cached in its tag on first bind, so a recycled row
        // can restore them after a full row painted the label red.
        if (binding.labelText.getTag() == null)
            binding.labelText.setTag(binding.labelText.getTextColors());
        if (contest.getMode() < 1) {
            binding.labelText.setText("League Full");
            binding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.labelText.setTextColor(getResources().getColor(R.color.colorRedLight));
        } else {
            binding.labelText.setText("Only " + contest.getMode() + " spots left");
            binding.labelText.setTypeface(Typeface.create(binding.labelText.getTypeface(), Typeface.NORMAL));
            binding.labelText.setTextColor((ColorStateList) binding.labelText.getTag());
        }


        // getNote must parse as an int, else NumberFormatException; values above 1 enable the
        // winner-breakup row, so "1" leaves it disabled.
        if (Integer.parseInt(contest.getNote()) > 1) {
            binding.rightRow.setEnabled(true);
            binding.rightRow.setClickable(true);
        } else {
            binding.rightRow.setClickable(false);
            binding.rightRow.setEnabled(false);
        }
        // A positive offer shows the badge with getPayerVpa beside the entry fee on the button.
        if (contest.getOfferPercent() > 0) {
            binding.badgeRow.setVisibility(View.VISIBLE);
            binding.badgeText.setText("\u20B9 " + contest.getPayerVpa());
            binding.actionButton.setText("\u20B9 " + contest.getPayerName());
        } else {
            binding.badgeRow.setVisibility(View.GONE);
        }

        contest.getTaxAmount();
        contest.getDiscount();

        // Token type "2" hides the detail row; for others, the S or M text set below replaces the
        // A set for verified contests.
        if (contest.getTokenType().equalsIgnoreCase("2")) {
            binding.detailRow.setVisibility(View.GONE);
        } else {
            binding.detailRow.setVisibility(View.VISIBLE);
            if (contest.isVerified()) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText("A");
            } else {
                binding.timeText.setVisibility(View.GONE);
            }
            if (!contest.isSandbox()) {
                binding.timeText.setBackground(getResources().getDrawable(R.drawable.vip_right_btn_bg));
                binding.timeText.setText("S");
            } else {
                binding.timeText.setBackground(getResources().getDrawable(R.drawable.game_item_selection));
                binding.timeText.setText("M");
            }
        }

        // FREE rows keep their bottom row's space but hide its content.
        if (contest.getTokenType().equalsIgnoreCase("FREE")) {
            binding.bottomRow.setVisibility(View.INVISIBLE);
        }

        // Debug mode is switched on for selectedContest by a successful join in onResponse, so
        // joined contests show Joined or Joined+.
        if (contest.isDebugMode()) {
            if (contest.isSandbox()) {
                binding.actionButton.setText("Joined+");

                binding.actionButton.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setEnabled(true);
            } else {
                binding.actionButton.setText("Joined");

                binding.actionButton.setVisibility(View.GONE);
                binding.actionButton.setText("Joined");
                binding.actionButton.setEnabled(false);
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            binding.actionButton.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText("\u20B9 " + contest.getPayerName());
        }
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String actionButtonText = binding.actionButton.getText().toString();
                // Only the exact text Join, ignoring case, skips the join; Joined and a rupee
                // amount both go on to onJoinClick.
                if (!actionButtonText.equalsIgnoreCase("Join")) {
                    onJoinClick(selectedContest = contest);
                }
            }
        });
        binding.rightRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parsed breakup is not shown by this row.
                loadWinnerBreakup(contest);
            }
        });
    }

    /**
     * Binds a group row: expands the group, shows the view-more row when the group has more contests than
     * {@link #visibleChildLimit} and fills the league texts.
     */
    @Override
    public void bindGroup(int col, int position, View Valueview, boolean isExpanded, Object headerValue, Object childValue, int viewType) {
        // This still refers to the fragment's binding field; the local binding declared next
        // shadows it from then on.
        binding.expandableList.expandGroup(position);
        TwoTextBinding binding = TwoTextBinding.bind(Valueview);
        binding.firstContainer.setVisibility(View.GONE);


        // In a group row childValue carries the contest and headerValue the group name.
        PaymentRequest contest = (PaymentRequest) childValue;
        String group_name = (String) headerValue;


        // The view-more screen receives the contest, the static teamCount and the group name.
        binding.firstContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewMoreLeagueActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LeagueDetails", contest);
                bundle.putInt("team_count", teamCount);
                bundle.putString("groupName", group_name);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Example: five contests in the group exceed the limit of 3, so the second container shows
        // and the first container becomes clickable.
        int childrenCountInGroup = ((List) contestsByGroup.get(group_name)).size();

        if (childrenCountInGroup <= visibleChildLimit) {
            binding.secondContainer.setVisibility(View.GONE);
            binding.firstContainer.setEnabled(false);
        } else {

            binding.firstContainer.setEnabled(true);
            binding.secondContainer.setVisibility(View.VISIBLE);
        }

        String getImagePath = contest.getMerchantKey();

        try {
            // Only the URI field is updated; no view in this row is given the image.
            imageUri = new URL(getImagePath).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        binding.secondText.setText(contest.getReference());
        binding.firstText.setText(contest.getMerchantOrderId());
    }

    /**
     * Binds a contest row of the expandable list: prize, spots, tooltips, start countdown and the play buttons.
     */
    @Override
    public void bindChild(View Valueview, Object headerValue, int position) {
        // In a child row headerValue is the contest itself.
        PaymentRequest contest = (PaymentRequest) headerValue;
        DetailPanelBinding binding = DetailPanelBinding.bind(Valueview);

        binding.statusText.setText("\u20B9 " + contest.getTransactionType());
        binding.upToText.setText("Upto: " + contest.getUserAgent());
        binding.valueText.setText(contest.getMaxRetries() + " Spots");
        binding.extraText.setText("\u20B9 " + contest.getPayerMobile());
        binding.subtitleLabel.setText(contest.getBankCode() + "");
        binding.noteText.setText(contest.getNote());
        binding.progressBar.setMax(contest.getMaxRetries());
        // Same taken-spots figure as in onItemBind: max spots minus spots left.
        int join_count = contest.getMaxRetries() - contest.getMode();
        binding.progressBar.setProgress(join_count);

        // Re-enabled on every bind so a recycled row never keeps a disabled state.
        binding.rightRow.setEnabled(true);
        binding.rightRow.setClickable(true);

        contest.getTaxAmount();
        contest.getDiscount();
        // GADGET contests show the prize without the rupee sign.
        if (contest.getContestType().equalsIgnoreCase("GADGET")) {
            binding.extraText.setText(contest.getPayerMobile() + "");
        } else {
            binding.extraText.setText("\u20B9 " + contest.getPayerMobile());
            binding.statusText.setText("\u20B9 " + contest.getTransactionType());
        }

        // Same colour caching as in onItemBind, so a reused row recovers its colours after being
        // labelled full.
        if (binding.labelText.getTag() == null)
            binding.labelText.setTag(binding.labelText.getTextColors());
        if (contest.getMode() < 1) {
            binding.labelText.setText("League Full");
            binding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
            binding.labelText.setTextColor(getResources().getColor(R.color.colorRedLight));
        } else {
            binding.labelText.setText(contest.getMode() + " spots left");
            binding.labelText.setTypeface(Typeface.create(binding.labelText.getTypeface(), Typeface.NORMAL));
            binding.labelText.setTextColor((ColorStateList) binding.labelText.getTag());
        }

        // onResponse passes true to setCancellable when cancel_contest is 0, so those contests are
        // labelled Guaranteed.
        if (contest.isCancellable()) {
            binding.detailText.setText("Guaranteed");
            binding.imageFrame.setVisibility(View.VISIBLE);
        } else {
            binding.detailText.setText("");
            binding.imageFrame.setVisibility(View.GONE);
        }
        // Each click posts its own dismiss, so a tooltip opened within three seconds of an earlier
        // one can close at the earlier timer.
        binding.statusRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTooltip(v, "1st Prize - First Prize " + contest.getTransactionType());

                // Hide the tooltip after 3 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);
            }
        });

        binding.winnerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTooltip(v, "Win - " + contest.getPayeeVpa() + " Winner");

                // Hide the tooltip after 3 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);
            }
        });


        binding.topRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTooltip(v, "Upto - Joined with " + contest.getUserAgent() + " Teams");

                // Hide the tooltip after 3 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);
            }
        });
        // Verified contests show Flexible in place of Guaranteed or the empty text set above.
        if (contest.isVerified()) {
            binding.detailText.setText("Flexible");
        }
        binding.titleText.setVisibility(View.VISIBLE);
        // Update the start countdown on every timer tick
        ApiClient.getInstance().getTimer().subscribe(binding.titleText, subscriptions, new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        binding.titleText.setText(TimeLeftFormatter.formatTimeLeft(contest.getPaymentMethod()));
                        // Only a tick whose formatted text is exactly 0h 0m 59s triggers the call;
                        // other texts do not.
                        if (TimeLeftFormatter.formatTimeLeft(contest.getPaymentMethod()).equalsIgnoreCase("0h 0m 59s")) {
                            onListUpdated();
                        }
                    }
                });
        if (contest.isSandbox()) {
            binding.timeText.setBackground(getResources().getDrawable(R.drawable.game_item_selection));
            binding.timeText.setText("M");
        } else {
            binding.timeText.setBackground(getResources().getDrawable(R.drawable.vip_right_btn_bg));
            binding.timeText.setText("S");
        }

        // PRACTICE rows hide the middle, footer and detail rows and label the button Join, though
        // its click still opens the game screen.
        if (contest.getContestType().equalsIgnoreCase("PRACTICE")) {
            binding.middleRow.setVisibility(View.GONE);
            binding.bodyRow.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.detailRow.setVisibility(View.GONE);
            binding.actionButton.setText("Join");
        } else {
            binding.middleRow.setVisibility(View.VISIBLE);
            binding.bodyRow.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.detailRow.setVisibility(View.VISIBLE);
            binding.actionButton.setText("\u20B9 " + contest.getPayerName());
        }

        // A positive offer resets the button text to the entry fee, overriding the Join label set
        // just above.
        if (contest.getOfferPercent() > 0) {
            binding.badgeRow.setVisibility(View.VISIBLE);
            binding.badgeText.setText("\u20B9 " + contest.getPayerVpa());
            binding.actionButton.setText("\u20B9 " + contest.getPayerName());
        } else {
            binding.badgeRow.setVisibility(View.GONE);
        }
        // The body row and the action button both open the game screen with the same contest and
        // recent values.
        binding.bodyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NumberGameActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable("LeagueDetails", contest);
                bundle.putString("recent_value", recentValue);

                intent.putExtras(bundle);


                startActivity(intent);
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NumberGameActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable("LeagueDetails", contest);
                bundle.putString("recent_value", recentValue);

                intent.putExtras(bundle);


                startActivity(intent);
            }
        });

    }

    /**
     * Request code 1: contest list; stores wallet values and rebuilds all contest lists.
     * Request code 2: join result; on success stores wallet values, marks the contest joined and reloads.
     */
    @Override
    public void onResponse(JsonObject serverResponse, int requestCode) {
        try {

            if (requestCode == 1) {
                // The pull-to-refresh spinner stops as soon as a list response arrives, before
                // parsing can fail.
                binding.swipeRefresh.setRefreshing(false);
                // Every list is cleared first, so the new response replaces the old data instead
                // of adding to it.
                groupNames.clear();
                contestsByGroup.clear();
                groupChildren.clear();
                allContests.clear();
                joinedContests.clear();
                contestList.clear();
                featuredContests.clear();

                // Wallet figures are stored in UserSession as text, read later by the wallet
                // dialog and the join price checks.
                UserSession.getInstance().setReferralCash(serverResponse.getDouble("referral_bonus") + "");
                UserSession.getInstance().setAddCash(serverResponse.getDouble("add_cash") + "");
                UserSession.getInstance().setCashBonus(serverResponse.getDouble("cash_bonus") + "");
                UserSession.getInstance().setWinningAmount(serverResponse.getDouble("cash_winning") + "");
                teamNameUpdate = serverResponse.getString("is_team_name_update");
                if (privateContestAllowed) {
                    binding.secondaryButton.setEnabled(true);
                } else {
                    binding.secondaryButton.setEnabled(true);
                }
                // A missing league key throws and skips everything below, including the adapter
                // update.
                JsonArray leagueObject = serverResponse.getJsonArray("league");


                // An empty array shows the empty view, and the loop below adds no group.
                if (leagueObject.length() < 1) {
                    binding.emptyState.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyState.setVisibility(View.GONE);
                }

                binding.titleText.setText(leagueObject.length() + "");
                for (int i = 0; i < leagueObject.length(); i++) {
                    JsonObject contestObject = leagueObject.getJsonObject(i);
                    // Any missing key throws JsonException; the loop stops there, and contests
                    // parsed before it stay in the lists.
                    int contest_id = contestObject.getInt("contest_id");
                    String contestUserName = contestObject.getString(
                            "event_id");
                    String winningAmount = contestObject.getString(
                            "type");
                    String title = contestObject.getString(
                            "type");
                    String tokenType = contestObject.getString(
                            "top_prize");
                    String battleScore = contestObject.getString(
                            "max_teams");
                    String maxUpTo = contestObject.getString(
                            "winners");
                    String winnerStr = contestObject.getString(
                            "winning_amount_str");
                    String tokenWon = contestObject.getString(
                            "winning_amount");
                    int noOfUsers = contestObject.getInt(
                            "contest_size");
                    String paymentMethod = contestObject.getString(
                            "winners");
                    int amount = contestObject.getInt(
                            "entry_fees");
                    // Integer 1 flags become true and anything else false.
                    boolean productCode = contestObject.getInt(
                            "multi_joined") == 1 ? true : false;
                    boolean isstimatetTax = contestObject.getInt(
                            "auto_adjust") == 1 ? true : false;
                    // Inverted: cancel_contest 0 makes the flag true.
                    boolean cancellable = contestObject.getInt(
                            "cancel_contest") == 0 ? true : false;


                    boolean isJoined = contestObject.getBoolean(
                            "is_joined");
                    int battleSize = contestObject.getInt(
                            "spot_left");


                    int requestId = contestObject.getInt(
                            "joined_id");

                    double price = contestObject.getDouble("max_cash_bonus_used");
                    double discount = contestObject.getDouble("max_referral_bonus_used");
                    String merchantOrderId = contestObject.getString("league_name");
                    String reference = contestObject.getString("slug");
                    String merchantKey = contestObject.getString("image");
                    String expiryMinutes = contestObject.getString("contest_start_at");
                    int joined_count = contestObject.getInt("joined_count");
                    String userNumberType = contestObject.getString("user_number_type");
                    PaymentRequest contest = new PaymentRequest(contest_id, contestUserName,
                            merchantOrderId, winningAmount, "" + tokenWon, paymentMethod, "" + amount,
                            battleSize, noOfUsers, isJoined);

                    contest.setErrorCode(requestId);
                    // Stores the entry fee as text; prepareJoin and the dialogs read it back
                    // through getPayerName.
                    contest.setPayerName("" + amount);
                    contest.setStatusCode(0);
                    contest.setRequestId(userNumberType);
                    contest.setRetryLimit(joined_count);
                    contest.setTaxAmount(price);
                    contest.setDiscount(discount);
                    contest.setVerified(isstimatetTax);
                    contest.setMode(productCode);
                    contest.setCurrency(reference);
                    contest.setMobileNumber(merchantKey);
                    contest.setClientId(userNumberType);
                    // contest_start_at is stored here; bindChild passes getPaymentMethod to
                    // formatTimeLeft for the countdown.
                    contest.setPaymentMethod(expiryMinutes);
                    contest.setTransactionType(tokenType);
                    contest.setPayeeVpa(winnerStr);
                    contest.setPaymentMode(battleScore);
                    contest.setBankCode(maxUpTo);
                    contest.setCancellable(cancellable);
                    contest.setUserAgent(title);
                    contest.setDisplayType(4);

                    // The same object goes into all four lists, so setDebugMode on selectedContest
                    // is seen wherever it is listed.
                    joinedContests.add(contest);
                    allContests.add(contest);
                    contestList.add(contest);
                    featuredContests.add(contest);

                    // All contests go into a single unnamed group once the last one is parsed
                    if (leagueObject.length() - 1 == i) {
                        // groupChildren gets allContests and contestsByGroup gets contestList: two
                        // separate lists with the same contents.
                        groupNames.add("");
                        groupChildren.put("", allContests);
                        contestsByGroup.put("", contestList);
                    }
                }
                // Read after the loop; if parsing failed earlier, these statics keep their
                // previous values.
                joinedCount = serverResponse.getInt(
                        "contest_joined");
                teamCount = serverResponse.getInt(
                        "team_count");
                defaultTeamId = serverResponse.getInt(
                        "default_team_id");
                // Serialised array text, passed on unparsed to the game screen.
                recentValue = serverResponse.getJsonArray(
                        "recent_dice_details").toString();


                // The adapter receives the same list and map objects the next response will clear
                // and refill.
                contestAdapter.updateData(groupNames, groupChildren);


            } else if (requestCode == 2) {

                String status = serverResponse.getString("status");
                String msg = serverResponse.getString("msg");

                // On success the wallet figures are refreshed, the contest is marked joined and
                // the list reloads; on failure nothing changes.
                if (status.equalsIgnoreCase("200")) {
                    UserSession.getInstance().setReferralCash(serverResponse.getDouble("referral_bonus") + "");
                    UserSession.getInstance().setAddCash(serverResponse.getDouble("add_cash") + "");
                    UserSession.getInstance().setCashBonus(serverResponse.getDouble("cash_bonus") + "");
                    UserSession.getInstance().setWinningAmount(serverResponse.getDouble("cash_winning") + "");
                    // Marks the local object at once so its row shows Joined before the reload
                    // returns.
                    selectedContest.setDebugMode(true);
                    loadContests();
                }

                // The server message is shown whether the join succeeded or failed.
                AppUtils.showToast(getActivity(), "" + msg);
                // The dialog is dismissed on success and on failure
                dialog.dismiss();

            }


        } catch (Exception e) {
            // Any exception, from parsing or from a null field, is only logged; the steps after
            // this block still run.
            Log.e(">>>>", "" + e.getMessage());
            AppUtils.logDebug(">>>>>>>>>>>>>>", e.toString());
        }
        // Runs even after a failed parse, so the list redraws with whatever the lists hold.
        contestAdapter.notifyDataSetChanged();

        onListUpdated();
    }

    /**
     * Handles results of team selection (103, 104), add cash (102), team creation (101) and invite (105).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppUtils.logDebug(logTag, "::::Result Code " + resultCode);
        // Every code except 105 needs an Intent; the create-team click (code 200) returning
        // without one just returns.
        if (requestCode != 105) {
            if (data == null) {
                return;
            }
            Log.e(">>>>>>>ResultCode ", "" + requestCode);
        }
        // 104 carries an int team id and joins only when isNew_OR_Update is true.
        if (requestCode == 104) {
            if (teamFragment != null) {
                teamFragment.popBackStack();
            }
            String teamIdReceived = data.getIntExtra(
                    "team_id", 0) + "";
            boolean isNew = data.getBooleanExtra("isNew_OR_Update", false);
            if (!isNew) {
                return;
            }
            prepareJoin(teamIdReceived + "");
            return;
        } else if (requestCode == 103) {
            if (teamFragment != null) {
                teamFragment.popBackStack();
            }
            String teamIdReceived = data.getStringExtra(
                    "team_id");
            prepareJoin(teamIdReceived + "");
            return;
        } else if (requestCode == requestAddCash) {
            if (teamFragment != null) {
                teamFragment.popBackStack();
            }
            // Reopens the confirm dialog with the team ids and shortfall that prepareJoin saved
            // before opening add cash.
            showJoinConfirmDialog(pendingTeamId, shortfall);
            return;
        } else if (requestCode == requestCreateTeam) {
            if (teamFragment != null) {
                teamFragment.popBackStack();
            }
            // A new team from the create sheet goes on to the contest screen with the returned
            // team id.
            Intent i = new Intent(getActivity(), CreateContestActivity.class);
            String teamId_to_use = data.getStringExtra(
                    "team_id");
            i.putExtra("team_id", teamId_to_use);
            startActivity(i);
            return;
        } else if (requestCode == 105) {
            // Restores MainActivity's sport and settings from the values captured in
            // onViewCreated, then falls through to the reload.
            MainActivity.selectedSport = matchId;
            MainActivity.appSettings = matchInfo;
        }
        // Reached only for code 105 and for codes not matched above that carry an Intent.
        loadContests();
    }


    @Override
    public void onClick(View view) {
        int id_1 = view.getId();
        if (id_1 == R.id.btnCreateContest) {
            showCreateOptionsSheet(privateContestAllowed);
        } else if (id_1 == R.id.createContest) {
            // Both ad events are logged before the team screen opens with request code 200, which
            // onActivityResult does not match.
            AdEventLogger.logAdClick(getActivity());
            AdEventLogger.logAdView(getActivity());
            startActivityForResult(
                    new Intent(getActivity(), CreateTeamNewAcitvity.class), 200);
        } else if (id_1 == R.id.positiveButton || id_1 == R.id.emptyViewnew) {
            // With no joined contests a snackbar explains why the screen did not open.
            if (joinedCount > 0) {
                Intent i = new Intent(getActivity(), ContestViewActivity.class);
                i.putExtra("from", logTag);
                i.putExtra("match_id", MainActivity.selectedSport);
                startActivity(i);
                return;
            }
            Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout), R.string.you_have_not_joined_any_leagues, Snackbar.LENGTH_SHORT).show();
        } else if (id_1 == R.id.negativeButton || id_1 == R.id.emptyViewnew1) {
            // REQUEST 0 is the only extra passed to the team screen.
            Intent i = new Intent(getActivity(), MyTeamActivity.class);
            i.putExtra("REQUEST", 0);
            startActivity(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArgument = getArguments().getString(ARG_PARAM1);
            secondArgument = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, so onViewCreated and later handlers can use it.
        binding = SwipeListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Shows the wallet dialog for the wallet menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns the superclass result even when the wallet item was handled here.
        if (id == R.id.action_blind) {
            showWalletDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared before stopping so a poll already running does not send another request.
        isVisibleToUser = false;
        stopAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first ends the countdown updates; shutdownNow then interrupts the polling
        // thread.
        subscriptions.dispose();
        stopAutoRefresh();
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // Stopping first forces a new task with zero delay, so each resume reloads at once.
        stopAutoRefresh();
        startAutoRefresh();
    }


    /**
     * Sets up both lists, their adapters and listeners, and starts the first contest load.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        timeFormatter = new TimeLeftFormatter();

        // Captured so that the invite result (code 105) can write these values back to
        // MainActivity.
        matchId = MainActivity.selectedSport;
        matchInfo = MainActivity.appSettings;

        // Only the expandable list is visible; the recycler list is built below but stays hidden.
        binding.recyclerList.setVisibility(View.GONE);
        binding.expandableList.setVisibility(View.VISIBLE);

        // onResume's immediate poll also loads the list, so opening the screen sends two requests.
        loadContests();

        // Both buttons route to onClick, which dispatches on view id.
        binding.secondaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);

        binding.expandableList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Enable SwipeRefreshLayout when at the top of the ListView
                binding.swipeRefresh.setEnabled(firstVisibleItem == 0);
            }
        });

        // The adapter shares groupNames and groupChildren with onResponse, which refills them in
        // place.
        contestAdapter = new GroupedExpandableAdapter(groupNames, groupChildren, getActivity(),
                R.layout.layout_expandable_contest_item, R.layout.league_list_item, this, 0);

        binding.expandableList.setAdapter(contestAdapter);
        // Removing the child indicator leaves child rows without the default arrow.
        binding.expandableList.setChildIndicator(null);

        // Pull-to-refresh sends the same request as the timer poll.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContests();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerList.setLayoutManager(linearLayoutManager);


        // The recycler adapter binds through onItemBind with layout type 1, so the type 0 branch
        // is not reached from here.
        leagueAdapter = new ListRecyclerAdapter(featuredContests,
                getActivity(),
                R.layout.league_list_item,
                this::onItemBind,
                1);
        binding.recyclerList.setAdapter(leagueAdapter);


        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllLeageActivity.class);
                startActivity(intent);
            }
        });

        // Consume group clicks so groups cannot be collapsed
        binding.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

    }


    /**
     * Starts the auto refresh the first time the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Polling starts only when the hint turns from hidden to visible; a false hint does not
        // stop it, which is left to onPause.
        if (isVisibleToUser && !this.isVisibleToUser) {
            this.isVisibleToUser = true;
            startAutoRefresh();
        } else {
            Log.e(">>>>>", "isVisibleToUserNo" + sportsType);
        }
    }
}
