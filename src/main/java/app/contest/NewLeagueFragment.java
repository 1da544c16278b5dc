/*
 * Shows the contests for one sport as cards, lets the user join one, and keeps the list current
 * while the screen is visible. fetchContests sends a request tagged with flag 1. onResponse2 turns
 * each league in the reply into a PaymentRequest, puts them into the shared lists and maps under
 * one group, and hands them to the expandable adapter, which renders rows through bindGroup and
 * bindChild. Joining goes from onLeagueSelected to joinContest, then either out to the add-cash
 * screen or to the confirm dialog, whose request carries flag 2. selectedLeague and the amount
 * fields carry state between these steps. A 10-second timer and pull-to-refresh both call
 * fetchContests.
 */
package app.contest;

import app.disposables.CompositeDisposable;
import app.adapter.GroupedExpandableAdapter;
import app.adapter.ListRecyclerAdapter;

import app.binding.DetailPanelBinding;
import app.binding.ListScreenBinding3;
import app.binding.TwoTextBinding;

import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.UserSession;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AdEventLogger;
import app.util.AppUtils;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import app.api.ApiClient;

import json.JsonArray;
import json.JsonObject;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.CreateContestActivity;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.InviteContestActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.StartExamMainActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;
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
 * As ResponseCallback it receives both web-service replies in onResponse2. As ExpandableBinder and
 * ItemClickListener it binds the rows of the two list adapters that onViewCreated creates.
 */
