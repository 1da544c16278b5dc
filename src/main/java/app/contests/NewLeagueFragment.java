/*
 * Shows the contests of the selected event in an expandable list, loads them from a web service
 * and runs the flow for joining a contest. onViewCreated builds both adapters over shared lists
 * and calls fetchContests; onResponse2 with request code 1 empties and refills those lists, then
 * refreshes the adapter, and bindGroup and bindChild render each row. A row's button calls
 * joinLeague, which either prices the entry at once or opens a team selection or team creation
 * screen whose result returns through onActivityResult into calculateJoinAmount. That method may
 * first send the user to add cash, then showJoinConfirmDialog posts the join with request code 2.
 * selectedLeague, the cash fields, the static teamCount and the static binding are shared state
 * across these steps.
 */
package app.contests;

import app.adapter.GroupedExpandableAdapter;
import app.adapter.ListRecyclerAdapter;

import app.binding.TwoTextBinding;
import app.binding.DetailPanelBinding;
import app.binding.ExpandableListBinding;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.UserSession;
import app.model.WinnerBreakup;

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
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.AdEventLogger;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.AllLeageActivity;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.CreateContestActivity;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.InviteContestActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.torlaro.android.activity.TeamSelectionActivity;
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

public class NewLeagueFragment extends Fragment implements View.OnClickListener, WebServiceCaller.ResponseCallback,GroupedExpandableAdapter.ExpandableBinder, ListRecyclerAdapter.ItemClickListener {

    /**
     * Static, so every instance shares it; it is sent as the "type" extra when opening the
     * create-team, create-contest and invite screens.
     */
    public static String matchType = "FULL_MATCH";

    public static String selectedFilter = "";
    String logTag = "NewLeagueActivity";
    /**
     * Static so the static toggleHeaderVisibility can reach the views; onDestroyView clears it
     * only when it still belongs to this fragment's view.
     */
    static ExpandableListBinding binding;
    /**
     * Holds the comma-separated team ids while the user is away adding cash, so the addCashRequest
     * result can reopen the confirm dialog for the same teams.
     */
    private String pendingTeamId = "";
    /**
     * Filled from "contest_joined" in each contest fetch; when it is zero, the joined-contests
     * button shows a snackbar instead of opening the list.
     */
    public static int contestJoinedCount;

    /**
     * Filled from "team_count"; joinLeague uses it to choose between the default team, team
     * selection and team creation, and toggleHeaderVisibility hides the header at exactly 25.
     */
    public static int teamCount;
    private URI leagueUri;
    public String slabId = "";
    /**
     * Set by a row click before joinLeague runs; the pricing, the confirm dialog and the
     * successful join response all read this same object.
     */
    public PaymentRequest selectedLeague;
    /**
     * Decides whether "create contest" in the options sheet goes ahead or shows the
     * one-private-contest toast.
     */
    public Boolean privateContestAllowed = false;

    private GroupedExpandableAdapter groupAdapter;
    private ListRecyclerAdapter leagueAdapter;
    public FragmentManager activeFragment;
    private String mParam1,mParam2;
    /**
     * groupNames and childLeaguesByGroup feed groupAdapter, leaguesByGroup is only read to size a
     * group in bindGroup, and recyclerLeagueList feeds leagueAdapter; onResponse2 fills all of
     * them.
     */
    ArrayList groupNames = new ArrayList();
    public List allLeagues = new ArrayList();
    List childLeagues = new ArrayList();
    public HashMap leaguesByGroup = new HashMap();
    HashMap childLeaguesByGroup = new HashMap();
    List recyclerLeagues = new ArrayList();
    /**
     * bindGroup shows the second container only when a group holds strictly more leagues than
     * this; a group of exactly 3 keeps it hidden.
     */
    private int maxVisibleChildren = 3; // groups larger than this show the "more" row
    ArrayList recyclerLeagueList = new ArrayList();
    private String filterText = "";
    PopupWindow tooltipPopup;

    /**
     * Request codes 103, 104, 105 and 200 are used as literals below; onActivityResult branches on
     * all of them except 200.
     */
    public final int createContestRequest = 101;
    public final int addCashRequest = 102;

    /**
     * Shared by the join confirm dialog and the wallet dialog, so the dismiss in the join response
     * closes whichever of the two was built last.
     */
    private Dialog dialog = null;
    String sportsType;
    public String teamNameUpdateFlag = "";
    private TimeLeftFormatter requestHelper;
    /**
     * Filled from "default_team_id"; joinLeague uses it as the only team when teamCount is exactly
     * 1.
     */
    private int defaultTeamId;

