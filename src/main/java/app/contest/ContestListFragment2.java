/*
 * Shows the contests of one game, loaded from a web service, as an expandable list with one
 * unnamed group, and lets the user join a contest or open the game for one already joined.
 * fetchContests sends request code 1, and onResponse2 clears and refills the very lists the
 * adapters hold; bindGroup and bindChild then draw each row from a PaymentRequest. A join runs
 * selectContest, then prepareJoinPayment, and then either a detour to AddCashActivity that
 * onActivityResult resumes, or showJoinConfirmDialog, whose confirm button calls postJoinRequest
 * with request code 2. A scheduled task refetches every two seconds while isResumed is true;
 * onResume starts it and onPause stops it.
 */
package app.contest;

import app.adapter.GroupedExpandableAdapter;
import app.adapter.ListRecyclerAdapter;

import app.binding.TwoTextBinding;
import app.binding.DetailPanelBinding;
import app.binding.ListScreenBinding3;

import app.model.Placeholder;
import app.model.UserSession;
import app.model.WinnerBreakup;
import app.model.PaymentRequest;
import app.model.MatchInfo;

import app.disposables.CompositeDisposable;

import app.api.ApiClient;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.util.WebServiceCaller;
import app.util.TimeLeftFormatter;
import app.util.AdEventLogger;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.AllLeageActivity;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.CreateContestActivity;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.InviteContestActivity;
import com.torlaro.android.activity.LudogameActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;
import com.torlaro.android.activity.ViewMoreLeagueActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ContestListFragment2 extends Fragment implements OnClickListener, WebServiceCaller.ResponseCallback, GroupedExpandableAdapter.ExpandableBinder,
        ListRecyclerAdapter.ItemClickListener {

    /**
     * Log tag; onActivityResult writes the result code under it.
     */
    String tag = "NewLeagueActivity";
    /**
     * Forwarded as the slab_id extra to the create-team, create-contest and invite screens.
     * Nothing in this class assigns it, so it keeps whatever value a caller sets on this public
     * field.
     */
    public String slab_id = "";
    /**
     * Passed to showCreateOptions. When false, the create-private row only shows a toast instead
     * of opening a screen.
     */
    public Boolean isPrivate = false;
    /**
     * Static, so every instance shares one value. It is forwarded as the type extra when creating
     * teams or contests and when inviting.
     */
    public static String type = "FULL_MATCH";
    private String param1;
    private String param2;
    /**
     * Group keys handed to GroupedExpandableAdapter. onResponse2 clears and refills this same
     * instance, so the adapter sees new data without getting a new list object.
     */
    ArrayList groupNames = new ArrayList();
    /**
     * Maps each group key to its child contests. After a non-empty load it holds one entry: key ""
     * mapped to childContests.
     */
    HashMap childrenByGroup = new HashMap();
    /**
     * groupContests and childContests each receive every parsed contest in order; childContests is
     * the value placed in childrenByGroup.
     */
    List groupContests = new ArrayList();
    List childContests = new ArrayList();
    /**
     * Public map with the same shape as childrenByGroup, filled from groupContests under key "".
     */
    public HashMap contestsByGroup = new HashMap();
    /**
     * Every contest from the last successful load, in response order.
     */
    public List allContests = new ArrayList();
    /**
     * Static count of the user's teams, read from team_count in each list response.
     * showCreateOptions sends users with none to team creation first.
     */
    public static int teamCount;
    ListScreenBinding3 binding;
    private TimeLeftFormatter timeFormatter;
    /**
     * Set by prepareJoinPayment on the plain entry-fee path. It is the part of the required amount
     * not covered by usable balance, and a value above 1 triggers the add-cash detour.
     */
    double cashShortfall = 0;
    /**
     * Fee left after the usable amount is taken off, clamped at zero. onActivityResult passes it
     * to showJoinConfirmDialog when the add-cash screen returns.
     */
    double payableAmount = 0;
    /**
     * Usable amount toward the fee; shown in the join dialog's bonus_amount_tex view.
     */
    double bonusAmount = 0;
    /**
     * Shown in the join dialog's bonus_amount_text view. prepareJoinPayment and
     * showJoinConfirmDialog can both overwrite it, so the screen shows the last value computed.
     */
    double leftoverAmount;

    /**
     * Usable amount for one entry fee, from UserSession.calculateUsableAmount.
     * showJoinConfirmDialog subtracts it from the fee to get the remaining amount.
     */
    double walletBalance;

    private GroupedExpandableAdapter groupAdapter;
    /**
     * Drives recyclerList, which onViewCreated hides; it shares listContests with onResponse2.
     */
    private ListRecyclerAdapter contestAdapter;

    private int spanCount = 3;

    /**
     * Backing list for contestAdapter, cleared and refilled on each list response.
     */
    ArrayList listContests = new ArrayList();
    private String search_query = "";
    private Placeholder contestStore;
    /**
     * Single-thread executor for auto-refresh. It is created lazily and shut down in onDestroy,
     * after which startAutoRefresh builds a new one.
     */
    private ScheduledExecutorService refreshExecutor;
    /**
     * Handle of the repeating refresh. It is kept after cancel so startAutoRefresh can see from
     * isCancelled that it must schedule again.
     */
    private ScheduledFuture refreshTask;
    /**
     * Static count from contest_joined in each list response. onClick opens the joined-contests
     * screen only when it is above zero.
     */
    public static int joinedContestCount;
    /**
     * Snapshot of MainActivity.selectedSport taken in onViewCreated and written back when the
     * invite screen (request 105) returns.
     */
    String matchId;
    /**
     * Snapshot of MainActivity.appSettings, restored together with matchId on return from the
     * invite screen.
     */
    MatchInfo matchInfo;

    /**
     * Request codes matched in onActivityResult. The other codes used here, 103, 104, 105 and 200,
     * are literals.
     */
    public final int createTeamRequestCode = 101;
    public final int addCashRequestCode = 102;
    /**
     * Team id saved before the add-cash detour, so the confirm dialog can use it when that screen
     * returns.
     */
    private String pendingTeamId = "";

    /**
     * One field serves both the join confirmation and the balance dialog. A join response
     * dismisses whichever of the two was assigned last.
     */
    private Dialog dialog = null;
    public String team_name_update_flag = "";
    /**
     * Gate read by the refresh task. onResume or a visible hint sets it true, and onPause sets it
     * false.
     */
    private boolean isResumed = false;
    /**
     * Contest being joined. It is set before selectContest and read later by the dialog, the join
     * request and the join response.
     */
    public PaymentRequest selectedContest;
    /**
     * Passed as an extra to team creation and logged in setUserVisibleHint; this class never
     * assigns it.
     */
    String sportsType;
    /**
     * The tooltip currently shown, if any. showTooltip replaces it and dismissTooltip closes it.
     */
    PopupWindow tooltipPopup;
    /**
     * Empty static hook called at the end of every onResponse2, whichever branch ran and whether
     * or not it failed.
     */
    public static void onRefreshDone() {
    }

    public ContestListFragment2() {
        // Required empty public constructor
    }

    /**
     * Holds the ticker subscriptions that bindChild adds for bound rows; onDestroy disposes them
     * all together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * When set, its back stack is popped once for each handled activity result with codes 101 to
     * 104.
     */
    public FragmentManager joinedTeamsFragment;

    /**
     * Opens a bottom sheet with two actions, creating a private contest or joining one by invite,
     * and slides the sheet's main layout up once it has been laid out.
     */
    private void showCreateOptions(Boolean isPrivate) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.getDismissWithAnimation();
        View view1 = getLayoutInflater().inflate(R.layout.sheet_creat_contest, null);
        bottomSheetDialog.setContentView(view1);
        // The window animation covers showing and dismissing the sheet window; the slide-in below
        // animates only the inner layout.
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        LinearLayout createPrivate = (LinearLayout) bottomSheetDialog.findViewById(R.id.contest_row);
        LinearLayout invitePrivate = (LinearLayout) bottomSheetDialog.findViewById(R.id.invite_layout);

        createPrivate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Creating a contest needs a team. With no team, the user goes to team creation
                // and onActivityResult then opens CreateContestActivity with the new team id;
                // otherwise the contest screen opens directly with team_id "0".
                if (isPrivate) {

                    if (teamCount < 1) {
                        Intent in = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                        in.putExtra("type", type);
                        in.putExtra("slab_id", slab_id);
                        in.putExtra("sportsType", sportsType);
                        startActivityForResult(in, createTeamRequestCode);
                    } else {
                        Intent in = new Intent(getActivity(), CreateContestActivity.class);
                        in.putExtra("team_id", "0");
                        in.putExtra("type", type);
                        in.putExtra("slab_id", slab_id);
                        startActivity(in);
                    }

                    // Runs after either branch's start call, so the slide transition applies to
                    // whichever screen opened.
                    getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } else {
                    Toast.makeText(getActivity(), "You can't create more then 1 private contest.", Toast.LENGTH_SHORT).show();
                }


            }
        });
        invitePrivate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheetDialog.dismiss();

                Intent invitein = new Intent(getActivity(), InviteContestActivity.class);
                invitein.putExtra("type", type);
                invitein.putExtra("slab_id", slab_id);
                // Request code 105. On return, onActivityResult restores the sport and settings
                // snapshot and refetches, whether or not data came back.
                startActivityForResult(invitein, 105);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

            }
        });


        // The sheet closes only through back or one of its rows, not by a touch outside.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();

        // Apply slide-up animation after dialog layout is ready
        view1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the slide-up runs once rather than on every
                // later layout pass.
                view1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View bottomLayout = bottomSheetDialog.findViewById(R.id.layout_main) ;
                // findViewById gives null if the sheet has no layout_main, and then no animation
                // runs.
                if (bottomLayout != null) {
                    Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_bottom);
                    bottomLayout.startAnimation(slideUp);
                }
            }
        })
        ;
    }

    /**
     * Requests the contest list for the session user and game id 4 with request code 1; the reply
     * goes to onResponse2, which rebuilds every list. It is called on view creation, on swipe
     * refresh, on each refresh tick, after a join, and after most activity results.
     */
    private void fetchContests() {
        String parameters = "user_id=" + UserSession.getInstance().getUserId()
                + "&game_id=" + "4";
        new WebServiceCaller(
                getActivity(),
                "https://app.example/webservices/contests/get_contests.php?" + parameters,
                1,
                "", false, this
        ).execute();
    }


    /**
     * Sends request code 2 with its own callback, so the reply never reaches the join branch of
     * this fragment's onResponse2. It uses getVersion as the contest id, the same value a join
     * posts as league_id.
     */
    public void fetchWinnerBreakup(PaymentRequest pr) {
        String leagueId = pr.getVersion() + "";

        String parameters = "contest_id=" + leagueId;
        new WebServiceCaller(
                getActivity(),
                "https://app.example/webservices/contests/get_winner_breakup.php?" + parameters,
                2, "", true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject jResponse, int iRequestCode) {
                try {
                    // Rows are read only when status is "200". Each row needs id, ranks, percent
                    // and amount; a missing key throws JsonException, which is printed and ends
                    // the parsing.
                    if (jResponse.getString("status").equalsIgnoreCase("200")) {

                        JsonArray jMoreDetails = jResponse.getJsonArray("winner_breakup");

                        ArrayList<WinnerBreakup> list = new ArrayList<>();
                        for (int i = 0; i < jMoreDetails.length(); i++) {

                            JsonObject jType = jMoreDetails.getJsonObject(i);
                            int id = jType.getInt("id");
                            String ranks = jType.getString("ranks");
                            String percent = jType.getString("percent");
                            String amount = jType.getString("amount");

                            list.add(new WinnerBreakup(id, "", ranks, percent, amount));
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    /**
     * getMode is the spots-left count the rows display, and below 1 the contest is full, so
     * nothing else happens. Otherwise the fee flow starts with an empty team id, which counts as
     * one entry.
     */
    public void selectContest(PaymentRequest it) {
        selectedContest = it;
        if (it.getMode() < 1) {
            AppUtils.showToast(getActivity(), "Team is already full.");

        } else {

            prepareJoinPayment("");
        }
    }

    private void prepareJoinPayment(String teamId) {
        // Splitting "" gives one empty element, so an empty id counts as one entry, while "3,7"
        // counts as two.
        String[] selectedStrings = teamId.split(",");
        // calculateUsableAmount gets the entry fee, 0 and the contest's discount cap. With a fee
        // of "50" it might return 10, which is stored as walletBalance.
        walletBalance = UserSession.getInstance().calculateUsableAmount(Double.valueOf(selectedContest.getProductCode()), 0, selectedContest.getDiscount());
        // getPayerName must parse as a whole number here, or Integer.valueOf throws
        // NumberFormatException; null gives 0.
        if (selectedContest.getPayerName() != null) {
            leftoverAmount = Integer.valueOf(selectedContest.getPayerName()) - Integer.valueOf(selectedContest.getProductCode());
        } else {
            leftoverAmount = 0;
        }
        double contestFees;
        // Contests built by onResponse2 have expiry minutes set to 0, so they take the plain
        // entry-fee branch below.
        if (selectedContest.getExpiryMinutes() != 0) {
            if (selectedContest.getExpiryMinutes() > selectedStrings.length) {

                // With expiry 3 and 1 entry, adjust is 2 and direct is 1, so the fee equals one
                // entry fee.
                double adjustCount = selectedContest.getExpiryMinutes() - selectedStrings.length;
                double directCount = selectedContest.getExpiryMinutes() - adjustCount;

                Double.valueOf(selectedContest.getPayerName());

                leftoverAmount = directCount * Double.valueOf(selectedContest.getProductCode());
                contestFees = leftoverAmount;

            } else {
                // With expiry 2 and 5 entries, direct is 2 and adjust is 3, so the fee is 2 ×
                // entry fee + 3 × the payer-name amount.
                double directCount = selectedContest.getExpiryMinutes();
                double adjustCount = selectedStrings.length - selectedContest.getExpiryMinutes();

                leftoverAmount = directCount * Double.valueOf(selectedContest.getProductCode());
                contestFees = leftoverAmount + (adjustCount * Double.valueOf(selectedContest.getPayerName()));

            }

        } else {

            double contestPrice = Double.valueOf(selectedContest.getProductCode());
            // Example: a fee of 50 with one entry requires 50. If calculateUsableBalance returns
            // 30, the shortfall is 20, which is above 1, so the user is sent to add 20.
            double requiredBalance = contestPrice * selectedStrings.length;
            double usableCash = UserSession.getInstance().calculateUsableBalance(requiredBalance, selectedContest.getTaxAmount(), 0);
            cashShortfall = requiredBalance - usableCash;

            // payableAmount and bonusAmount split the required amount into what
            // calculateUsableAmount covers and the rest. The rest goes negative when coverage
            // exceeds the requirement, hence the clamp below.
            payableAmount = requiredBalance - UserSession.getInstance().calculateUsableAmount(requiredBalance, selectedContest.getTaxAmount(), 0);
            bonusAmount = UserSession.getInstance().calculateUsableAmount(requiredBalance, selectedContest.getTaxAmount(), 0);

            if (payableAmount < 0) {
                payableAmount = 0;
            }
            // A shortfall of 1 or less goes on to the dialog instead of triggering a top-up.
            if (cashShortfall > 1) {
                // Saved because this method returns before opening the dialog; onActivityResult
                // for addCashRequestCode reads it along with payableAmount.
                pendingTeamId = teamId;
                Intent in = new Intent(getActivity(), AddCashActivity.class);
                in.putExtra("amount", cashShortfall);
                in.putExtra("from", "NewLeagueActivity");
                startActivityForResult(in, addCashRequestCode);
                getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return;
            }
            contestFees = payableAmount;
        }
        // Reached only when no add-cash detour was started.
        showJoinConfirmDialog(teamId, contestFees);
    }


    private void showJoinConfirmDialog(String team_id, double contestFees) {
        // Example: fees 50 and walletBalance 10 give 40 remaining. The value shown is negative
        // when the usable amount exceeds the fee.
        double remainingFees = contestFees - walletBalance;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout._dialog_confirm_join);
        TextView leftoverAmountText = (TextView) dialog.findViewById(R.id.bonus_amount_text);

        // This text is replaced below when the contest has a nonzero payer-name amount.
        leftoverAmountText.setText("₹ " + String.format("%.2f", leftoverAmount));

        TextView cashAmountText = (TextView) dialog.findViewById(R.id.cash_amount_text);
        cashAmountText.setText("₹ " + String.format("%.2f", walletBalance));
        TextView totalBalanceTextView = (TextView) dialog.findViewById(R.id.total_balance_text);
        Double t = UserSession.getInstance().getTotalBalance();
        totalBalanceTextView.setText("₹ " + String.format("%.2f", t));
        TextView depositAmountText = (TextView) dialog.findViewById(R.id.bonus_amount_tex);
        depositAmountText.setText("₹ " + String.format("%.2f", bonusAmount));
        TextView totalAmountText = (TextView) dialog.findViewById(R.id.total_amount_text);

        // A nonzero payer-name amount becomes the shown total, and leftover is recomputed as that
        // amount minus the entry fee, e.g. 60 − 50 = 10. Otherwise the total shown is the entry
        // fee.
        if (selectedContest.getPayerName() != null && !selectedContest.getPayerName().equalsIgnoreCase("0")) {
            totalAmountText.setText("₹ " + String.format("%.2f", Double.valueOf(selectedContest.getPayerName())));
            leftoverAmount = Double.valueOf(selectedContest.getPayerName()) - Double.valueOf(selectedContest.getProductCode());
            leftoverAmountText.setText("₹ " + String.format("%.2f", leftoverAmount));
        } else {
            totalAmountText.setText("₹ " + String.format("%.2f", Double.valueOf(selectedContest.getProductCode())));
        }
        TextView avlText = (TextView) dialog.findViewById(R.id.rem_amount_text);
        avlText.setText("₹ " + String.format("%.2f", remainingFees));

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirm button leaves the dialog open; onResponse2 dismisses it when the
                // request-code-2 reply, or its failure, arrives.
                String parameters = "team_id=" + team_id + "&league_id=" + selectedContest.getVersion()
                        + "&user_id=" + UserSession.getInstance().getUserId() + "&league_type=" + selectedContest.getTokenType()
                        + "&amount=" + selectedContest.getProductCode();

                postJoinRequest(parameters);
            }
        });
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without contacting the server.
                Toast.makeText(getActivity(), "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }


        });
        dialog.show();
    }

    /**
     * Called by the scheduled task on the executor thread, not the main thread.
     */
    private void refreshIfVisible() {
        // Only reload data if the fragment is active
        if (isResumed) {
            fetchContests();
        }
    }

    /**
     * Anchors a wrap-content popup under the tapped view; tapping the popup's text closes it
     * early.
     */
    private void showTooltip(View anchorView, String msg) {
        // Closing the old popup first keeps one tooltip on screen, because the field is
        // overwritten below.
        dismissTooltip(); // Close previous
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popupView = inflater.inflate(R.layout.layout_tooltip, null);
        TextView tvTooltip = popupView.findViewById(R.id.tvTooltipText);
        tvTooltip.setText(msg);
        tvTooltip.setOnClickListener(v -> dismissTooltip());
        tooltipPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tooltipPopup.showAsDropDown(anchorView);
    }

    private void dismissTooltip() {
        // Does nothing when no popup exists or it is already closed, so the timed close and the
        // tap close can both fire.
        if (tooltipPopup != null && tooltipPopup.isShowing()) {
            tooltipPopup.dismiss();
        }
    }


    /**
     * Reuses the executor while it is running and schedules only when there is no live task, so
     * calling this twice does not double the rate. The first run is immediate, then one runs every
     * two seconds, each through refreshIfVisible.
     */
    private void startAutoRefresh() {
        if (refreshExecutor == null || refreshExecutor.isShutdown()) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        }

        if (refreshTask == null || refreshTask.isCancelled()) {
            refreshTask = refreshExecutor.scheduleAtFixedRate(
                    () -> refreshIfVisible(),
                    0,
                    2, // interval
                    TimeUnit.SECONDS
            );
        }
    }

    // Call this when fragment goes out of view
    private void stopAutoRefresh() {
        if (refreshTask != null) {
            // cancel(true) also interrupts a run in progress. The handle is kept, and
            // startAutoRefresh reschedules because isCancelled is then true.
            refreshTask.cancel(true);
        }
    }

    /**
     * Reset to 0 after each successful list load; nothing else in this class changes it.
     */
    int pendingCount = 0;

    /**
     * binding comes from onCreateView, which runs first. Each list and map handed to the adapters
     * here is the same object that onResponse2 clears and refills.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the static team count on MyTeamActivity each time this view is created.
        MyTeamActivity.teamCount = 0;

        timeFormatter = new TimeLeftFormatter();
        contestStore = new Placeholder();

        // Snapshot kept so these values can be put back when the invite screen returns.
        matchId = MainActivity.selectedSport;

        matchInfo = MainActivity.appSettings;

        // Only the expandable list is shown; the recycler adapter is wired up but its view stays
        // hidden.
        binding.recyclerList.setVisibility(View.GONE);
        binding.expandableList.setVisibility(View.VISIBLE);


        fetchContests();
        binding.secondaryButton.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);

        // The trailing 0 here and the recycler adapter's 1 are the view types passed back to
        // onItemBind.
        groupAdapter = new GroupedExpandableAdapter(groupNames, childrenByGroup, getActivity(), R.layout.layout_group_league, R.layout.layout_child_league, this, 0);
        binding.expandableList.setAdapter(groupAdapter);
        binding.expandableList.setChildIndicator(null);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        binding.recyclerList.setLayoutManager(lm);
        contestAdapter = new ListRecyclerAdapter(listContests, getActivity(), R.layout.layout_child_league, this, 1);
        binding.recyclerList.setAdapter(contestAdapter);


        binding.expandableList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Enable SwipeRefreshLayout only if the first item is visible
                boolean isTopOfList = (firstVisibleItem == 0);
                // With this, a downward drag further down the list scrolls the list instead of
                // starting a refresh.
                binding.refreshLayout.setEnabled(isTopOfList);
            }
        });

        binding.filterRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AllLeageActivity.class);
                startActivity(intent);
            }
        });


        // A pull refetches, and onResponse2 stops the spinner when the list reply arrives.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                fetchContests();

            }
        });
        // Works with bindGroup, which expands each group as it binds, so groups stay open.
        binding.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true; // true = disable collapse/expand toggle
            }
        });
    }

    /**
     * Binds rows for the recycler path; the recycler adapter passes view type 1, which takes the
     * contest branch.
     */
    @Override
    public void onItemBind(View view, List list, int position, int viewType) {
        if (viewType == 0) {
            TextView titleView = (TextView) view.findViewById(R.id.item_title);
            list.get(position);
            throw null;
        }
        final PaymentRequest league = (PaymentRequest) list.get(position);
        DetailPanelBinding itemBinding = DetailPanelBinding.bind(view);
        itemBinding.extraText.setText("₹ " + league.getDisplayAmount());
        itemBinding.statusText.setText("₹" + league.getTransactionType());
        itemBinding.badgeText.setText("Upto " + league.getRedirectUrl());
        itemBinding.subtitleLabel.setText("" + league.getBankCode());
        itemBinding.noteText.setText(league.getNote());
        itemBinding.actionButton.setText("₹ " + league.getProductCode());
        itemBinding.valueText.setText(league.getMaxRetries() + " Spots");
        itemBinding.progressBar.setMax(league.getMaxRetries());
        // The bar shows spots taken: a contest size of 100 with 30 spots left gives 70.
        int progress = league.getMaxRetries() - league.getMode();
        itemBinding.progressBar.setProgress(progress);
        if (league.getTokenType().equalsIgnoreCase("MEGA")) {
            itemBinding.colorStrip.setBackgroundColor(getResources().getColor(R.color.mega_contest_color));
        } else {
            itemBinding.colorStrip.setBackgroundColor(getResources().getColor(R.color.contest_default_color));
        }

        itemBinding.statusRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showTooltip(v, "1st Prize - First Prize " + league.getTransactionType());
                // After 3 seconds this closes the popup held in tooltipPopup, which is whichever
                // tooltip is current at that moment.
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);

            }
        });
        itemBinding.contentRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showTooltip(v, "Win - " + league.getPayeeVpa() + " Winner");
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);

            }
        });
        itemBinding.badgeRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showTooltip(v, "Upto - Joined with " + league.getRedirectUrl() + " Teams");
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);

            }
        });

        // The label's original colors are stored in its tag once, so a recycled row that showed
        // the warning color can be restored when the contest has spots again.
        if (itemBinding.labelText.getTag() == null)
            itemBinding.labelText.setTag(itemBinding.labelText.getTextColors());
        if (league.getMode() < 1) {
            itemBinding.labelText.setText("League Full");
            itemBinding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
            itemBinding.labelText.setTextColor(getResources().getColor(R.color.color_warning));
        } else {
            itemBinding.labelText.setText("Only " + league.getMode() + " spots left");
            itemBinding.labelText.setTypeface(Typeface.create(itemBinding.labelText.getTypeface(), Typeface.NORMAL));
            itemBinding.labelText.setTextColor((ColorStateList) itemBinding.labelText.getTag());
        }

        // Winner breakup is only clickable when there is more than one winner
        if (Integer.parseInt(league.getNote()) > 1) {
            itemBinding.rightRow.setEnabled(true);
            itemBinding.rightRow.setClickable(true);
        } else {
            itemBinding.rightRow.setClickable(false);
            itemBinding.rightRow.setEnabled(false);
        }

        // onResponse2 sets the retry limit to 0 for every contest, so those rows hide the image
        // frame.
        if (league.getRetryLimit() > 0) {
            itemBinding.imageFrame.setVisibility(View.VISIBLE);
            itemBinding.footerText.setText("₹ " + league.getPayerName());
            itemBinding.actionButton.setText("₹ " + league.getProductCode());
        } else {
            itemBinding.imageFrame.setVisibility(View.GONE);
        }

        league.getTaxAmount();
        league.getDiscount();

        // Token type "2" hides the body row. Otherwise timeText shows "A" when verified, and the
        // sandbox check right after overwrites that text with "M" or "S".
        if (league.getTokenType().equalsIgnoreCase("2")) {
            itemBinding.bodyRow.setVisibility(View.GONE);
        } else {
            itemBinding.bodyRow.setVisibility(View.VISIBLE);
            if (league.isVerified()) {
                itemBinding.timeText.setVisibility(View.VISIBLE);
                itemBinding.timeText.setText("A");
            } else {
                itemBinding.timeText.setVisibility(View.GONE);
            }
            if (league.isSandbox()) {
                itemBinding.timeText.setBackground(getResources().getDrawable(R.drawable.round_background_orange_line));
                itemBinding.timeText.setText("M");
            } else {
                itemBinding.timeText.setBackground(getResources().getDrawable(R.drawable.round_background_amber_line));
                itemBinding.timeText.setText("S");
            }
        }

        if (league.getTokenType().equalsIgnoreCase("FREE")) {
            // INVISIBLE hides the header but keeps its space in the layout.
            itemBinding.headerRow.setVisibility(View.INVISIBLE);
        }

        itemBinding.actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the button reads "Join", a tap does nothing here; any other text starts
                // the join flow.
                if (!itemBinding.actionButton.getText().toString().equalsIgnoreCase("Join")) {
                    selectedContest = league;
                    selectContest(league);
                }
            }
        });
        itemBinding.rightRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is enabled above only for more than one winner, so taps reach this only
                // in that case.
                fetchWinnerBreakup(league);
            }
        });
    }

    /**
     * Expands the group on every bind, keeping it open together with the group-click handler that
     * consumes taps. data is cast to PaymentRequest, and the header shows its environment and
     * currency; onResponse2 fills the currency from the slug.
     */
    @Override
    public void bindGroup(int index, int groupPosition, View v, boolean isExpanded, Object group, Object data, int count) {

        binding.expandableList.expandGroup(groupPosition);

        TwoTextBinding tb = TwoTextBinding.bind(v);
        // The container is GONE, so its listener below gets no taps while it stays hidden.
        tb.firstContainer.setVisibility(View.GONE);
        final PaymentRequest league = (PaymentRequest) data;
        final String groupName = (String) group;
        tb.firstContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), ViewMoreLeagueActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("LeagueDetails", league);
                b.putInt("team_count", teamCount);
                b.putString("groupName", groupName);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        tb.secondText.setText(league.getEnvironment());
        tb.firstText.setText(league.getCurrency());
    }

    /**
     * Binds one contest row and sets every listener again on each bind, because rows are recycled.
     */
    @Override
    public void bindChild(View v, Object data, int childPosition) {

        final PaymentRequest league = (PaymentRequest) data;
        DetailPanelBinding childBinding = DetailPanelBinding.bind(v);
        childBinding.statusText.setText("₹ " + league.getTransactionType());
        childBinding.badgeText.setText("Upto: " + league.getRedirectUrl());
        childBinding.valueText.setText(league.getMaxRetries() + " Spots");
        childBinding.extraText.setText("₹ " + league.getPayerMobile());
        childBinding.subtitleLabel.setText(league.getBankCode() + "");
        childBinding.noteText.setText(league.getNote());

        childBinding.progressBar.setMax(league.getMaxRetries());
        // Spots taken, as in onItemBind: a size of 50 with 12 spots left gives 38.
        int progress = league.getMaxRetries() - league.getMode();
        childBinding.progressBar.setProgress(progress);
        childBinding.rightRow.setEnabled(true);
        childBinding.rightRow.setClickable(true);

        childBinding.statusRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showTooltip(v, "1st Prize - First Prize " + league.getTransactionType());
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);

            }
        });
        childBinding.contentRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showTooltip(v, "Win - " + league.getPayeeVpa() + " Winner");
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);

            }
        });
        childBinding.badgeRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                showTooltip(v, "Upto - Joined with " + league.getRedirectUrl() + " Teams");
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltip();
                    }
                }, 3000);

            }
        });

        if (childBinding.labelText.getTag() == null)
            childBinding.labelText.setTag(childBinding.labelText.getTextColors());
        if (league.getMode() < 1) {
            childBinding.labelText.setText("League Full");
            childBinding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
            childBinding.labelText.setTextColor(getResources().getColor(R.color.color_warning));

        } else {
            childBinding.labelText.setText(league.getMode() + " spots left");
            childBinding.labelText.setTypeface(Typeface.create(childBinding.labelText.getTypeface(), Typeface.NORMAL));
            childBinding.labelText.setTextColor((ColorStateList) childBinding.labelText.getTag());

        }

        double taxAmount = league.getTaxAmount();
        double discount = league.getDiscount();

        // userAgent holds the contest's type field from the response. For GADGET the value is
        // shown with no rupee sign.
        if (league.getUserAgent().equalsIgnoreCase("GADGET")) {

            childBinding.extraText.setText(league.getPayerMobile() + "");
        } else {
            childBinding.extraText.setText("₹ " + league.getPayerMobile());
            childBinding.statusText.setText("₹ " + league.getTransactionType());
        }
        // cancellable comes from cancel_contest == 0. Afterwards, verified (auto_adjust == 1)
        // replaces the text with "Flexible" and leaves the icon as set here.
        if (league.isCancellable()) {
            childBinding.detailText.setText("Guaranteed");
            childBinding.icon.setVisibility(View.VISIBLE);
        } else {
            childBinding.detailText.setText("");
            childBinding.icon.setVisibility(View.GONE);
        }
        if (league.isVerified()) {
            childBinding.detailText.setText("Flexible");
        }
        childBinding.titleText.setVisibility(View.VISIBLE);

        // Each tick formats the time left until the start time that setPaymentMethod stored from
        // contest_start_at. The subscription goes into disposables, which onDestroy disposes.
        ApiClient.getInstance()
                .getTicker()
                .subscribe(childBinding.titleText, disposables, value -> {

                    childBinding.titleText.setText(TimeLeftFormatter.formatTimeLeft(league.getPaymentMethod()));
                });

        if (league.isSandbox()) {
            childBinding.timeText.setBackground(getResources().getDrawable(R.drawable.round_background_orange_line));
            childBinding.timeText.setText("M");
        } else {
            childBinding.timeText.setBackground(getResources().getDrawable(R.drawable.round_background_amber_line));
            childBinding.timeText.setText("S");
        }

        // PRACTICE rows hide their info, detail and body rows and read "Join". The debug-mode
        // check below runs later and rewrites the button text in both of its branches.
        if (league.getUserAgent().equalsIgnoreCase("PRACTICE")) {
            childBinding.infoRow.setVisibility(View.GONE);
            childBinding.rootLayout.setVisibility(View.VISIBLE);
            childBinding.detailRow.setVisibility(View.GONE);
            childBinding.bodyRow.setVisibility(View.GONE);
            childBinding.actionButton.setText("Join");
        } else {
            childBinding.infoRow.setVisibility(View.VISIBLE);
            childBinding.rootLayout.setVisibility(View.VISIBLE);
            childBinding.detailRow.setVisibility(View.VISIBLE);
            childBinding.bodyRow.setVisibility(View.VISIBLE);
            childBinding.actionButton.setText("₹ " + league.getProductCode());
        }

        if (league.getRetryLimit() > 0) {
            childBinding.imageFrame.setVisibility(View.VISIBLE);
            childBinding.footerText.setText("₹ " + league.getPayerName());
            childBinding.actionButton.setText("₹ " + league.getProductCode());
        } else {
            childBinding.imageFrame.setVisibility(View.GONE);
        }
        // onResponse2 sets debug mode on a contest after a successful join. Such rows read "Play"
        // and open the game instead of paying.
        if (!league.isDebugMode()) {
            childBinding.actionButton.setVisibility(View.VISIBLE);
            childBinding.actionButton.setText("₹ " + league.getProductCode());
        } else {


            childBinding.actionButton.setText("Play");
            childBinding.actionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_minimal_green)));
        }

        // Tapping the row opens the joined-teams screen for this contest, after setting
        // selectedContest.
        childBinding.rootLayout.setOnClickListener(view -> {
            selectedContest = league;

            Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("LeagueDetails", league);
            b.putString("from", "Game");
            intent.putExtras(b);
            startActivity(intent);
        });
        // A contest not in debug mode starts the fee flow. One in debug mode opens
        // LudogameActivity with the contest serialized and its start time, ids and name as extras,
        // the same extras onResponse2 sends after a join.
        childBinding.actionButton.setOnClickListener(view -> {
            if (!league.isDebugMode()) {
                selectedContest = league;
                selectContest(league);

            } else {
                Log.e("HHH", "ContestViewActivity btn= " + league.getErrorCode());

                Intent intent = new Intent(getActivity(), LudogameActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("LeagueDetails", league);
                intent.putExtras(args);
                intent.putExtra("start_time", league.getPaymentMethod());
                intent.putExtra("quiz_id", "" + league.getVersion());
                intent.putExtra("joined_id", "" + league.getErrorCode());
                intent.putExtra("leauge_id", String.valueOf(league.getVersion()));
                intent.putExtra("league_name", league.getEnvironment());
                startActivity(intent);
            }
        });
    }

    /**
     * Shared callback for request code 1 (the list) and request code 2 (a join), both sent with
     * this fragment as callback. Any exception in either branch goes to the single catch, and
     * onRefreshDone still runs afterwards.
     */
    @Override
    public void onResponse2(JsonObject jResponse, int iRequestCode) {
        try {

            if (iRequestCode == 1) {

                // Every list is emptied before parsing, so a refresh replaces the contests rather
                // than adding to them; because these are the adapters' own objects, they stay
                // empty until the notify below.
                groupNames.clear();
                contestsByGroup.clear();
                childrenByGroup.clear();
                childContests.clear();
                allContests.clear();
                groupContests.clear();
                listContests.clear();
                // Stops the pull-to-refresh spinner whether or not a pull started the load.
                binding.refreshLayout.setRefreshing(false);

                // Wallet parts are stored as strings in UserSession; showBalanceDialog and the fee
                // calculations read them back.
                UserSession.getInstance().setReferralCash(jResponse.getDouble("referral_bonus") + "");
                UserSession.getInstance().setAddCash(jResponse.getDouble("add_cash") + "");
                UserSession.getInstance().setCashBonus(jResponse.getDouble("cash_bonus") + "");
                UserSession.getInstance().setWinningAmount(jResponse.getDouble("cash_winning") + "");
                team_name_update_flag = jResponse.getString("is_team_name_update");

                // Both branches enable the create button.
                if (isPrivate) {
                    binding.secondaryButton.setEnabled(true);
                } else {

                    binding.secondaryButton.setEnabled(true);
                }

                JsonArray jLeageArray = jResponse.getJsonArray("league");

                // With an empty league array the searchBar view is shown, and no group is added
                // below, so the expandable list ends up empty.
                if (((jLeageArray.length() < 1))) {

                    binding.searchBar.setVisibility(View.VISIBLE);

                } else {
                    binding.searchBar.setVisibility(View.GONE);

                }
                // emptyText shows the number of contests, e.g. "12".
                binding.emptyText.setText(jLeageArray.length() + "");
                for (int i = 0; i < jLeageArray.length(); i++) {

                    JsonObject jArrObject = jLeageArray.getJsonObject(i);

                    // Some keys feed more than one local: "type" fills bundle and joined_status,
                    // "winners" fills score and total_team, and "max_teams" later goes to both the
                    // beneficiary name and the redirect URL. Any missing key throws JsonException
                    // and sends control to the catch.
                    final int id = jArrObject.getInt("contest_id");
                    String id_str = jArrObject.getString("event_id");
                    String bundle = jArrObject.getString("type");
                    String joined_status = jArrObject.getString("type");
                    String sport = jArrObject.getString("top_prize");
                    String league_id = jArrObject.getString("max_teams");
                    String score = jArrObject.getString("winners");
                    String winning_str = jArrObject.getString("winning_amount_str");
                    String winningcash = jArrObject.getString("winning_amount");
                    final int total_teams = jArrObject.getInt("contest_size");
                    final String total_team = jArrObject.getString("winners");
                    int entryFee = jArrObject.getInt("entry_fees");
                    // Flags arrive as integers: multi_joined 1 marks sandbox, auto_adjust 1 marks
                    // verified, and cancel_contest 0 marks cancellable.
                    boolean isCashBonus = jArrObject.getInt("multi_joined") == 1;
                    boolean isReferral = jArrObject.getInt("auto_adjust") == 1;
                    boolean cancel_contest = jArrObject.getInt("cancel_contest") == 0;
                    boolean is_joined = jArrObject.getBoolean("is_joined");
                    final int available_spots = jArrObject.getInt("spot_left");
                    final int user_joined_id = jArrObject.getInt("joined_id");
                    double maxTax = jArrObject.getDouble("max_cash_bonus_used");
                    double maxDiscount = jArrObject.getDouble("max_referral_bonus_used");
                    final String name = jArrObject.getString("league_name");
                    String slug = jArrObject.getString("slug");
                    String mode = jArrObject.getString("image");
                    String date = jArrObject.getString("contest_start_at");
                    int joined_count = jArrObject.getInt("joined_count");

                    PaymentRequest lea = new PaymentRequest(id,
                            id_str,
                            name,
                            bundle,
                            winningcash + "",
                            total_team,
                            entryFee + "",
                            available_spots,
                            total_teams,
                            is_joined);
                    JsonArray jArrMiddle = jArrObject.getJsonArray("joined_history");

                    // For each joined_history entry, the session user's own name and photo go to
                    // the session-token and app-version fields, and other users' go to the
                    // mobile-number and locale fields; when there are several other users, the
                    // last one wins.
                    for (int j = 0; j < jArrMiddle.length(); j++) {
                        JsonObject obj = jArrMiddle.getJsonObject(j);
                        String userId = obj.getString("user_id");
                        String userTeamName = obj.getString("name");
                        String userTeamIcon = obj.getString("photo");
                        // A photo value of "Array" is replaced with a text placeholder.
                        if (userTeamIcon.equalsIgnoreCase("Array")) {
                            userTeamIcon = "No Image Available";
                        }

                        if ((userId.equalsIgnoreCase(UserSession.getInstance().getUserId())))
                        {
                            lea.setSessionToken(userTeamName);
                            lea.setAppVersion(userTeamIcon);
                        } else {
                            lea.setMobileNumber(userTeamName);
                            lea.setLocale(userTeamIcon);
                        }

                        Log.d("User", "ID: " + userId);
                        Log.d("User", "Name: " + userTeamName);
                        Log.d("User", "Photo: " + userTeamIcon);
                    }
                    // Every contest gets expiry minutes 0, retry limit 0 and attempts 4. These
                    // send prepareJoinPayment down its plain entry-fee path and hide the image
                    // frame in rows.
                    lea.setErrorCode(user_joined_id);
                    lea.setExpiryMinutes(0);

                    lea.setStatusCode(joined_count);
                    lea.setTaxAmount(maxTax);
                    lea.setDiscount(maxDiscount);
                    lea.setVerified(isReferral);
                    lea.setSandbox(isCashBonus);
                    lea.setCurrency(slug);
                    lea.setImageUrl(mode);
                    lea.setPayeeVpa(score);
                    lea.setPaymentMethod(date);
                    lea.setTransactionType(sport);
                    lea.setDeviceId(winning_str);
                    lea.setBeneficiaryName(league_id);
                    lea.setRedirectUrl(league_id);
                    lea.setBankCode(score);
                    lea.setCancellable(cancel_contest);
                    lea.setUserAgent(joined_status);
                    lea.setRetryLimit(0);
                    lea.setAttempts(4);

                    // The same object goes into all four lists, so a change to one contest shows
                    // up in each.
                    allContests.add(lea);
                    childContests.add(lea);
                    groupContests.add(lea);
                    listContests.add(lea);
                    // The single group, keyed "", is added once after the last contest, so all
                    // contests sit under it.
                    if (jLeageArray.length() - 1 == i) {
                        groupNames.add("");
                        childrenByGroup.put("", childContests);
                        contestsByGroup.put("", groupContests);

                    }
                }


                groupAdapter.updateData(groupNames, childrenByGroup);
                // These counts are read after the loop. A missing key here throws after the lists
                // are filled, and the catch still redraws them.
                joinedContestCount = jResponse.getInt("contest_joined");
                teamCount = jResponse.getInt("team_count");

                groupAdapter.notifyDataSetChanged();
                pendingCount = 0;
                Log.e("++++", "count reset");
            } else if (iRequestCode == 2) {

                // Join reply; msg is shown as a toast whatever the status is.
                String status = jResponse.getString("status");
                String msg = jResponse.getString("msg");

                if (status.equalsIgnoreCase("200")) {

                    UserSession.getInstance().setReferralCash(jResponse.getDouble("referral_bonus") + "");
                    UserSession.getInstance().setAddCash(jResponse.getDouble("add_cash") + "");
                    UserSession.getInstance().setCashBonus(jResponse.getDouble("cash_bonus") + "");
                    UserSession.getInstance().setWinningAmount(jResponse.getDouble("cash_winning") + "");
                    // Marks the joined contest so its row reads "Play". fetchContests then reloads
                    // the list from the server.
                    selectedContest.setDebugMode(true);
                    fetchContests();
                    Intent intent = new Intent(getActivity(), LudogameActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("LeagueDetails", selectedContest);
                    intent.putExtras(args);
                    intent.putExtra("start_time", selectedContest.getPaymentMethod());
                    intent.putExtra("quiz_id", "" + selectedContest.getVersion());
                    intent.putExtra("joined_id", "" + selectedContest.getErrorCode());
                    intent.putExtra("leauge_id", String.valueOf(selectedContest.getVersion()));
                    intent.putExtra("league_name", selectedContest.getEnvironment());
                    startActivity(intent);


                }
                AppUtils.showToast(getActivity(), msg + "");

                // Dismisses the shared dialog field, which is whichever dialog was assigned last.
                dialog.dismiss();

            }
        } catch (Exception e) {

            // On failure the list is redrawn with whatever was parsed, and a failed join closes
            // the dialog and shows a generic message.
            AppUtils.logDebug(">>>>>>>>>>>>>>", e.toString() + "");
            if (iRequestCode == 1) {
                groupAdapter.notifyDataSetChanged();
            } else if (iRequestCode == 2 && dialog != null) {
                dialog.dismiss();
                AppUtils.showToast(getActivity(), "Unable to join contest. Please try again.");
            }

        }
        // Runs after both success and failure.
        ContestListFragment2.onRefreshDone();
    }

    /**
     * Sends the join with request code 2 to this fragment's onResponse2. Unlike the list request,
     * the parameters are passed as a separate argument instead of in the URL query.
     */
    private void postJoinRequest(String parameters) {
        new WebServiceCaller(
                getActivity(),
                "https://app.example/webservices/contests/contest_joined.php",
                2,
                parameters, true, this
        ).execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        AppUtils.logDebug(tag, "::::Result Code " + resultCode);

        // The invite return (105) restores the MainActivity statics captured in onViewCreated,
        // then falls through to fetchContests.
        if (requestCode == 105) {
            MainActivity.selectedSport = matchId;

            MainActivity.appSettings = matchInfo;

        } else {
            // Any other code with no data returns without refetching.
            if (data == null) {
                return;
            }
            Log.e(">>>>>>>ResultCode ", requestCode + "");
            String id = "";
            // Code 104 carries an int team id, and the join goes on only if isNew_OR_Update is
            // true; for example, team 42 becomes "42", one entry.
            if (requestCode == 104) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }
                id = data.getIntExtra("team_id", 0) + "";
                if (!data.getBooleanExtra("isNew_OR_Update", false)) {
                    return;
                }
                prepareJoinPayment(id + "");
                return;
            } else if (requestCode == 103) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }
                id = data.getStringExtra("team_id");

                prepareJoinPayment(id + "");
                return;
            } else if (requestCode == addCashRequestCode) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }
                showJoinConfirmDialog(pendingTeamId, payableAmount);
                return;
            } else if (requestCode == createTeamRequestCode) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }

                Intent intent = new Intent(getActivity(), CreateContestActivity.class);
                intent.putExtra("team_id", data.getStringExtra("team_id"));
                startActivity(intent);
                return;
            }
        }
        // Reached for code 105 and for unmatched codes that carry data, such as 200.
        fetchContests();
    }


    /**
     * Routes taps by view id: secondary_button opens the create sheet; contest_joined logs ad
     * events and opens team creation with code 200; the team buttons open MyTeamActivity;
     * primary_button opens joined contests when the count is above zero, otherwise it shows a
     * snackbar. onViewCreated registers only the primary and secondary buttons here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.secondary_button) {
            showCreateOptions(isPrivate);
        } else if (id != R.id.contest_joined) {
            Intent intent;
            switch (id) {
                case R.id.contest_joined_myTeam:
                case R.id.my_contest_myTeam:

                    intent = new Intent(getActivity(), MyTeamActivity.class);
                    intent.putExtra("REQUEST", 0);
                    startActivity(intent);
                    return;
                case R.id.contest_joined_my_contest:
                case R.id.primary_button:
                    // Holds the joined-contest count, not an id.
                    int contestId = joinedContestCount;
                    if (contestId > 0) {
                        startActivity(new Intent(getActivity(), ContestViewActivity.class).putExtra("from", "NewLeagueActivity").putExtra("match_id", MainActivity.selectedSport));
                        return;
                    }
                    // The snackbar anchors on a view that the host activity finds by
                    // create_team_f.
                    Snackbar.make(getActivity().findViewById(R.id.create_team_f), R.string.create_team_first, Snackbar.LENGTH_SHORT).show();
                    return;
                default:
                    return;
            }

        } else {

            AdEventLogger.logAdView(getActivity());
            AdEventLogger.logAdClick(getActivity());
            startActivityForResult(new Intent(getActivity(), CreateTeamNewAcitvity.class), 200);

        }
    }


    /**
     * Reads the optional param1 and param2 arguments when arguments are present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.param1 = getArguments().getString("param1");
            this.param2 = getArguments().getString("param2");
        }
    }


    /**
     * Creates binding before onViewCreated uses it. attachToParent is false because the fragment
     * manager adds the root view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Starts the refresh on the first visible hint while not resumed. A hidden hint only logs and
     * leaves the refresh running until onPause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isResumed) {
            isResumed = true;
            startAutoRefresh();
        } else {
            Log.e(">>>>>", "isVisibleToUserNo" + sportsType);
        }
    }

    /**
     * Ends the ticker subscriptions and stops the refresh thread, interrupting a run in progress;
     * a later start creates a new executor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
        }
    }


    /**
     * The balance action opens the dialog and still passes the item to super, so the return value
     * is whatever super gives.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_balance) {
            showBalanceDialog();
        }
        return super.onOptionsItemSelected( item);

    }
    /**
     * isResumed goes false first, so a tick already running skips its fetch; then the task is
     * cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        stopAutoRefresh();
    }

    /**
     * Stopping first marks the task cancelled, so startAutoRefresh schedules exactly one fresh
     * task, whose first tick fetches at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        stopAutoRefresh();  // Stop if already running
        startAutoRefresh(); // Start fresh
    }

    /**
     * Shows UserSession's balance parts as the stored strings, without the two-decimal formatting
     * the join dialog uses, and overwrites the shared dialog field.
     */
    private void showBalanceDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout._dialog_balance_layout_new);


        TextView totalBalanceTextView = (TextView) dialog.findViewById(R.id.balance_total_text);
        totalBalanceTextView.setText("₹ " + UserSession.getInstance().getTotalBalance());
        TextView bonusTextView = (TextView) dialog.findViewById(R.id.balance_bonus_text);
        bonusTextView.setText("₹ " + UserSession.getInstance().getCashBonus());
        TextView winningTextView = (TextView) dialog.findViewById(R.id.balance_referral_text);
        winningTextView.setText("₹ " + UserSession.getInstance().getReferralCash());
        TextView depositTextView = (TextView) dialog.findViewById(R.id.balance_deposit_text);
        depositTextView.setText("₹ " + UserSession.getInstance().getAddCash());
        // balance_winning_text gets the winning amount, while balance_referral_text above gets the
        // referral cash.
        TextView totalTextView = (TextView) dialog.findViewById(R.id.balance_winning_text);
        totalTextView.setText("₹ " + UserSession.getInstance().getWinningAmount());
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_add_cash);


        btn_yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intent = new Intent(getActivity(), AddCashActivity.class);
                // The amount is empty. The return comes back through addCashRequestCode, which
                // opens the join dialog with the last pending team id and payable amount.
                intent.putExtra("amount", "");
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, addCashRequestCode);


            }
        });
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