public class NewLeagueFragment extends Fragment implements View.OnClickListener, WebServiceCaller.ResponseCallback,
        GroupedExpandableAdapter.ExpandableBinder, ListRecyclerAdapter.ItemClickListener {
    String logTag = "NewLeagueActivity";
    /**
     * Passed as the "type" extra to the team-creation, contest-creation and invite screens.
     */
    public static String matchType = "FULL_MATCH";
    private String param1;
    private String param2;
    /**
     * Static, so every instance shares these two counts. onResponse2 overwrites them from each
     * contest reply. onClick reads contestJoinedCount, showCreateOptions reads teamCount, and
     * bindGroup passes teamCount on as "team_count".
     */
    public static int contestJoinedCount;
    public static int teamCount;

    private URI uri;
    /**
     * Sent as the "slab_id" extra with matchType whenever a team, contest or invite screen is
     * opened.
     */
    public String slabId = "";
    private int defaultTeamId;
    public Boolean canCreatePrivate = false;

    /**
     * Group keys for the expandable list. onResponse2 adds exactly one empty-string key once at
     * least one league is parsed, and leaves the list empty when none are.
     */
    ArrayList groups = new ArrayList();
    /**
     * Every league parsed from the latest contest reply, in reply order; cleared at the start of
     * each reply.
     */
    public List contests = new ArrayList();
    /**
     * Same objects as contests. onResponse2 stores this list in childrenMap under the single group
     * key, so the expandable list shows it as the group's children.
     */
    List allContests = new ArrayList();
    /**
     * Maps each group key to its list of leagues. It is the data the expandable adapter finally
     * gets in onResponse2.
     */
    public HashMap childrenMap = new HashMap();

    // top contest
    HashMap topContestsMap = new HashMap();
    /**
     * The first leagues of the reply, capped by each league's no_of_child value as it is read; see
     * the size check in onResponse2.
     */
    List topContests = new ArrayList();

    private GroupedExpandableAdapter contestListAdapter;
    private int refreshLimit = 3;
    /**
     * Rows for the recycler adapter built in onViewCreated; filled with the same PaymentRequest
     * objects as contests.
     */
    ArrayList listItems = new ArrayList();
    private ListRecyclerAdapter joinedUsersAdapter;
    private String query = "";
    public final int createTeamRequestCode = 101;
    public final int addCashRequestCode = 102;
    /**
     * Team id string kept while the user is sent to add cash. When that screen returns (request
     * code 102), onActivityResult reopens the confirm dialog with it.
     */
    private String pendingTeamId = "";
    /**
     * One field shared by the confirm dialog and the balance dialog. The join reply dismisses
     * whichever of them was created last.
     */
    private Dialog dialog = null;
    public String teamNameUpdate = "";
    /**
     * The league being joined. Row listeners set it, joinContest and the confirm dialog read its
     * amounts, and the flag-2 reply marks it and opens its exam screen.
     */
    public PaymentRequest selectedLeague;
    String matchIdFromMain;
    /**
     * Snapshot of MainActivity.appSettings taken in onViewCreated; onActivityResult writes it back
     * for request code 105.
     */
    MatchInfo matchIdFromMain2;
    String sportsType;
    public FragmentManager joinedTeamsFragment;

    /**
     * Gate for the periodic refresh. onRefreshTick fetches only while this is true, and onResume,
     * onPause and setUserVisibleHint keep it in step with the timer.
     */
    private boolean isVisibleToUser = false;
    /**
     * joinContest fills these amounts and showJoinConfirmDialog displays them. refundAmount is
     * also reused when the add-cash screen returns.
     */
    double bonusAmount = 0.0;
    double refundAmount = 0.0;
    double referralAmount = 0.0;
    double usableCash;
    /**
     * joinContest writes usableCash before the dialog uses it. payableAmount can be overwritten
     * again inside showJoinConfirmDialog.
     */
    double payableAmount;

    ListScreenBinding3 binding;
    /**
     * One single-thread executor for the whole fragment, shut down only in onDestroy. The task
     * handle lets it be cancelled and restarted across pause and resume.
     */
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> refreshTask;
    private TimeLeftFormatter timerUtil;


    /**
     * Collects the per-row ticker subscriptions made in bindChild, so onDestroy can dispose them
     * all at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds only the tooltip shown most recently; showPopupTooltip closes the old one before it
     * replaces this.
     */
    PopupWindow popupWindow;


    public NewLeagueFragment() {
    }

    /**
     * Sends the join request. Flag 2 sends the reply to the join branch of onResponse2, which
     * dismisses the confirm dialog and refreshes the list.
     */
    private void loadJoinedContests(String postData) {
        new WebServiceCaller(getActivity(), "https://backend.example/webservices/contests/contest_joined.php", 2, postData, true, this)
                .execute();
    }
    /**
     * Works out what the join costs for the teams listed in teamId, a comma-separated string. It
     * then either sends the user to add cash or opens the confirm dialog. It reads selectedLeague,
     * so that must be set first.
     */
    private void joinContest(String teamId) {
        // onLeagueSelected passes "", and "".split(",") gives one empty element, so a plain join
        // is priced as one team.
        String[] splitStr = teamId.split(",");
        // Kept in a field because showJoinConfirmDialog subtracts it from the total and shows it
        // as usable cash.
        usableCash=
                UserSession.getInstance().calculateUsableAmount(Double.valueOf(selectedLeague.getProductCode()), 0,
                        selectedLeague.getDiscount());

        // Both strings must hold whole numbers here, or Integer.valueOf throws. For example payer
        // name "30" and product code "25" give 5.
        if (selectedLeague.getPayerName()!=null) {
            payableAmount = Integer.valueOf(selectedLeague.getPayerName()) - Integer.valueOf(selectedLeague.getProductCode());
        }else{
            payableAmount =0;
        }
        double totalAmount;
        // Leagues built in onResponse2 set this to 0, so for them the per-team branch below runs.
        if (selectedLeague.getExpiryMinutes() != 0) { // league with a custom spot count

            // Example: a limit of 3 with 2 teams gives leftspot 1 and usedspot 2, so payable and
            // total are both 2 times the product code.
            if (selectedLeague.getExpiryMinutes() > splitStr.length) {
                double leftspot = selectedLeague.getExpiryMinutes() - splitStr.length;
                double usedspot = selectedLeague.getExpiryMinutes() - leftspot;
                double leftspotPay = Double.valueOf(selectedLeague.getPayerName());
                double PayAmt1 = usedspot* Double.valueOf(selectedLeague.getProductCode());
                payableAmount =PayAmt1;
                totalAmount = PayAmt1;
            } else {
                // the first spots are paid at the entry fee, the remaining ones at the full amount
                double leftspot = splitStr.length - selectedLeague.getExpiryMinutes();
                // Example: a limit of 3 with 5 teams gives leftspot 2. The total is 2 times the
                // payer name plus 3 times the product code.
                double leftspotPay = leftspot* Double.valueOf(selectedLeague.getPayerName());
                payableAmount = Double.valueOf(selectedLeague.getProductCode()) * selectedLeague.getExpiryMinutes();
                totalAmount = leftspotPay + payableAmount;
            }
        } else {

            // Total amount for all selected teams
            double joinAmount = Double.valueOf(selectedLeague.getProductCode()) * splitStr.length;

            // Each team costs the product code, so joinAmount grows with the team count.
            // bonusAmount is the part of joinAmount that calculateUsableBalance does not cover. If
            // it returns 20 for 25, bonusAmount is 5.
            bonusAmount = joinAmount - UserSession.getInstance().calculateUsableBalance(joinAmount, selectedLeague.getTaxAmount(), 0);
            refundAmount = joinAmount - UserSession.getInstance().calculateUsableAmount(joinAmount, selectedLeague.getTaxAmount(), 0);

            referralAmount =
                    UserSession.getInstance().calculateUsableAmount(joinAmount, selectedLeague.getTaxAmount(), 0);
            if (refundAmount < 0) {
                refundAmount = 0;
            }
            // A shortfall above 1 sends the user to add cash instead of the dialog. The team id is
            // kept in pendingTeamId, and onActivityResult reopens the dialog when the add-cash
            // screen returns with data.
            if (bonusAmount > 1) {
                pendingTeamId = teamId;
                Intent intent = new Intent(getActivity(), AddCashActivity.class);
                intent.putExtra("amount", bonusAmount);
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, addCashRequestCode);
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_main);
                return;
            }
            // refundAmount has already been clamped to zero, so the total passed on is never
            // negative.
            totalAmount = refundAmount;
        }


        // This point is reached only when the add-cash detour above was not taken.
        showJoinConfirmDialog(teamId, totalAmount);

    }


    /**
     * Safe to call with no tooltip; it only closes a window that is still showing.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    /**
     * Builds and shows the join confirmation from the amounts that joinContest left in the fields.
     * The dialog stays open after Confirm until the join reply dismisses it.
     */
    private void showJoinConfirmDialog(String teamId, double totalAmount) {
        // Computed before payableAmount may be overwritten below, so the "joining amount" line
        // uses the total and usableCash as joinContest left them.
        double payAmount = totalAmount - usableCash;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_join_confirm);

        TextView tvContestAmount = (TextView) dialog.findViewById(R.id.joinAmount);
        // This label may be replaced below when the league has a non-zero payer name.
        tvContestAmount.setText("\u20B9 " + String.format("%.2f", payableAmount));

        TextView tvUsableCash = (TextView) dialog.findViewById(R.id.tvUsableCash);
        tvUsableCash.setText("\u20B9 " + String.format("%.2f", usableCash));

        TextView tvTotalBalance = (TextView) dialog.findViewById(R.id.tvTotalBalance);
        Double totalBalance = UserSession.getInstance().getTotalBalance();
        totalBalance.doubleValue();
        tvTotalBalance.setText("\u20B9 " + String.format("%.2f", totalBalance));


        TextView referralBonusTxt = (TextView) dialog.findViewById(R.id.tvBonusCash);
        referralBonusTxt.setText("\u20B9 " + String.format("%.2f", referralAmount));

        TextView contestAmount = (TextView) dialog.findViewById(R.id.contestAmount);
        // Payment Amount
        if(selectedLeague.getPayerName()!=null) {
            // A payer name of "0" counts the same as none: the product code is shown as the
            // contest amount and payableAmount is left as it was.
            if(!selectedLeague.getPayerName().equalsIgnoreCase("0")){
                contestAmount.setText("\u20B9 " + String.format("%.2f", Double.valueOf(selectedLeague.getPayerName())));

                payableAmount = Double.valueOf(selectedLeague.getPayerName()) -Double.valueOf(selectedLeague.getProductCode());
                tvContestAmount.setText("\u20B9 " + String.format("%.2f",payableAmount));

            }else{
                contestAmount.setText("\u20B9 " + String.format("%.2f", Double.valueOf(selectedLeague.getProductCode())));
            }
        }else{

            contestAmount.setText("\u20B9 " + String.format("%.2f", Double.valueOf(selectedLeague.getProductCode())));
        }

        // Amount left to pay after usable cash

        TextView joinAmount = (TextView) dialog.findViewById(R.id.txtJoiningAmount);
        // Example: a total of 50 with 20 usable cash shows 30.00; with more usable cash than
        // total, the figure is negative.
        joinAmount.setText("\u20B9 " + String.format("%.2f", payAmount));

        Button btnConfirm = (Button) dialog.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // teamId goes into the form body as given, so a multi-team join sends the
                // comma-separated list in one field.
                String postData = "team_id=" + teamId;
                postData += "&league_id=" + selectedLeague.getVersion() + "";
                postData += "&user_id=" + UserSession.getInstance().getUserId();
                postData += "&league_type=" + selectedLeague.getTokenType();
                postData += "&amount=" + selectedLeague.getProductCode();
                loadJoinedContests(postData);

            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dialog
                Toast.makeText(getActivity(), "Contest joined cancelled.", Toast.LENGTH_SHORT).show();

                // Cancel only closes the dialog; no request is sent and the amount fields keep
                // their values until the next join.
                dialog.dismiss();
            }
        });

        // Dialog owns its layout; each call makes a new one, and the dialog field points to the
        // latest.
        dialog.show();
    }

    // Method that should be called every 10 seconds
    private void onRefreshTick() {
        // Runs on the executor thread every 10 seconds; ticks while the screen is hidden do
        // nothing.
        if (isVisibleToUser) {
            fetchContests(); // Call the fetchContests API
        }
    }
    public static void onEmptyAction() {
    }

    /**
     * Shows message in a popup under anchorView. The popup closes when its text is tapped, or
     * through dismissPopup.
     */
    private void showPopupTooltip(View anchorView, String message) {
        // Closes the previous tooltip first, because the field below is replaced and the old
        // window could not be reached again.
        dismissPopup();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popupView = inflater.inflate(R.layout.popup_tooltip, null);

        // Find the TextView in your custom layout
        TextView tooltipTextView = popupView.findViewById(R.id.tooltip_text);
        tooltipTextView.setText(message);


        // Tapping the text closes the tooltip
        tooltipTextView.setOnClickListener(view -> {
            // Dismiss the popup
            NewLeagueFragment.this.dismissPopup();
        });

        // Create the PopupWindow
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Both sizes wrap the content, so the popup takes the size of the inflated layout.
        popupWindow = new PopupWindow(popupView, width, height);


        // Show the PopupWindow below the anchor view
        popupWindow.showAsDropDown(anchorView);

    }
    /**
     * Idempotent: it makes an executor only when there is none or it was shut down, and schedules
     * only when no task is live.
     */
    private void startRefreshTimer() {

        // Initialize the executor if it's not already initialized
        if (executor == null || executor.isShutdown()) {
            // Needed again after onDestroy has called shutdownNow on the old executor.
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // Schedule the task only if none is active
        if (refreshTask == null || refreshTask.isCancelled()) {
            // Start the refresh task: no initial delay, every 10 seconds
            refreshTask = executor.scheduleAtFixedRate(this::onRefreshTick, 0, 10, TimeUnit.SECONDS);
        }
    }

    /**
     * Leaves the executor running, so startRefreshTimer can schedule a new task on it; the
     * isCancelled check there allows that.
     */
    private void stopRefreshTimer() {
        if (refreshTask != null) {
            // true interrupts a tick already in progress instead of letting it finish.
            refreshTask.cancel(true); // Cancel the task
        }
    }

    /**
     * Shows the wallet breakdown from UserSession as stored by the last contest or join reply,
     * with a button to the add-cash screen.
     */
    private void showAddCashDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cash_info);

        TextView txtTotalBalance = (TextView) dialog.findViewById(R.id.txtTotalBalance);
        // Unlike the confirm dialog, these values are concatenated unformatted, so they appear as
        // the session holds them.
        txtTotalBalance.setText("\u20B9 " + UserSession.getInstance().getTotalBalance());

        TextView txtCashBonus = (TextView) dialog.findViewById(R.id.txtCashBonus);
        txtCashBonus.setText("\u20B9 " + UserSession.getInstance().getCashBonus());

        TextView txtReferralCash = (TextView) dialog.findViewById(R.id.txtReferralCash);
        txtReferralCash.setText("\u20B9 " + UserSession.getInstance().getReferralCash());

        TextView txtAddCash = (TextView) dialog.findViewById(R.id.txtAddCash);
        txtAddCash.setText("\u20B9 " + UserSession.getInstance().getAddCash());

        TextView txtWinningAmount = (TextView) dialog.findViewById(R.id.txtWinningAmount);
        txtWinningAmount.setText("\u20B9 " + UserSession.getInstance().getWinningAmount());

        Button btnAddCash = (Button) dialog.findViewById(R.id.btnAddCash);
        btnAddCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dialog
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), AddCashActivity.class);
                intent.putExtra("amount", "");
                intent.putExtra("from", "NewLeagueActivity");
                // Request code 102 is the same one joinContest uses. When this screen returns with
                // data, onActivityResult reopens the confirm dialog with pendingTeamId and
                // refundAmount, even though this path did not start a join.
                startActivityForResult(intent, addCashRequestCode);
            }
        });

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dialog
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Bottom sheet with two choices: create a private contest, or join one by invite.
     * allowPrivateContest decides whether the first is allowed at all.
     */
    private void showCreateOptions(Boolean allowPrivateContest) {

        BottomSheetDialog sheet = new BottomSheetDialog(getActivity());
        sheet.getDismissWithAnimation();
        View view = getLayoutInflater().inflate(R.layout.private_team_options, null);
        sheet.setContentView(view);
        // Sets the window animation; the slide-up below is played as well, once the sheet has been
        // laid out.
        sheet.getWindow().setWindowAnimations(R.style.SlidingBottomSheetDialog);

        LinearLayout createTeamRow = (LinearLayout) sheet.findViewById(R.id.createTeamRow);
        LinearLayout inviteFriendsRow = (LinearLayout) sheet.findViewById(R.id.inviteFriendsRow);

        // create team listener
        createTeamRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();


                // When this is false the user gets only a toast and the sheet just closes.
                if (allowPrivateContest) {
                    // With no team yet the user creates one first. The result under
                    // createTeamRequestCode then opens CreateContestActivity with the new team id.
                    if (teamCount < 1) {

                        Intent intent = new Intent(getActivity(),  CreateTeamNewAcitvity.class);
                        intent.putExtra("type", matchType);
                        intent.putExtra("slab_id", slabId);
                        intent.putExtra("sportsType", sportsType);
                        startActivityForResult(intent, createTeamRequestCode);
                    } else {
                        // With at least one team the contest screen opens directly, passing "0" as
                        // the team id.
                        Intent intent = new Intent(getActivity(), CreateContestActivity.class);
                        intent.putExtra("team_id", "0");
                        intent.putExtra("type", matchType);
                        intent.putExtra("slab_id", slabId);
                        startActivity(intent);
                    }
                    getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_main);
                } else {
                    Toast.makeText(getActivity(), "You can't create more then 1 private contest.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        inviteFriendsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                Intent intent = new Intent(getActivity(), InviteContestActivity.class);
                intent.putExtra("type", matchType);
                intent.putExtra("slab_id", slabId);
                // Request code 105 makes onActivityResult restore MainActivity's static sport
                // fields from the snapshot taken in onViewCreated.
                startActivityForResult(intent, 105);
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });

        // Only back or an explicit choice closes the sheet; taps outside it are ignored.
        sheet.setCanceledOnTouchOutside(false);
        sheet.setCancelable(true);
        sheet.show();

        // The design_bottom_sheet view can be found only after the sheet is laid out, so the
        // slide-up waits for the first global layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the animation run once, not on every later
                // layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // load animation
                View bottomSheet = (View) sheet.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    Animation animationSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
                    bottomSheet.startAnimation(animationSlideUp);
                }
            }
        });
    }

    /**
     * Asks for the contest list of the current user with game id 2 fixed. Flag 1 sends the reply
     * to the list-building branch of onResponse2.
     */
    private void fetchContests() {
        String postData = "user_id=" + UserSession.getInstance().getUserId();
        postData += "&game_id=2";
        // Parameters ride in the query string here, while the join request sends its data as a
        // body.
        new WebServiceCaller(getActivity(), "https://backend.example/webservices/contests/get_contests.php?" + postData, 1, "", false, this)
                .execute();
    }

    // Join the selected league
    public void onLeagueSelected(PaymentRequest league) {
        // Stored before the check so that joinContest and the later join reply see this league.
        selectedLeague = league;
        // getMode() is the spots-left count the rows display, so 0 or less means no spot remains.
        if (selectedLeague.getMode() < 1) {
            AppUtils.showToast(getActivity(), "Team is already full.");
        } else {
            // An empty team id is priced as one team; see the split in joinContest.
            joinContest("");
        }
    }
    // Recycler rows
    @Override
    public void onItemBind(View view, List items, int position, int itemViewType) {
        // Rows of the recycler adapter: type 0 is a header, any other type is a league card.
        if (itemViewType == 0) { // Header
            TextView headerText = (TextView) view.findViewById(R.id.header_title_text);
            // header items are of a type this screen never creates, so binding one always fails
            Object headerItem = items.get(position);
            throw new ClassCastException();
        } else { // Child
            // Child rows hold the PaymentRequest objects that onResponse2 put in listItems.
            PaymentRequest league = (PaymentRequest) items.get(position);

            DetailPanelBinding panel = DetailPanelBinding.bind(view);

            panel.extraText.setText("₹ " + league.getPayerMobile());
            panel.statusText.setText("₹" + league.getTransactionType());
            panel.badgeText.setText("Upto " + league.getRedirectUrl());
            panel.subtitleLabel.setText("" + league.getBankCode());
            panel.noteText.setText(league.getMaxEntries());
            panel.actionButton.setText("₹ "+league.getProductCode());
            panel.valueText.setText(league.getMaxRetries() + " Spots");
            // Example: 100 spots with 30 left gives a bar at 70 of 100, so the bar shows how many
            // spots are taken.
            panel.progressBar.setMax( league.getMaxRetries());
            int total =0;
            total =league.getMaxRetries()-league.getMode();
            panel.progressBar.setProgress(total);
            // MEGA leagues get the silver strip, all other types the light gray one.
            if (league.getTokenType().equalsIgnoreCase("MEGA")) {
                panel.leftRow.setBackgroundColor(getResources().getColor(R.color.silver_trophy));
            }else{
                panel.leftRow.setBackgroundColor(getResources().getColor(R.color.gray_light));
            }


            // The first bind saves the label's original colours as the tag. A recycled row that
            // was painted red for "League Full" can then be set back.
            if (panel.labelText.getTag() == null)
                panel.labelText.setTag(panel.labelText.getTextColors());
            // Red bold "League Full" at zero spots; otherwise the spots-left text in normal weight
            // with the saved colours.
            if (league.getMode() < 1) { // League full
                if (!UserSession.getInstance().getUserId().equalsIgnoreCase(league.getSignature())) {
                    UserSession.getInstance().getUserId().equalsIgnoreCase(league.getMerchantKey());
                }
                panel.labelText.setText("League Full");
                panel.labelText.setTypeface( Typeface.DEFAULT_BOLD);

                panel.labelText.setTextColor(getResources().getColor(R.color.red));
            } else {
                // Example: 4 spots left shows "Only 4 spots left".
                panel.labelText.setText("Only " + league.getMode() + " spots left");
                panel.labelText.setTypeface(Typeface.create(panel.labelText.getTypeface(), Typeface.NORMAL));
                panel.labelText.setTextColor((ColorStateList) panel.labelText.getTag());
            }
            // getMaxEntries() must hold an integer string or parseInt throws. More than one entry
            // enables the right row.
            if (Integer.parseInt(league.getMaxEntries()) > 1) {
                panel.rightRow.setEnabled(true);
                panel.rightRow.setClickable(true);
            } else {
                panel.rightRow.setClickable(false);
                panel.rightRow.setEnabled(false);
            }

            // When this is positive, the badge row shows the payer name and the button keeps the
            // product code price.
            if (league.getDebugMode() > 0) {
                panel.badgeRow.setVisibility(View.VISIBLE);
                panel.footerText.setText("₹ " + league.getPayerName());
                panel.actionButton.setText("₹ " + league.getProductCode());
            } else {
                panel.badgeRow.setVisibility(View.GONE);

            }

            league.getTaxAmount();
            league.getDiscount();

            // Type "2" hides the whole body row, so the markers below are skipped for it.
            if (league.getTokenType().equalsIgnoreCase("2")) {
                panel.bodyRow.setVisibility(View.GONE);

            }else{
                panel.bodyRow.setVisibility(View.VISIBLE);
                if (league.isVerified()) {
                    panel.timeText.setVisibility(View.VISIBLE);
                    panel.timeText.setText("A");
                } else {
                    panel.timeText.setVisibility(View.GONE);
                }
                if (league.isSandbox()) {
                    panel.timeText.setBackground(getResources().getDrawable(R.drawable.main_menu_bg));
                    panel.timeText.setText("M");
                } else {
                    panel.timeText.setBackground(getResources().getDrawable(R.drawable.tv_ic_select));
                    panel.timeText.setText("S");

                }

                // INVISIBLE keeps the action row's space while hiding it, so FREE cards keep the
                // same height.
                if (league.getTokenType().equalsIgnoreCase("FREE")) {
                    panel.actionRow.setVisibility(View.INVISIBLE);
                }
            }

            // Each bind replaces the listener, so a recycled row always joins the league it
            // currently shows.
            panel.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedLeague = league;
                    onLeagueSelected(selectedLeague);
                }
            });
        }
    }

    // Group row with the link to all leagues of the group
    @Override
    public void bindGroup(int groupPosition, int childPosition, View view, boolean isLastChild, Object groupReature,
                          Object group, int featureType) {

        // Each bind expands the group at childPosition. Together with the group-click handler from
        // onViewCreated, groups never collapse.
        binding.expandableList.expandGroup(childPosition);

        TwoTextBinding row = TwoTextBinding.bind(view);

        row.firstContainer.setVisibility(View.GONE);

        // group arrives as a PaymentRequest and groupReature as the group's title string; both
        // casts throw if the adapter passes other types.
        PaymentRequest child = (PaymentRequest) group;

        String f_title = (String) groupReature;

        row.firstContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewMoreLeagueActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable("LeagueDetails", child);
                bundle.putInt("team_count", teamCount);
                bundle.putString("groupName", f_title);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });


        try {
            // getMobileNumber() holds the league image string that onResponse2 stored. If it is
            // not a valid URL the error is only printed, and uri keeps its earlier value.
            uri = new URL(child.getMobileNumber()).toURI();

        } catch (URISyntaxException | MalformedURLException exception) {
            exception.printStackTrace();
        }
        // Environment and currency were set from the league name and slug when the reply was
        // parsed.
        row.secondText.setText(child.getEnvironment());
        row.firstText.setText(child.getCurrency());


    }
    // Child row of a group
    @Override
    public void bindChild(View view, Object group, int childPosition) {
        // Binds one contest card in the expandable list. Several fields are set more than once
        // below, and the later assignments decide what is shown.
        PaymentRequest league = (PaymentRequest) group;
        DetailPanelBinding panel = DetailPanelBinding.bind(view);



        // Texts set here may be rewritten below depending on the league's type.
        panel.statusText.setText("₹ " + league.getTransactionType());
        panel.badgeText.setText("Upto: " + league.getRedirectUrl());
        panel.valueText.setText(league.getMaxRetries() + " Spots");


        // Extra Money
        panel.extraText.setText("₹ " + league.getDeviceId());
        panel.subtitleLabel.setText("" + league.getBankCode());
        panel.noteText.setText( league.getMaxEntries());




        panel.progressBar.setMax(league.getMaxRetries());
        int total =0;
        total =league.getMaxRetries()-league.getMode();
        panel.progressBar.setProgress(total);

        // Unlike onItemBind, the right row is always enabled here, whatever the entry limit.
        panel.rightRow.setEnabled(true);
        panel.rightRow.setClickable(true);
        league.getTaxAmount();
        league.getDiscount();

        // Tooltips, each closed again after 3 seconds
        panel.topRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The prize text comes from getTransactionType(), which holds top_prize.
                showPopupTooltip( view, "1st Prize - First Prize "+ league.getTransactionType() );




                // The delayed call closes whatever tooltip is showing at that moment. A tooltip
                // opened 2 seconds after this one therefore closes after about 1 second.
                int delayMillis = 3000; // 3 seconds

                // Use Handler to dismiss the popup after the specified time
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismiss the popup
                        dismissPopup();
                    }
                }, delayMillis);


            }
        });
        panel.bottomRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPopupTooltip( view,  "Win - "+league.getPayeeVpa() +" Winner" );


                int delayMillis = 3000; // 3 seconds

                // Use Handler to dismiss the popup after the specified time
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismiss the popup
                        dismissPopup();
                    }
                }, delayMillis);


            }
        });

        panel.uptoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPopupTooltip( view, "Upto - Joined with " + league.getRedirectUrl() + " Teams");


                int delayMillis = 3000; // 3 seconds

                // Use Handler to dismiss the popup after the specified time
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismiss the popup
                        dismissPopup();
                    }
                }, delayMillis);


            }
        });



        if (league.getUserAgent().equalsIgnoreCase("GADGET")) { // prize is not a cash amount
            panel.extraText.setText(""+league.getDeviceId());
        } else {
            panel.extraText.setText("₹ " + league.getDeviceId());
            panel.statusText.setText("₹ " + league.getTransactionType());
        }
        // Same colour-saving tag as onItemBind, so full and open states can swap on recycled
        // views.
        if (panel.labelText.getTag() == null)
            panel.labelText.setTag(panel.labelText.getTextColors());
        // Same full/open rule as onItemBind, but the open text has no "Only" prefix, e.g. "4 spots
        // left".
        if (league.getMode() < 1) { // League full
            if (!UserSession.getInstance().getUserId().equalsIgnoreCase(league.getSignature())) {
                UserSession.getInstance().getUserId().equalsIgnoreCase(league.getMerchantKey());
            }
            panel.labelText.setText("League Full");
            panel.labelText.setTypeface( Typeface.DEFAULT_BOLD);

            panel.labelText.setTextColor(getResources().getColor(R.color.red));
        } else {
            panel.labelText.setText(league.getMode() + " spots left");
            panel.labelText.setTypeface(Typeface.create(panel.labelText.getTypeface(), Typeface.NORMAL));
            panel.labelText.setTextColor((ColorStateList) panel.labelText.getTag());
        }

        // Guaranteed shows the icon. A verified league then gets "Flexible" as its caption, while
        // the icon still follows cancellable.
        if(league.isCancellable()){
            panel.captionText.setText("Guaranteed");
            panel.icon.setVisibility(View.VISIBLE);
        } else {
            panel.captionText.setText("");
            panel.icon.setVisibility(View.GONE);
        }
        if(league.isVerified()){
            panel.captionText.setText("Flexible");
        }

        panel.titleText.setVisibility(View.VISIBLE);


        // Subscribe to the ticker to update the countdown on every tick

        ApiClient.getInstance().getTicker().subscribe(panel.titleText, disposables, tick -> {
            // Recomputed on every tick from the contest start time, so the countdown advances
            // without rebinding. The subscription is tied to titleText and disposed with the
            // others in onDestroy.
            panel.titleText.setText(TimeLeftFormatter.formatTimeLeft(league.getPaymentMethod()));

            TimeLeftFormatter.formatTimeLeft(league.getPaymentMethod()).equalsIgnoreCase("0h 0m 59s");
        });

        if (league.isSandbox()) {
            panel.timeText.setBackground(getResources().getDrawable(R.drawable.main_menu_bg));

            panel.timeText.setText("M");
        } else {
            panel.timeText.setBackground(getResources().getDrawable(R.drawable.tv_ic_select));

            panel.timeText.setText("S");

        }
        // Practice leagues are joined for free
        if (league.getUserAgent().equalsIgnoreCase("PRACTICE")) {
            // Practice cards hide the prize rows and say "Join". The blocks below can still
            // replace that button text.
            panel.detailText.setVisibility(View.GONE);
            panel.statusRow.setVisibility(View.VISIBLE);
            panel.detailRow.setVisibility(View.GONE);
            panel.bodyRow.setVisibility(View.GONE);
            panel.actionButton.setText("Join");
        }else{
            panel.detailText.setVisibility(View.VISIBLE);
            panel.statusRow.setVisibility(View.VISIBLE);
            panel.detailRow.setVisibility(View.VISIBLE);
            panel.bodyRow.setVisibility(View.VISIBLE);

            panel.actionButton.setText("₹ "+league.getProductCode());
        }

        if (league.getDebugMode() > 0) {
            panel.badgeRow.setVisibility(View.VISIBLE);
            panel.footerText.setText("₹ " + league.getPayerName());
            panel.actionButton.setText("₹ " + league.getProductCode());
        } else {
            panel.badgeRow.setVisibility(View.GONE);

        }
        // Joined count against the maximum number of teams
        if (league.getStatusCode() >= Integer.parseInt( league.getRedirectUrl())) {
            // getStatusCode() is joined_count and getRedirectUrl() is max_teams. Example:
            // max_teams "3" with 3 joined shows "Joined". A non-numeric max_teams makes parseInt
            // throw.
            panel.actionButton.setText("Joined");
        } else {
            panel.actionButton.setEnabled(true);
        }

        // This block runs last of the button text assignments, so its text is the one the button
        // finally shows.
        if (league.isDebugMode()){

            panel.actionButton.setText("Play");
            panel.actionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.body_color)));
        }else{
            panel.actionButton.setVisibility(View.VISIBLE);
            panel.actionButton.setText("₹ "+league.getProductCode());
        }

        // Opens the list of teams joined to this league and passes the whole object serialized.
        panel.statusRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Setting selectedLeague here also changes the league that a later join or join
                // reply acts on.
                selectedLeague = league;
                Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable("LeagueDetails", league);
                bundle.putString("from", "Game");
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
        // One button, two actions: join when the league is not yet in debug mode, otherwise start
        // the exam. The join reply sets debug mode to true.
        panel.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!league.isDebugMode()){
                    onLeagueSelected(selectedLeague = league);
                }else{
                    // The extras below match the ones built in onResponse2's join branch; change
                    // both places together.
                    selectedLeague = league;



                    Log.e("HHH", "ContestViewActivity btn= "+league.getErrorCode());
                    // quiz_id and leauge_id both carry getVersion(), and joined_id carries the
                    // joined id parsed from the reply.
                    Intent intent = new Intent(getActivity(),  StartExamMainActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("LeagueDetails", league);
                    intent.putExtras(bundle);
                    intent.putExtra("start_time", league.getPaymentMethod());
                    intent.putExtra("quiz_id", ""+league.getVersion());
                    intent.putExtra("joined_id", ""+league.getErrorCode());
                    intent.putExtra("leauge_id", String.valueOf( league.getVersion()));
                    intent.putExtra("league_name", league.getEnvironment());

                    startActivity(intent);


                }

            }
        });


    }

    @Override
    public void onResponse2(JsonObject result, int flag) {
        // flag 1 is the contest list from fetchContests and flag 2 the join reply from
        // loadJoinedContests. Any exception is logged, and the adapter refresh after the try still
        // runs.
        try {
            /**
             * Contests Details
             */
            if (flag == 1) {
                try {
                    // Every collection is cleared first, so each reply replaces the list instead
                    // of adding to it.
                    groups.clear();
                    childrenMap.clear();

                    // top contest
                    topContestsMap.clear();
                    topContests.clear();
                    contests.clear();
                    allContests.clear();
                    listItems.clear();
                    // Stops the pull-to-refresh spinner once a reply has arrived, before parsing.
                    binding.refreshLayout.setRefreshing(false);

                    // Balances go into UserSession as strings; the dialogs read them back from
                    // there.
                    UserSession.getInstance().setReferralCash(result.getDouble("referral_bonus") + "");
                    UserSession.getInstance().setAddCash(result.getDouble("add_cash") + "");
                    UserSession.getInstance().setCashBonus(result.getDouble("cash_bonus") + "");
                    UserSession.getInstance().setWinningAmount(result.getDouble("cash_winning") + "");

                    teamNameUpdate = result.getString("is_team_name_update");
                    if (canCreatePrivate) {
                        binding.secondaryButton.setEnabled(true);
                    } else {

                        binding.secondaryButton.setEnabled(true);
                    }

                    JsonArray leagues = result.getJsonArray("league");
                    // The search bar is shown only when the reply has no leagues, and hidden
                    // otherwise.
                    if (leagues.length() < 1) {
                        binding.searchBar.setVisibility(View.VISIBLE);

                    } else {
                        binding.searchBar.setVisibility(View.GONE);
                    }
                    // The number of leagues is written into this view as text.
                    binding.emptyText.setText(leagues.length() + "");

                    for (int i = 0; i < leagues.length(); i++) {

                        JsonObject league = leagues.getJsonObject(i);

                        int contestId = league.getInt("contest_id");
                        String eventId = league.getString("event_id");
                        String leagueType = league.getString("type");
                        // "type" is read twice. tokenType ends up in setUserAgent, which bindChild
                        // tests for GADGET and PRACTICE.
                        String tokenType = league.getString("type");
                        String topPrize = league.getString("top_prize");
                        String maxTeams = league.getString("max_teams");
                        String winners = league.getString("winners");
                        String winningAmountStr = league.getString("winning_amount_str");
                        String winningAmount = league.getString("winning_amount");
                        int contestSize = league.getInt("contest_size");
                        String winnersCount = league.getString("winners");
                        int entryFees = league.getInt("entry_fees");
                        boolean canCreateContest = league.getInt("multi_joined") == 1;
                        boolean autoAdjust = league.getInt("auto_adjust") == 1;
                        // Inverted on purpose: cancel_contest 0 means the contest is kept, which
                        // bindChild shows as "Guaranteed".
                        boolean cancellable = league.getInt("cancel_contest") == 0;
                        boolean isJoined = league.getBoolean("is_joined");
                        int spotLeft = league.getInt("spot_left");
                        int joinedId = league.getInt("joined_id");
                        double maxCashBonusUsed = league.getDouble("max_cash_bonus_used");
                        double maxReferralBonusUsed = league.getDouble("max_referral_bonus_used");
                        int totalChild = league.getInt("no_of_child");
                        String leagueName = league.getString("league_name");
                        String slug = league.getString("slug");
                        String image = league.getString("image");
                        String contestStartAt = league.getString("contest_start_at");
                        int totalJoined = league.getInt("joined_count"); // Joined User

                        // A missing key in any league throws. That ends this loop, and the catch
                        // below skips the counts and the adapter update.
                        PaymentRequest section2Request = new PaymentRequest(contestId, eventId, leagueName, leagueType,
                                "" + winningAmount, winnersCount, "" + entryFees, spotLeft, contestSize,
                                isJoined);

                        JsonArray joinedHistory = league.getJsonArray("joined_history");
                        // Entries for the current user go to signature and session token. Other
                        // users overwrite merchant key and channel, so only the last other user is
                        // kept.
                        for (int j = 0; j < joinedHistory.length(); j++) {
                            JsonObject item = joinedHistory.getJsonObject(j);
                            String userId1 = item.getString("user_id");
                            String name = item.getString("name");

                            if (userId1.equalsIgnoreCase(UserSession.getInstance().getUserId())) {
                                section2Request.setSignature(userId1);
                                section2Request.setSessionToken(name);
                            }else{
                                section2Request.setMerchantKey(userId1);
                                section2Request.setChannel(name);
                            }

                            Log.d("User", "ID: " + userId1);
                            Log.d("User", "Name: " + name);
                        }
                        league.getInt("teams_discount");
                        section2Request.setErrorCode(joinedId);

                        // Always 0 here, which sends joinContest down the per-team pricing branch.
                        section2Request.setExpiryMinutes(0);
                        // Joined count, compared with max_teams in bindChild to show "Joined".
                        section2Request.setStatusCode(totalJoined); // total joined
                        section2Request.setTaxAmount(maxCashBonusUsed);
                        section2Request.setDiscount(maxReferralBonusUsed);
                        section2Request.setVerified(autoAdjust);
                        section2Request.setSandbox(canCreateContest);
                        section2Request.setCurrency(slug);
                        section2Request.setMobileNumber(image);
                        section2Request.setPaymentMethod(contestStartAt);
                        section2Request.setTransactionType(topPrize);
                        section2Request.setAutoTerminate(topPrize);
                        section2Request.setDeviceId(winningAmountStr);
                        section2Request.setBeneficiaryName(maxTeams);
                        section2Request.setRedirectUrl(maxTeams);
                        section2Request.setBankCode(winners);
                        section2Request.setCancellable(cancellable);
                        section2Request.setUserAgent(tokenType);
                        section2Request.setAttempts(totalChild);


                        // The same object goes into contests, allContests and listItems, so a
                        // change to it shows in all three.
                        contests.add(section2Request);

                        // at least one contest is shown on top
                        if (totalChild  == 0) {
                            totalChild = 1;
                        }

                        // Checked against the current league's value. Example: three leagues each
                        // with no_of_child 2 — the first two are added (sizes 0 and 1 are below
                        // 2), the third is not.
                        if (topContests.size() < (totalChild)) {
                            topContests.add(section2Request);
                        }
                        allContests.add(section2Request);

                        listItems.add(section2Request);


                        // The single group and both maps are set only on the last iteration, so an
                        // empty reply leaves groups empty.
                        if (leagues.length() - 1 == i) {

                            // Top contests for the single group
                            groups.add("");
                            topContestsMap.put("", topContests);

                            // All contests of the group
                            childrenMap.put("", allContests);
                        }
                    }

                    // These counts are read only after the loop, so a parsing error above leaves
                    // the previous values in place.
                    contestJoinedCount = result.getInt("contest_joined");
                    teamCount = result.getInt("team_count");
                    defaultTeamId = result.getInt("default_team_id");

                    // The update after the outer try runs later with childrenMap, so the list ends
                    // up showing all contests of the group.
                    contestListAdapter.updateData(groups, topContestsMap);
                } catch (Exception e) {
                    // Parsing errors are only logged; the partly filled collections are still
                    // passed to the adapter below.
                    Log.e("++++",""+e.getMessage());
                }
            } else if (flag == 2) { // contest join result


                // status is compared as the string "200".
                String status = result.getString("status");
                String message = result.getString("msg");

                // Only a successful join updates balances, marks the league and opens the exam.
                // The toast and the dialog dismissal below run in both cases.
                if (status.equalsIgnoreCase("200")) {
                    UserSession.getInstance().setReferralCash(result.getDouble("referral_bonus") + "");
                    UserSession.getInstance().setAddCash(result.getDouble("add_cash") + "");
                    UserSession.getInstance().setCashBonus(result.getDouble("cash_bonus") + "");
                    UserSession.getInstance().setWinningAmount(result.getDouble("cash_winning") + "");


                    // Marks the local object as joined, so its card button shows "Play" until the
                    // refresh rebuilds the list.
                    selectedLeague.setDebugMode( true);
                    Log.e("HHH", "ContestViewActivity btn= "+selectedLeague.getErrorCode());
                    Intent intent = new Intent(getActivity(),  StartExamMainActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("LeagueDetails", selectedLeague);
                    intent.putExtras(bundle);
                    intent.putExtra("start_time", selectedLeague.getPaymentMethod());
                    intent.putExtra("quiz_id", ""+selectedLeague.getVersion());
                    intent.putExtra("joined_id", ""+selectedLeague.getErrorCode());
                    intent.putExtra("leauge_id", String.valueOf( selectedLeague.getVersion()));
                    intent.putExtra("league_name", selectedLeague.getEnvironment());

                    startActivity(intent);


                    // Reloads contests so spots and joined counts reflect the join just made.
                    fetchContests();
                }
                AppUtils.showToast(getActivity(), "" + message);
                // Expects the dialog field to be set, as it is when the confirm dialog sent this
                // request; a null field makes this throw, and the outer catch logs it.
                dialog.dismiss(); // Dismiss the join dialog

            }
        }catch (Exception e){
            Log.e("++++",""+e.getMessage());

        }


        // Runs for both flags and after any parsing error, so the list always shows what the
        // collections hold now.
        if (contestListAdapter != null) {
            // Proceed with updating the adapter
            contestListAdapter.updateData(groups, childrenMap);
        } else {
            Log.e("ExpandableList", "Adapter is null");
        }

        // With no group the expandable list is hidden entirely.
        if(groups.size() <1){
            binding.expandableList.setVisibility(View.GONE);
        } else {
            binding.expandableList.setVisibility(View.VISIBLE);
        }
        binding.filterRow.setVisibility(View.GONE);
        contestListAdapter.notifyDataSetChanged();
        onEmptyAction();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes route the result: 105 restores the sport fields, and 104, 103, 102 and 101
        // each return early. Any other code with data falls through to a refresh.
        super.onActivityResult(requestCode, resultCode, data);

        AppUtils.logDebug(logTag, "::::Result Code " + resultCode);

        // The invite screen may have changed MainActivity's static fields, so the values saved in
        // onViewCreated are put back, and the list is then reloaded.
        if (requestCode == 105) {
            MainActivity.selectedSport = matchIdFromMain;
            MainActivity.appSettings = matchIdFromMain2;
        }else {
            // For every code except 105, a result without data ends here with no refresh.
            if (data == null) {
                return;
            }

            String teamId;
            Log.e(">>>>>>>ResultCode ", "" + requestCode);
            // 104 sends the team id as an int. The join runs only when the isNew_OR_Update flag is
            // true.
            if (requestCode == 104) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }
                teamId = "" + data.getIntExtra("team_id", 0);
                if (data.getBooleanExtra("isNew_OR_Update", false)) {
                    joinContest(teamId + "");
                }
                return;
            } else if (requestCode == 103) {

                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }
                // 103 sends the team id as a string and always continues to the join.
                teamId = data.getStringExtra("team_id");
                joinContest(teamId + "");
                return;
            } else if (requestCode == 102) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }
                // Reopens the dialog with the team and amount saved when joinContest left for add
                // cash; usableCash still holds its value from then.
                showJoinConfirmDialog(pendingTeamId, refundAmount);
                return;
            } else if (requestCode == createTeamRequestCode) {
                if (joinedTeamsFragment != null) {
                    joinedTeamsFragment.popBackStack();
                }

                // The team made under createTeamRequestCode is passed on to contest creation.
                Intent intent = new Intent(getActivity(), CreateContestActivity.class);
                intent.putExtra("team_id", data.getStringExtra("team_id"));
                startActivity(intent);
                return;
            }

        }

        // Reached for 105, and for any other code that brings data, such as 200 from the ads
        // button.
        fetchContests();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        // Button ids are matched here; more than one id leads to the same action.
        switch (view.getId()) {
            case R.id.btnMyTeam:
            case R.id.btnMyTeamNew:

                intent = new Intent(getActivity(), MyTeamActivity.class);
                intent.putExtra("REQUEST", 0);
                startActivity(intent);
                break;
            case R.id.btnCreateContest:
                // Whether a private contest may be created depends on canCreatePrivate.
                showCreateOptions(canCreatePrivate);
                break;
            case R.id.btnAds:
                AdEventLogger.logAdView(getActivity());
                AdEventLogger.logAdClick(getActivity());
                // Logs the ad view and the click, then opens team creation under request code 200.
                // Its result with data goes to the default refresh in onActivityResult.
                startActivityForResult(new Intent(getActivity(), CreateTeamNewAcitvity.class), 200);
                break;

            case R.id.btnRecentContest:
            case R.id.btnRecentContestNew:
                // Joined contests of this match
                if (contestJoinedCount > 0) {
                    // Opens only when the last reply reported at least one joined contest.
                    intent = new Intent(getActivity(), ContestViewActivity.class);
                    intent.putExtra("from", "NewLeagueActivity");
                    intent.putExtra("match_id", MainActivity.selectedSport);
                    startActivity(intent);
                    break;
                } else {
                    // -1 is Snackbar.LENGTH_SHORT; the bar hangs off the activity's rootFrame
                    // view.
                    Snackbar.make(getActivity().findViewById(R.id.rootFrame), R.string.msg_no_joined_contests, -1)
                            .show();
                    break;
                }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned root to container.
        binding = ListScreenBinding3.inflate(inflater, container, false);
        return binding.getRoot();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings menu item opens the wallet dialog; the result of super is still returned,
        // so the item is not consumed here.
        if(item.getItemId()==R.id.action_settings ) {
            showAddCashDialog();
        }
        // Other items are handled by the base class.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag before stopping, so a tick already queued does no fetch.
        isVisibleToUser = false;
        stopRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        // Stopping first means a resume always starts a fresh task, with an immediate tick.
        stopRefreshTimer(); // Stop any previous timer
        startRefreshTimer(); // Start the timer when fragment becomes visible
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every ticker subscription made in bindChild.
        disposables.dispose();
        if (executor != null) {
            // Interrupts a running tick. A later startRefreshTimer would build a new executor.
            executor.shutdownNow();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the static team count on MyTeamActivity every time this view is created.
        MyTeamActivity.teamCount = 0;
        timerUtil = new TimeLeftFormatter();
        // Kept so they can be restored after the invite screen returns
        matchIdFromMain = MainActivity.selectedSport;
        matchIdFromMain2 = MainActivity.appSettings;

        // The reply comes through onResponse2, which expects contestListAdapter to be set by then.
        fetchContests();

        // Create expandable list view
        contestListAdapter = new GroupedExpandableAdapter(groups, topContestsMap, getActivity(), R.layout.list_header, R.layout.detail_panel, this, 0);
        // The adapter starts with topContestsMap; onResponse2 later passes childrenMap instead.
        binding.expandableList.setAdapter(contestListAdapter);
        binding.expandableList.setChildIndicator(null);

        // Adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getActivity());
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        // The recycler binds listItems through onItemBind using view type 1.
        joinedUsersAdapter = new ListRecyclerAdapter(listItems, getActivity(), R.layout.detail_panel, this, 1);
        binding.recyclerList.setAdapter(joinedUsersAdapter);
        joinedUsersAdapter.notifyDataSetChanged();

        // Only allow pull-to-refresh when the list is at the top
        binding.expandableList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only while the first row is at the top; otherwise a
                // swipe scrolls the list.
                binding.refreshLayout.setEnabled(firstVisibleItem == 0);
            }
        });

        // Refresh listener
        binding. refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The spinner stops in onResponse2 once the contest reply arrives.
                fetchContests();
            }
        });



        // Group click listener to disable collapsing
        binding.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Consuming every group click keeps groups from collapsing, together with the
            // expandGroup call in bindGroup.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Return true to consume the click event, preventing the default behavior
                return true;
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Acts only when the visibility actually changes, so repeated hints do not restart the
        // timer.
        if (visible && !isVisibleToUser) {
            isVisibleToUser = true;
            startRefreshTimer(); // Start the timer when fragment becomes visible
        } else {
            // Hidden by the pager: the flag is cleared and the timer stopped, as in onPause.
            if (!visible && isVisibleToUser) {
                isVisibleToUser = false;
                stopRefreshTimer();
            }
            Log.e(">>>>>", "isVisibleToUserNo" + sportsType);

        }
    }

}