    /** Check if teams can be joined */
    private void calculateJoinAmount(String team_id) {
        // team_id is a comma-separated list, so teams.length is the number of teams being entered;
        // for example "11,12" gives 2.
        String[] teams = team_id.split(",");
        double userTeams = selectedLeague.getExpiryMinutes();

        // usableCash is computed from one entry's price (the product code), not from the total for
        // all teams, and showJoinConfirmDialog later subtracts it from the total.
        usableCash =UserSession.getInstance().calculateUsableAmount(
                Double.valueOf(selectedLeague.getProductCode()), 0.0,
                selectedLeague.getDiscount());

        // Integer.valueOf needs both strings to hold whole numbers, or a NumberFormatException
        // ends the method before any dialog appears.
        if (selectedLeague.getPayerName() !=null){
            cashAmount=   Integer.valueOf(selectedLeague.getPayerName()) - Integer.valueOf(selectedLeague.getProductCode());

        }else
            cashAmount=0;

        double joinAmount = 0;
        // A nonzero getExpiryMinutes splits the teams into ones charged at the product code price
        // and ones charged at the payer name price; zero charges every team at the product code
        // price and checks the wallet.
        if(selectedLeague.getExpiryMinutes()!=0){
            if(selectedLeague.getExpiryMinutes()>teams.length){

                // extraTeams is E - n, so excessTeams = E - (E - n) always equals n; for example E
                // = 3 and n = 2 gives 1 and then 2, so all the teams pay the product code price.
                double extraTeams=selectedLeague.getExpiryMinutes()-teams.length;
                double excessTeams=selectedLeague.getExpiryMinutes()-extraTeams;

                double fullPrice=Double.valueOf(selectedLeague.getPayerName());
                joinAmount=excessTeams * Double.valueOf(selectedLeague.getProductCode());

                 cashAmount=joinAmount;

            }else{
                // When there are at least as many teams as E, the first E pay the product code
                // price and the rest pay the payer name price; for example E = 1, n = 3, prices 10
                // and 15 give 10 + 2 × 15 = 40, with cashAmount = 10.
                userTeams = selectedLeague.getExpiryMinutes();
                joinAmount = joinAmount + (userTeams * Double.valueOf(selectedLeague.getProductCode()));
                cashAmount=joinAmount;
                userTeams  = (teams.length) - selectedLeague.getExpiryMinutes();
                joinAmount = joinAmount + (userTeams * Double.valueOf(selectedLeague.getPayerName()));

            }

        }else{
            // With no split, the total is price × team count; for example a price of 25 with 2
            // teams gives 50 before the wallet amounts are taken off.
            joinAmount = Double.valueOf(selectedLeague.getProductCode());
            joinAmount = joinAmount * Double.valueOf(teams.length);
            // Shortfall is the total minus the balance UserSession reports as usable for this
            // total and tax amount; a positive value means the wallet cannot cover the entry.
            cashShortfall = joinAmount
                    - UserSession.getInstance().calculateUsableBalance(
                    joinAmount, selectedLeague.getTaxAmount(), 0.0);

            // payableAmount is the total minus the amount UserSession allows for this entry, and
            // the same figure is kept in bonusUsed for the dialog; a result below zero is raised
            // to 0 just after.
            payableAmount = joinAmount
                    - UserSession.getInstance().calculateUsableAmount(
                    joinAmount, selectedLeague.getTaxAmount(), 0.0);

            bonusUsed = UserSession.getInstance().calculateUsableAmount(
                    joinAmount, selectedLeague.getTaxAmount(), 0.0);
            if (payableAmount < 0)
                payableAmount = 0;
            
            // A shortfall of 1 or less goes straight on to the confirmation; anything larger opens
            // add cash for that amount, and onActivityResult resumes with pendingTeamId and
            // payableAmount.
            if (cashShortfall > 1) {
                pendingTeamId = team_id;
                Intent intent = new Intent(getActivity(), AddCashActivity.class);
                intent.putExtra("amount", cashShortfall);
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, addCashRequest);
                getActivity().overridePendingTransition(R.anim.move_up, R.anim.stay_static);
                return;
            }
            // On this path the dialog gets the payable remainder, not the full total.
            joinAmount = payableAmount;
        }

        showJoinConfirmDialog(team_id, joinAmount);
    }

    private void dismissTooltipPopup() {
        // Dismisses only a popup that is still showing, so calling it again, or after the popup
        // has closed, does nothing.
        if (tooltipPopup != null && tooltipPopup.isShowing()) {
            tooltipPopup.dismiss();
        }
    }

    private void showJoinConfirmDialog(String team_id, double joinAmount) {
        // The amount still to pay after the usable cash; for example a total of 40 with usableCash
        // 5 shows 35.
        double receiveAmount = joinAmount - usableCash;

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wallet);

        //Add Cash
        TextView txtAddCashAmount = dialog.findViewById(R.id.txtAddCashAmount);
        txtAddCashAmount.setText("\u20b9 " + String.format("%.2f", cashAmount));

        //used
        TextView txtUsedBal = dialog.findViewById(R.id.txtUsedBal);
        txtUsedBal.setText("\u20b9 " + String.format("%.2f", usableCash));

        //Wallet Bal
        TextView txtWalletBal = dialog.findViewById(R.id.txtWalletBal);
        Double double11 = UserSession.getInstance().getTotalBalance();

        txtWalletBal.setText("\u20b9 " + String.format("%.2f", double11));
        //cash bonus
        TextView txtCashBonus = dialog.findViewById(R.id.txtCashBonus);
        txtCashBonus.setText("\u20b9 " + String.format("%.2f", bonusUsed));

        //join  amount
        TextView txtJoinAmount = dialog.findViewById(R.id.txtJoinAmount);

        // A payer name that is present and not "0" replaces the shown join amount, and cashAmount
        // is recalculated as payer name price minus product code price, so the value from
        // calculateJoinAmount is overwritten here.
        if (selectedLeague.getPayerName() !=null && !selectedLeague.getPayerName().equalsIgnoreCase("0")){

            txtJoinAmount.setText("\u20b9 " + String.format("%.2f", Double.valueOf(selectedLeague.getPayerName())));
             cashAmount=   Double.valueOf(selectedLeague.getPayerName()) - Double.valueOf(selectedLeague.getProductCode());

            txtAddCashAmount.setText("\u20b9 " + String.format("%.2f",cashAmount));


        }else txtJoinAmount.setText("\u20b9 " + String.format("%.2f", Double.valueOf(selectedLeague.getProductCode())));

        //receive amount
        TextView txtrecieveamt = dialog.findViewById(R.id.txtrecieveamt);
        txtrecieveamt.setText("\u20b9 " + String.format("%.2f", receiveAmount));
        Button btnJoin = dialog.findViewById(R.id.btnJoin);

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds form parameters from the teams, the league's getVersion, its token type
                // and the price of one entry, joined as plain text; the response comes back to
                // onResponse2 under code 2, which also dismisses this dialog.
                String teamIds = team_id;
                String leagueId = selectedLeague.getVersion() + "";
                String userID = UserSession.getInstance().getUserId() + "";

                String leagueType = selectedLeague.getTokenType();
                String amount = selectedLeague.getProductCode()+"";


                String params = "team_id=" + teamIds + "&league_id=" + leagueId + "&user_id=" + userID + "&league_type=" + leagueType +  "&amount=" + amount;

                sendJoinRequest(params);
            }
        });
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        // Cancelling only closes the dialog; no request is sent and the cash fields keep their
        // values for the next attempt.
        btnCancel.setOnClickListener(view -> {
            Toast.makeText(getActivity(), "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        });
        dialog.show();

    }

    /**
     * param2 is always stored as an empty string; onCreate copies both arguments back into fields.
     */
    public static NewLeagueFragment newInstance(String param1) {
        NewLeagueFragment fragment = new NewLeagueFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", "");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, and does nothing once the view is gone; the header row stays visible for every team
     * count except exactly 25, including 0.
     */
    public static void toggleHeaderVisibility() {
        if (binding == null)
            return;
        if (teamCount != 0) {
            if (teamCount == 25) {
                binding.listLayout.setVisibility(View.GONE);
            } else
                binding.listLayout.setVisibility(View.VISIBLE);
        } else
            binding.listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the earlier popup first means tooltipPopup only ever refers to one open tooltip;
     * tapping the text closes it early.
     */
    private void showTooltip(View anchor, String message) {
        dismissTooltipPopup();
        View tooltipView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tool_tip, null);
        TextView tooltipText = tooltipView.findViewById(R.id.tvtTooltip);
        tooltipText.setText(message);
        tooltipText.setOnClickListener(v -> dismissTooltipPopup());
        tooltipPopup = new PopupWindow(tooltipView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tooltipPopup.showAsDropDown(anchor);
    }

    /**
     * Unlike the confirm dialog, these balances are shown exactly as UserSession returns them,
     * without two-decimal formatting.
     */
    private void showWalletDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wallet_details);
        TextView txtTotalBal = dialog.findViewById(R.id.txtTotalBal);
        txtTotalBal.setText("\u20b9 " + UserSession.getInstance().getTotalBalance());
        TextView txtCashBonus = dialog.findViewById(R.id.txtWalletCashBonus);
        txtCashBonus.setText("\u20b9 " + UserSession.getInstance().getCashBonus());
        TextView txtReferralBonus = dialog.findViewById(R.id.txtReferralBonus);
        txtReferralBonus.setText("\u20b9 " + UserSession.getInstance().getReferralCash());

        TextView txtAddCash = dialog.findViewById(R.id.txtAddCash);
        txtAddCash.setText("\u20b9 " + UserSession.getInstance().getAddCash());

        TextView txtCashWin = dialog.findViewById(R.id.txtCashWin);
        txtCashWin.setText("\u20b9 " + UserSession.getInstance().getWinningAmount());

        Button btn_Add = dialog.findViewById(R.id.btnAddCash);
        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // This returns under addCashRequest, the same code as the shortfall detour, so
                // onActivityResult reopens the join confirm dialog with the current pendingTeamId
                // and payableAmount.
                Intent intent = new Intent(getActivity(), AddCashActivity.class);
                intent.putExtra("amount", "");
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, addCashRequest);
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> {

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The sheet offers two paths: creating a private contest, which needs a team first, and
     * joining by invite, whose result code 105 restores the saved match in onActivityResult.
     */
    private void showCreateOptionsSheet(Boolean isPrivateAllowed) {
        BottomSheetDialog fullDialog = new BottomSheetDialog(getActivity());
        fullDialog.getDismissWithAnimation();
        View contentView = getLayoutInflater().inflate(R.layout.dialog_add_option, null);

        fullDialog.setContentView(contentView);
        fullDialog.getWindow().setWindowAnimations(R.style.DialogAnimation_1);

        LinearLayout createContest = fullDialog.findViewById(R.id.createContest);
        LinearLayout inviteFriends = fullDialog.findViewById(R.id.inviteFriends);

        createContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullDialog.dismiss();

                // With no team yet the user creates one first, and the createContestRequest result
                // then opens CreateContestActivity with the new team id; with a team, the contest
                // screen opens at once with team_id "0".
                if (isPrivateAllowed){
                    if (teamCount < 1) {
                        Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                        intent.putExtra("type", matchType);
                        intent.putExtra("slab_id", slabId);
                        intent.putExtra("sportsType", sportsType);
                        intent.putExtra("title",teamCount+"");
                        startActivityForResult(intent,createContestRequest);
                    } else {
                        Intent intent = new Intent(getActivity(), CreateContestActivity.class);
                        intent.putExtra("team_id", "0");
                        intent.putExtra("type", matchType);
                        intent.putExtra("slab_id", slabId);
                        startActivity(intent);
                    }
                    getActivity().overridePendingTransition(R.anim.move_up, R.anim.stay_static);
                }else
                    Toast.makeText(getActivity(), "You can't create more then 1 private contest.", Toast.LENGTH_SHORT).show();

            }
        });

        inviteFriends.setOnClickListener(view -> {
            fullDialog.dismiss();
            Intent intent = new Intent(getActivity(), InviteContestActivity.class);
            intent.putExtra("type", matchType);
            intent.putExtra("slab_id", slabId);
             startActivityForResult(intent,105);
            getActivity().overridePendingTransition(R.anim.move_up, R.anim.stay_static);
        });

        fullDialog.setCanceledOnTouchOutside(false);
        fullDialog.setCancelable(true);
        fullDialog.show();

        // The listener removes itself on the first layout pass, so the slide animation runs once,
        // after the sheet's views have been measured.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View root = fullDialog.findViewById(R.id.testMainLayout);
                if (root == null)
                    return;
                root.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down));
            }
        });
    }

    /**
     * Loads the contest list for MainActivity.selectedSport with game_id fixed at 1; request code
     * 1 routes the response to the list rebuild in onResponse2.
     */
    private void fetchContests() {
        String params = "user_id=" + UserSession.getInstance().getUserId() + "" +
                "&game_id=1" + "&event_id=" + MainActivity.selectedSport;

        WebServiceCaller caller = new WebServiceCaller(getActivity(),
                "https://api.example/webservices/contests/get_contests.php?" + params,
                1, "", true, this);
        caller.execute();
    }

    /**
     * Sends the join parameters as the request body under code 2; onResponse2 treats code 2 as the
     * join result.
     */
    private void sendJoinRequest(String params) {
        WebServiceCaller caller = new WebServiceCaller(getActivity(),
                "https://api.example/webservices/contests/contest_joined.php",
                2, params, true, this);
        caller.execute();
    }

    public void joinLeague(PaymentRequest field) {
        // A flag of "0" from the last fetch shows the team-name edit dialog and fetches again, and
        // no join starts.
        if(teamNameUpdateFlag.equalsIgnoreCase("0")){
            AppUtils.showEditTeamDialog(getActivity());
            fetchContests();
        } else {
            selectedLeague = field;
           // Rows whose getMode is below 1 are shown as "League Full" by the binders, and here the
           // join stops with a toast.
           if (field.getMode() < 1) {AppUtils.showToast(getActivity(), "Team is already full.");
            } else {
                if (teamCount == 1) {
                    String teamId = defaultTeamId + "";
                    calculateJoinAmount(teamId);
                } else if (teamCount > 0) {
                    // The most teams the user may still enter: the league's max teams
                    // ("max_teams") minus its joined count ("joined_count"); for example 6 and 2
                    // allow 4, and the result returns under 103.
                    int maxTeamSelected = Integer.valueOf(field.getBeneficiaryName()) - field.getStatusCode();
                    Intent teamSelect = new Intent(getActivity(), TeamSelectionActivity.class);
                    teamSelect.putExtra("league_id", "" + field.getVersion());
                    teamSelect.putExtra("league_type", "" + field.isSandbox());
                    teamSelect.putExtra("max_count", maxTeamSelected);
                    startActivityForResult(teamSelect, 103);
                } else{   AdEventLogger.logAdView(getActivity());
                AdEventLogger.logAdClick(getActivity());
                    Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                    intent.putExtra("title", teamCount + "");
                    startActivityForResult(intent, 104);}

            }
        }
    }

    @Override
    public void onItemBind(View view, List items, int position, int itemViewType) {
        // Rows of this recycler adapter are bound by this method; leagueAdapter is built with view
        // type 1, which takes the branch below.
        if (itemViewType == 0){
            final TextView textView = view.findViewById(R.id.sample_text);
            // view type 0 has no binding in this list
            throw new NullPointerException();
        } else {
            PaymentRequest field = (PaymentRequest) items.get(position);
            DetailPanelBinding holder = DetailPanelBinding.bind(view);

            holder.extraText.setText("\u20b9 " + field.getDeviceId());
            holder.statusText.setText("\u20b9" + field.getTransactionType());
            holder.badgeText.setText("Upto " + field.getBeneficiaryName());
            holder.subtitleLabel.setText(""+field.getBankCode());
            holder.noteText.setText(field.getMaxTeams());
            holder.actionButton.setText("\u20b9 " + field.getProductCode());
            holder.valueText.setText(field.getMaxRetries() + " Spots");
            holder.progressBar.setMax(field.getMaxRetries());
            // Progress counts spots already taken; for example 100 spots with getMode 30 fills 70.
            int progressValue = field.getMaxRetries() - field.getMode();
            holder.progressBar.setProgress(progressValue);

            if (field.getTokenType().equalsIgnoreCase("MEGA"))
                holder.leftRow.setBackgroundColor(getResources().getColor(R.color.red));
            else
                holder.leftRow.setBackgroundColor(getResources().getColor(R.color.green));

            // The label's original colours are saved in its tag once, so a reused row that was
            // turned yellow for a full league can go back to its first colour.
            if (holder.labelText.getTag() == null)
                holder.labelText.setTag(holder.labelText.getTextColors());
            if (field.getMode() < 1) {
                holder.labelText.setText("League Full");
                holder.labelText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.labelText.setTextColor( getResources().getColor(R.color.colorYellow));
            }else {
                holder.labelText.setText("Only " + field.getMode() +" spots left");
                holder.labelText.setTypeface(Typeface.DEFAULT);
                holder.labelText.setTextColor((ColorStateList) holder.labelText.getTag());
            }


            // Integer.parseInt needs getMaxTeams to hold a number; the winner-breakup row can only
            // be tapped when it is above 1.
            if (Integer.parseInt(field.getMaxTeams()) > 1) {
                holder.rightRow.setEnabled(true);
                holder.rightRow.setClickable(true);
            } else {
                holder.rightRow.setClickable(false);
                holder.rightRow.setEnabled(false);
            }

            if (field.getRetryLimit() > 0) {
                holder.imageFrame.setVisibility(View.VISIBLE);
                holder.footerText.setText("\u20b9 " + field.getPayerName());
                holder.actionButton.setText("\u20b9 " + field.getProductCode());
            } else
                holder.imageFrame.setVisibility(View.GONE);


            double taxAmount = field.getTaxAmount();
            double discount = field.getDiscount();
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A button reading "Join" does nothing here; any other text, including
                    // "Joined+", starts joinLeague for this row.
                    if(holder.actionButton.getText().toString().equalsIgnoreCase("Join")){

                    }else{
                        selectedLeague=field;
                        joinLeague(selectedLeague);
                    }
                }
            });

            holder.rightRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWinnerBreakup(field);
                }
            });

            if (field.getTokenType().equalsIgnoreCase("2")) {
                holder.bodyRow.setVisibility(View.GONE);
            } else {
                holder.bodyRow.setVisibility(View.VISIBLE);

                // The if/else below always replaces this text with "M" or "S", so isVerified only
                // controls whether the view is shown.
                if (field.isVerified()) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText("A");
                }else
                    holder.timeText.setVisibility(View.GONE);

                if(field.isSandbox()){
                    holder.timeText.setBackground(getResources().getDrawable(R.drawable.draw_border_mdr));
                    holder.timeText.setText("M");
                }else{
                    holder.timeText.setBackground(getResources().getDrawable(R.drawable.draw_border_sdr));
                    holder.timeText.setText("S");
                }
            }

              if (field.getTokenType().equalsIgnoreCase("FREE")) {
                  holder.headerText.setVisibility(View.INVISIBLE);
            }

            // Debug mode is set on selectedLeague after a successful join; sandbox leagues
            // (multi_joined == 1 in the fetch) keep an enabled "Joined+" button, and others show a
            // disabled "Joined".
            if (field.isDebugMode()){
                if(field.isSandbox()){
                    holder.actionButton.setText("Joined+");
                    holder.actionButton.setVisibility(View.GONE);
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setEnabled(true);
                }else {
                    holder.actionButton.setText("Joined");
                    holder.actionButton.setVisibility(View.GONE);
                    holder.actionButton.setText("Joined");
                    holder.actionButton.setEnabled(false);
                    holder.actionButton.setVisibility(View.VISIBLE);
                }
            }else {
                holder.actionButton.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText("\u20b9 " + field.getProductCode());
            }
        }
    }

    /**
     * Shown when a fetch produced no groups; it cannot be cancelled, so only its close button
     * dismisses it.
     */
    public void showInfoDialog() {

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        // Keep the keyboard shown and resize the window for it
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawableResource(R.color.colorDialog);
        dialog.setContentView(R.layout.dialog_create_info);

        TextView txt_Accept = dialog.findViewById(R.id.btnClose);
        txt_Accept.setOnClickListener(view -> {

            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void bindGroup(int childPosition, int groupPosition,View view, boolean isLastChild, Object group, Object child, int pType) {

        // Expanding on every bind, together with the consumed group clicks in onViewCreated, keeps
        // groups open.
        binding.expandableList.expandGroup(groupPosition);
        TwoTextBinding bind = TwoTextBinding.bind(view);
        bind.firstContainer.setVisibility(View.GONE);

        PaymentRequest field = (PaymentRequest) child;
        String groupStr = (String) group;

        bind.firstContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewMoreLeagueActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("LeagueDetails", field);
                // The key really ends in "=", so the receiving screen must read "team_count="
                // exactly.
                bundle.putInt("team_count=", teamCount);
                bundle.putString("groupName", groupStr);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The "more" container only appears when the group's list is longer than
        // maxVisibleChildren, and the header click only works then; for example 5 leagues show it
        // and 3 hide it.
        if (((List) leaguesByGroup.get(groupStr)).size() <= maxVisibleChildren) {
            bind.secondContainer.setVisibility(View.GONE);
            bind.firstContainer.setEnabled(false);
        } else {
            bind.firstContainer.setEnabled(true);
            bind.secondContainer.setVisibility(View.VISIBLE);
        }

        // A malformed image address is only printed, and leagueUri keeps whatever it held before.
        try {
            leagueUri = new URL(field.getMobileNumber()).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }

        // From the fetch mapping, payee name holds "winners" and currency holds "slug".
        bind.secondText.setText(field.getPayeeName());
        bind.firstText.setText(field.getCurrency());
    }

    /**
     * Binds one contest row inside a group; the tooltips, joined-teams screen and join button are
     * all wired here, and the button always calls joinLeague whatever its text.
     */
    @Override
    public void bindChild(View view, Object child, int i) {
        PaymentRequest field = (PaymentRequest) child;
        DetailPanelBinding holder = DetailPanelBinding.bind(view);

        holder.statusText.setText("\u20b9 " + field.getTransactionType());
        holder.badgeText.setText("Upto: " + field.getBeneficiaryName());
        holder.valueText.setText( field.getMaxRetries()+ " Spots");
        holder.extraText.setText("\u20b9 " + field.getPayerMobile());

        holder.subtitleLabel.setText("" +field.getBankCode());
        holder.noteText.setText(field.getMaxTeams());
        holder.progressBar.setMax(field.getMaxRetries());
        int progress = (field.getMaxRetries() - field.getMode());

        holder.progressBar.setProgress(progress);
        holder.rightRow.setEnabled(true);
        holder.rightRow.setClickable(true);
        double tax = field.getTaxAmount();
        double discount = field.getDiscount();

        // Each tooltip click also posts a 3-second dismissal that closes whatever tooltip is
        // current at that time, so a tooltip opened within those 3 seconds can close early.
        holder.statusRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTooltip(v, "1st Prize - First Prize "+field.getTransactionType());
                // Auto dismiss after 3 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltipPopup();
                    }
                }, 3000);
            }
        });

        holder.contentRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTooltip(v, "Win - "+field.getPayeeVpa() + " Winner");
                // Auto dismiss after 3 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltipPopup();
                    }
                }, 3000);
            }
        });

        holder.badgeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTooltip(v, "Upto - Joined with "+field.getBeneficiaryName() +" Teams");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTooltipPopup();
                    }
                }, 3000);
            }
        });

        // "GADGET" contests show the prize value without the rupee sign; all others keep it.
        if (field.getUserAgent().equalsIgnoreCase("GADGET"))
            holder.extraText.setText("" + field.getPayerMobile());

        else{
            holder.extraText.setText("\u20b9 " + field.getPayerMobile());
            holder.statusText.setText("\u20b9 " + field.getTransactionType());}

        // Same colour saving as in onItemBind: the first bind stores the default text colours in
        // the tag so later binds of full leagues can be undone.
        if (holder.labelText.getTag() == null)
            holder.labelText.setTag(holder.labelText.getTextColors());
        if (field.getMode() < 1) {
            holder.labelText.setText("League Full");
            holder.labelText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.labelText.setTextColor( getResources().getColor(R.color.colorYellow));
        }else {
            holder.labelText.setText( field.getMode()+ " spots left");
            holder.labelText.setTypeface(Typeface.DEFAULT);
            holder.labelText.setTextColor((ColorStateList) holder.labelText.getTag());
        }

        // From the fetch, cancellable means cancel_contest == 0 and verified means auto_adjust ==
        // 1; a verified league shows "Flexible" even when the icon is shown for a guaranteed one.
        if (field.isCancellable()) {
            holder.captionText.setText("Guaranteed");
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.captionText.setText("");
            holder.icon.setVisibility(View.GONE);
        }

        if (field.isVerified()) holder.captionText.setText("Flexible");

        if (field.isSandbox()) {
            holder.timeText.setBackground(getResources().getDrawable(R.drawable.draw_border_mdr));
            holder.timeText.setText("M");
        } else {
            holder.timeText.setBackground(getResources().getDrawable(R.drawable.draw_border_sdr));
            holder.timeText.setText("S");
        }

        // Practice contests hide the detail rows and show "Join"; the block at the end of this
        // method sets the final button text again.
        if (field.getUserAgent().equalsIgnoreCase("PRACTICE")){
            holder.detailText.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.detailRow.setVisibility(View.GONE);
            holder.bodyRow.setVisibility(View.GONE);
            holder.actionButton.setText("Join");
        }else  {
            holder.detailText.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.detailRow.setVisibility(View.VISIBLE);
            holder.bodyRow.setVisibility(View.VISIBLE);
            holder.actionButton.setText("\u20b9 " + field.getProductCode());
        }
        // Leagues built in onResponse2 always have a retry limit of 0, so for them this frame
        // stays hidden.
        if (field.getRetryLimit() > 0) {
            holder.imageFrame.setVisibility(View.VISIBLE);
            holder.footerText.setText("\u20b9 " + field.getPayerName());
            holder.actionButton.setText("\u20b9 " + field.getProductCode());
        } else
            holder.imageFrame.setVisibility(View.GONE);

        // Both debug-mode branches show the price, so for these rows only the PRACTICE check
        // decides between the price and "Join".
        if (field.isDebugMode()) {
            if (field.isSandbox()) {
                holder.actionButton.setText("\u20b9 " + field.getProductCode());
                holder.actionButton.setVisibility(View.VISIBLE);
            } else {
                holder.actionButton.setText("\u20b9 " + field.getProductCode());
                holder.actionButton.setVisibility(View.VISIBLE);
            }
        } else if (!field.getUserAgent().equalsIgnoreCase("PRACTICE")) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText("\u20b9 " + field.getProductCode());
        }else {
            holder.actionButton.setText("Join");
            holder.actionButton.setVisibility(View.VISIBLE);
        }

        // Opening the joined-teams screen also makes this row the selectedLeague.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLeague = field;

                Bundle bundle = new Bundle();
                bundle.putSerializable("LeagueDetails", field);
                bundle.putString("from","league");
                Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLeague=field;
                    joinLeague(selectedLeague);
            }
        });
    }

    /**
     * Shared by calculateJoinAmount, showJoinConfirmDialog and onActivityResult; cashAmount and
     * usableCash start at the default 0.0.
     */
    double cashAmount,usableCash,cashShortfall=0,payableAmount=0,bonusUsed = 0;

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        try {
            // Code 1 is the contest list: every collection is emptied first, so repeated fetches
            // rebuild rather than append.
            if (requestCode == 1) {
                groupNames.clear();
                leaguesByGroup.clear();
                childLeaguesByGroup.clear();
                recyclerLeagues.clear();
                allLeagues.clear();
                childLeagues.clear();
                recyclerLeagueList.clear();

                // The wallet parts in UserSession are refreshed from each list response before the
                // contests are parsed.
                UserSession.getInstance().setReferralCash("" + response.getDouble("referral_bonus"));
                UserSession.getInstance().setAddCash("" + response.getDouble("add_cash"));
                UserSession.getInstance().setCashBonus("" + response.getDouble("cash_bonus"));
                UserSession.getInstance().setWinningAmount("" + response.getDouble("cash_winning"));
                teamNameUpdateFlag = response.getString("is_team_name_update");


                if (privateContestAllowed){
                    binding.negativeButton.setEnabled(true);
                }else {
                    binding.negativeButton.setEnabled(true);
                }

                JsonArray jLeagueContests = response.getJsonArray("league");
                // The count is shown in messageText before parsing, so it reflects the array
                // length even if a later entry fails.
                int jLeagueCount = jLeagueContests.length();
                binding.messageText.setText("" +jLeagueContests.length());

                for (int i = 0; i < jLeagueCount; i++) {
                    JsonObject jLeagueContest = jLeagueContests.getJsonObject(i);
                    int jLeagueContestId = jLeagueContest.getInt("contest_id");
                    String jLeagueGameId = jLeagueContest.getString("event_id");
                    String jLeagueCategoryId = jLeagueContest.getString("type");
                    String jLeagueType = jLeagueContest.getString("type");
                    String jLeagueTitle = jLeagueContest.getString("top_prize");
                    String game_title = jLeagueContest.getString("max_teams");
                    String max_user = jLeagueContest.getString("winners");
                    String prize = jLeagueContest.getString("winning_amount_str");
                    String winning_amount = jLeagueContest.getString("winning_amount");
                    int jLeagueUsers = jLeagueContest.getInt("contest_size");
                    String jLeagueStatus = jLeagueContest.getString("winners");
                    int statusCode = jLeagueContest.getInt("entry_fees");

                    // Integer flags become booleans: multi_joined == 1 means sandbox, auto_adjust
                    // == 1 means verified, and cancel_contest == 0 means cancellable.
                    boolean jLeagueSandbox = jLeagueContest.getInt("multi_joined") == 1;
                    boolean jLeagueVerified = jLeagueContest.getInt("auto_adjust") == 1;
                    boolean jLeagueIsCancellable = jLeagueContest.getInt("cancel_contest") == 0;

                    boolean playable = jLeagueContest.getBoolean("is_joined");
                    int jLeagueSpotsLeft = jLeagueContest.getInt("spot_left");
                    int jLeagueErrorCode = jLeagueContest.getInt("joined_id");
                    double jLeagueCashBonusPercent = jLeagueContest.getDouble("max_cash_bonus_used");
                    double jLeagueReferralBonusPercent = jLeagueContest.getDouble("max_referral_bonus_used");
                    int childLeaguesCount = jLeagueContest.getInt("no_of_child");
                    String jLeagueTeams = jLeagueContest.getString("league_name");
                    String jLeagueCurrency = jLeagueContest.getString("slug");
                    String jLeagueUri = jLeagueContest.getString("image");
                    int jLeagueVersion = jLeagueContest.getInt("joined_count");

                    PaymentRequest league = new PaymentRequest(jLeagueContestId,
                            jLeagueGameId,
                            jLeagueTeams,
                            jLeagueCategoryId,
                            "" + winning_amount,
                            jLeagueStatus,
                            "" + statusCode,
                            jLeagueSpotsLeft,
                            jLeagueUsers,
                            playable);

                    league.setErrorCode(jLeagueErrorCode);
                    league.setStatusFlag(0);
                    // joined_count is stored as the status code, which joinLeague subtracts from
                    // max_teams to get the team limit.
                    league.setStatusCode(jLeagueVersion);
                    league.setTaxAmount(jLeagueCashBonusPercent);
                    league.setDiscount(jLeagueReferralBonusPercent);
                    league.setVerified(jLeagueVerified);
                    league.setSandbox(jLeagueSandbox);
                    league.setCurrency(jLeagueCurrency);
                    league.setMobileNumber(jLeagueUri);
                    league.setPayeeVpa(max_user);
                    league.setTransactionType(jLeagueTitle);
                    league.setDeviceId(prize);
                    league.setBeneficiaryName(game_title);
                    league.setBankCode(max_user);
                    league.setCancellable(jLeagueIsCancellable);
                    league.setUserAgent(jLeagueType);
                    // The retry limit is always set to 0 here, which keeps the binders' image
                    // frame hidden for these leagues.
                    league.setRetryLimit(0);
                    league.setAttempts(childLeaguesCount);
                    allLeagues.add(league);

                    // The same object goes into all four lists, so a change to one league shows up
                    // in every adapter's data.
                    recyclerLeagues.add(league);
                    childLeagues.add(league);
                    recyclerLeagueList.add(league);

                    // On the last element every league is put under one group named "", so any
                    // non-empty response gives exactly one group and an empty one gives none.
                    if (jLeagueContests.length() - 1 ==i){
                        groupNames.add("");
                        childLeaguesByGroup.put("",recyclerLeagues);
                        leaguesByGroup.put("", childLeagues);
                    }
                }
                contestJoinedCount = response.getInt("contest_joined");
                teamCount = response.getInt("team_count");
                defaultTeamId = response.getInt("default_team_id");

                // No groups means the response held no leagues, so the info dialog is shown.
                if(groupNames.size()==0){
                    showInfoDialog();
                }
                ((NewLeagueActivity) getActivity()).pagerAdapter.notifyDataSetChanged();
                groupAdapter.updateData(groupNames, childLeaguesByGroup);

            }
            else if(requestCode == 2) {
                String status = response.getString("status");
                String msg = response.getString("msg");

                // On status "200" the wallet is refreshed, the league is marked joined through
                // debug mode, the static joined count goes up and the list is fetched again; the
                // server message is shown as a toast either way.
                if (status.equalsIgnoreCase("200")) {
                    UserSession.getInstance().setReferralCash("" + response.getDouble("referral_bonus"));
                    UserSession.getInstance().setAddCash("" + response.getDouble("add_cash"));
                    UserSession.getInstance().setCashBonus("" + response.getDouble("cash_bonus"));
                    UserSession.getInstance().setWinningAmount("" + response.getDouble("cash_winning"));
                    selectedLeague.setDebugMode(true);
                    NewLeagueActivity.joinedContestCount++;
                    fetchContests();
                }

                AppUtils.showToast(getActivity(), "" + msg);
                dialog.dismiss();
            }
        } catch (Exception e) {
            AppUtils.logDebug(">>>>>>>>>>>>>>", e.toString());
        }

        // Runs after either request code, even when parsing failed, so the list and the header
        // always reflect the current state.
        groupAdapter.notifyDataSetChanged();

        toggleHeaderVisibility();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.logDebug(logTag, "::::Result Code " + resultCode);

        // The invite flow (105) restores the match saved in onViewCreated and then falls through
        // to fetchContests.
        if (requestCode == 105){
            MainActivity.selectedSport = savedMatchId ;
            MainActivity.appSettings = savedMatchInfo ;
        }else {
            // Every other code needs result data; a cancelled screen returns here without fetching
            // again.
            if (data == null) {
                return;
            }
            Log.e(">>>>>>>ResultCode ",""+requestCode);
            if (requestCode == 104) {
                if (activeFragment != null)
                    activeFragment.popBackStack();

                // The team builder returns an int id, which is turned into a one-team list;
                // pricing only goes ahead when the isNew_OR_Update extra is true.
                String team_id = data.getIntExtra("team_id", 0) + "";
                if (!data.getBooleanExtra("isNew_OR_Update", false)) {
                    return;
                }
                calculateJoinAmount(team_id + "");
                return;
            }else if (requestCode == 103) {
                if (activeFragment != null)
                    activeFragment.popBackStack();

                // Team selection returns a string of ids, which can hold several comma-separated
                // teams for calculateJoinAmount.
                String teamSelected = data.getStringExtra("team_id");
                calculateJoinAmount(teamSelected + "");
                return;
            }
            else if (requestCode == addCashRequest) {
                if (activeFragment != null)
                    activeFragment.popBackStack();
                // Resumes the join paused for the cash shortfall, using the teams and payable
                // amount stored before leaving.
                showJoinConfirmDialog(pendingTeamId, payableAmount);
                return;
            }
            else if (requestCode == createContestRequest) {

                if (activeFragment != null)
                    activeFragment.popBackStack();

                Intent intent = new Intent(getActivity(), CreateContestActivity.class);
                intent.putExtra("team_id", data.getStringExtra("team_id"));
                startActivity(intent);
                return;
            }
        }

        // Reached by the invite result and by codes with no branch here, such as 200 from the
        // header; each reloads the list.
        fetchContests();
    }


    @Override
    public void onClick(View v) {
        // Only listLayout, negativeButton and positiveButton get this listener in onViewCreated.
        switch (v.getId()) {
            case R.id.listLayout:
                AdEventLogger.logAdView(getActivity());
                AdEventLogger.logAdClick(getActivity());
                Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                intent.putExtra("title",teamCount+"");
                startActivityForResult(intent,200);
                break;
            case R.id.positiveButton:
            case R.id.txtJoinedContest:
                // The count comes from the last fetch, so joining a contest only enables this
                // after the refetch that follows.
                if (contestJoinedCount >0){
                    intent = new Intent(getActivity(), ContestViewActivity.class);
                    intent.putExtra("from","NewLeagueActivity");
                    intent.putExtra("match_id", MainActivity.selectedSport);
                }else {
                    // Needs a view with id coordinatorLayout in the host activity for the
                    // snackbar.
                    Snackbar.make(getActivity().findViewById(R.id.coordinatorLayout),
                            R.string.no_contest_joined_yet, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                startActivity(intent);
                break;
            case R.id.negativeButton:
            case R.id.txt_my_team:
                intent = new Intent(getActivity(), MyTeamActivity.class);
                intent.putExtra("REQUEST",0 );
                startActivity(intent);
                break;
            case R.id.txtCreateContest:
                showCreateOptionsSheet(privateContestAllowed);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Copies the newInstance arguments; both stay null when the fragment was built without
        // arguments.
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ExpandableListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Only clears the static binding when it is this fragment's own view, so a newer
        // instance's binding is kept.
        if (binding != null && binding.getRoot() == getView())
            binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The wallet item opens the balance dialog; the superclass result is still returned for
        // every item.
        switch (item.getItemId()) {
            case R.id.wallet:
                showWalletDialog();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Saved when the view is created and written back to MainActivity after the invite flow (105),
     * which may change those statics.
     */
    String savedMatchId;
    MatchInfo savedMatchInfo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets two static counters owned by other screens each time this view is created.
        MyTeamActivity.teamCount = 0;
        NewLeagueActivity.joinedContestCount= 0;
        requestHelper = new TimeLeftFormatter();

        savedMatchId = MainActivity.selectedSport;
        savedMatchInfo = MainActivity.appSettings;

        // Only the expandable list is shown; the recycler and its adapter are built over
        // recyclerLeagueList but stay hidden.
        binding.recyclerList.setVisibility(View.GONE);
        binding.expandableList.setVisibility(View.VISIBLE);

        binding.listLayout.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        binding.positiveButton.setOnClickListener(this);

        // The adapter keeps references to groupNames and childLeaguesByGroup, which onResponse2
        // empties and refills before calling updateData.
        groupAdapter = new GroupedExpandableAdapter(groupNames, childLeaguesByGroup,
                getActivity(),
                R.layout.two_text_panel,
                R.layout.view_list_child,
                this,0);
        binding.expandableList.setAdapter(groupAdapter);
        binding.expandableList.setChildIndicator(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerList.setLayoutManager(layoutManager);
        leagueAdapter = new ListRecyclerAdapter(recyclerLeagueList, getActivity(),
                R.layout.view_list_child,NewLeagueFragment.this::onItemBind,1);



        binding.recyclerList.setAdapter(leagueAdapter);

        binding.formLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Intent intent = new Intent(getActivity(),AllLeageActivity.class);
                startActivity(intent);
            }
        });

        // Consume group clicks so groups stay expanded
        binding.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return true;
            }
        });

        // Called last, because onResponse2 needs groupAdapter and the binding to exist.
        fetchContests();
    }

    /**
     * Asks for the prize split of one contest, using the league's getVersion as contest_id, and
     * handles the reply in its own callback rather than onResponse2.
     */
    public void showWinnerBreakup(PaymentRequest league) {
        String leagueID = league.getVersion()+"";
        String params = "contest_id=" + leagueID;
        String url = "https://api.example/webservices/contests/get_winner_breakup.php?" + params;
        WebServiceCaller caller = new WebServiceCaller(getActivity(), url,
                2, "", true,
                new WebServiceCaller.ResponseCallback() {

                    @Override
                    public void onResponse2(JsonObject response,
                                           int requestCode) {
                        try {
                            String status = response
                                    .getString("status");
                            // Only status "200" is parsed; any other status is ignored with no
                            // message, and JSON errors are only printed.
                            if (status.equalsIgnoreCase("200")) {
                                JsonArray jWinnerBreakups = response
                                        .getJsonArray("winner_breakup");
                                int jWinnerBreakupCount = jWinnerBreakups.length();
                                ArrayList breakups = new ArrayList();
                                for (int i = 0; i < jWinnerBreakupCount; i++) {
                                    JsonObject jWinnerBreakup = jWinnerBreakups.getJsonObject(i);
                                    int id = jWinnerBreakup.getInt("id");
                                    // Each row's "ranks" and "percent" values are passed as the
                                    // first and last rank of a WinnerBreakup, with an empty second
                                    // field.
                                    String first_rank = jWinnerBreakup.getString("ranks");
                                    String last_rank = jWinnerBreakup.getString("percent");                     String prize_amount = jWinnerBreakup.getString("amount");
                                    breakups.add(new WinnerBreakup(id, "",
                                            first_rank, last_rank,
                                            prize_amount));
                                }

                            }
                        } catch (JsonException e) {
                            e.printStackTrace();
                        }
                    }
                });
        caller.execute();
    }


}
