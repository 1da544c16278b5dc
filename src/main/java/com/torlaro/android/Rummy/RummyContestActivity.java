/*
 * Fetches the contest list for one game type, shows each contest as a card, and walks the user
 * through joining. Replies to both web calls arrive in onResponse2, told apart by request code: 1
 * for the list from fetchContests, 2 for the join sent by postJoinContest. Tapping a card's button
 * works out how much new cash is needed; above 1 the add-cash screen opens, otherwise a
 * confirmation dialog offers the join. The dialog's join button stores the chosen league id in a
 * field that the success branch of the join reply later reads to build the game session payload.
 */
package com.torlaro.android.Rummy;

import app.binding.CardBinding;
import app.binding.RecyclerToolbarBinding;

import app.model.RummyContest;
import app.model.UserSession;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import app.adapter.ListRecyclerAdapter;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

/**
 * Lists the rummy contests for the chosen game type and lets the user join one.
 */
public class RummyContestActivity extends AppCompatActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    RecyclerToolbarBinding binding;
    private ArrayList contests = new ArrayList();
    private ListRecyclerAdapter contestAdapter;
    /**
     * Card type is the same for every list request; only gameType, from the "mParam1" extra,
     * varies.
     */
    private String cardType = "pt_S13";
    private String gameType;
    private String toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerToolbarBinding.inflate(getLayoutInflater());

        gameType = getIntent().getStringExtra("mParam1");
        toolbarTitle = getIntent().getStringExtra("mParam2");

        binding.toolbar.setNavigationIcon(R.drawable.back_arrow);
        binding.toolbar.setTitle(toolbarTitle);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setContentView(binding.getRoot());

        setupContestList();
        fetchContests();
    }

    private void fetchContests() {
        String url = "https://games.example/webservices/rummy/get_rummy_contests.php?";
        // Builds a GET query from card type, game type and user id; request code 1 routes the
        // reply to the list branch of onResponse2.
        String params = "card_type=" + cardType + "&game_type=" + gameType + "&user_id=" + UserSession.getInstance().getUserId();

        new WebServiceCaller(this, url + params, 1, "",
                false, this).execute();
    }

    private void setupContestList() {
        // The adapter holds the same contests list that onResponse2 refills, so
        // notifyDataSetChanged there is enough to redraw the cards.
        contestAdapter = new ListRecyclerAdapter(contests, this, R.layout.grid_rummy_contest, this, 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(contestAdapter);
    }

    public final int addCashRequestCode = 102;
    private Dialog joinDialog = null;
    String lobbyId = "123";
    private String selectedLeagueId;

    @Override
    public void onItemBind(View itemView, List list, int position, int itemType) {
        CardBinding binding = CardBinding.bind(itemView);

        RummyContest contest = (RummyContest) contests.get(position);

        // The title label shows only when the display amount text equals "0.00", ignoring case.
        binding.titleText.setVisibility(
                contest.getDisplayAmount().equalsIgnoreCase("0.00")
                ? View.VISIBLE : View.GONE);

        // Only POINTS contests put the entry amount on the action button; other types set the
        // footer to Buy-In and leave the button text as it was.
        if (gameType.equals("POINTS")) {
            binding.footerText.setText("Point Value");
            binding.actionButton.setText("₹ " + contest.getEntryAmount());
        } else {
            binding.footerText.setText("Buy-In");
        }

        binding.subtitleText.setText(contest.getSubtitle());
        binding.valueText.setText("₹ " + contest.getDisplayAmount());
        binding.captionText.setText(contest.getPlayerCount() + " Players");

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this position's contest, so the values passed are those of
                // the tapped card.
                startJoinFlow(contest.getEntryAmount(), contest.getCashBonusPercent(), contest.getReferralBonusPercent(), contest.getLeagueId());
            }
        });
    }

    /**
     * Splits the entry fee using limits from UserSession. For example, with an entry of 100 and
     * getMaxCashUsable returning 95, amountToAdd is 5, which is above 1, so the add-cash screen
     * opens; had it returned 99.5, amountToAdd would be 0.5 and the dialog would show instead.
     * remainingCash is the entry minus the usable bonus, floored at 0, and bonusCredit keeps that
     * bonus figure for the dialog. A non-numeric amount makes Double.valueOf throw.
     */
    private void startJoinFlow(String amtToAdd, double cashBonusPercent, double refBonusPercent, String leagueId) {
        double ca = Double.valueOf(amtToAdd);
        double maxCash = UserSession.getInstance().getMaxCashUsable(ca, cashBonusPercent, refBonusPercent);
        amountToAdd = ca - maxCash;

        double maxReferralBonus = UserSession.getInstance().getMaxBonusUsable(ca, cashBonusPercent, refBonusPercent);
        remainingCash = ca - maxReferralBonus;

        bonusCredit = UserSession.getInstance().getMaxBonusUsable(ca, cashBonusPercent, refBonusPercent);

        if (remainingCash < 0)
            remainingCash = 0;

        if (amountToAdd > 1) {
            Intent intent = new Intent(this, AddCashActivity.class);
            intent.putExtra("amount", amountToAdd);
            intent.putExtra("from", "NewLeagueActivity");
            // The shortfall and a "from" tag go to the add-cash screen under request code 102.
            startActivityForResult(intent, addCashRequestCode);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        } else {
            showJoinConfirmation(remainingCash, leagueId, ca);

        }
    }

    /**
     * Written by startJoinFlow before each dialog or add-cash launch; showJoinConfirmation reads
     * bonusCredit from here, not from a parameter.
     */
    double amountToAdd = 0, remainingCash = 0, bonusCredit = 0;

    private void showJoinConfirmation(double remainingCash, final String leagueId, double amount) {

        joinDialog = new Dialog(this);
        joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinDialog.setContentView(R.layout.dialog_box_for_join_league);

        TextView tvCashBalance = joinDialog.findViewById(R.id.cashBalance);
        tvCashBalance.setText("₹ " + UserSession.getInstance().getCashBalance());

        TextView tvBonusBalance = joinDialog.findViewById(R.id.bonusBalance);
        tvBonusBalance.setText("₹ " + bonusCredit);

        TextView tvEntryFee = joinDialog.findViewById(R.id.entryFee);
        tvEntryFee.setText("₹ " + (double) (Double.parseDouble(String.valueOf(amount))));

        TextView tvDeductAmount = joinDialog.findViewById(R.id.deduction);
        // Two decimals, so 12.5 shows as "12.50"; the entry fee line above is printed unformatted.
        String remainAmount = String.format("%.2f", remainingCash);

        LinearLayout ll_use_cash_bonus = joinDialog.findViewById(R.id.ll_use_cash_bonus);
        LinearLayout ll_use_referral_bonus = joinDialog.findViewById(R.id.ll_use_referral_bonus);

        // Both bonus-choice rows are hidden, leaving balances, fee and deduction as the only
        // content.
        ll_use_cash_bonus.setVisibility(View.GONE);
        ll_use_referral_bonus.setVisibility(View.GONE);

        tvDeductAmount.setText("₹ " + remainAmount);

        Button btnJoinContest = joinDialog.findViewById(R.id.joinContest);
        btnJoinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field because the join reply arrives later in onResponse2, which
                // passes it to launchGameSession.
                selectedLeagueId = leagueId;
                String leagueId1 = selectedLeagueId + "";
                String userId = UserSession.getInstance().getUserId() + "";
                // The "&"-prefixed parameters are sent as the request body with request code 2.
                String params = "&league_id=" + leagueId1 + "&user_id=" + userId;

                postJoinContest(params);
            }
        });

        Button cancelContest = joinDialog.findViewById(R.id.cancelContest);
        cancelContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(getApplicationContext(), "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
                joinDialog.dismiss();
            }
        });
        joinDialog.show();
    }

    private void postJoinContest(String params) {
        String url = "https://games.example/webservices/rummy/contest_joined.php";
        new WebServiceCaller(this, url, 2, params,
                true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject jsonObject, int requestCode) {
        if (requestCode == 1 && jsonObject != null) {

            // Clearing first makes each list reply replace the cards instead of adding to them.
            contests.clear();

            try {

                JsonArray summary = jsonObject.getJsonArray("league");

                for (int i = 0; i < summary.length(); i++) {

                    JsonObject item = summary.getJsonObject(i);

                    String rummyLeagueId = item.getString("rleague_id");
                    String createdDate = item.getString("create_dt");
                    String noOfPlayers = item.getString("numPlayers");
                    String maxWinning = item.getString("maxWin");
                    String amountWon = item.getString("stake");
                    String entryFees = item.getString("entryFee");
                    String status = item.getString("online");
                    String feesOnWinning = item.getString("rake");
                    // A missing key or wrong type raises JsonException, which is logged and ends
                    // the loop.
                    int cash_percentage = item.getInt("max_cash_bonus_used");
                    int referal_percentage = item.getInt("max_referral_bonus_used");

                    RummyContest contestItem = new RummyContest(rummyLeagueId, "", createdDate, noOfPlayers, maxWinning, amountWon, entryFees, status, feesOnWinning, cash_percentage, referal_percentage);
                    contests.add(contestItem);
                }

                contestAdapter.notifyDataSetChanged();

            } catch (JsonException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 && jsonObject != null) {


            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("msg");
            // Only status "200" updates the session balances and builds the game payload; the
            // server message is shown and the dialog closed whatever the status.
            if (status.equalsIgnoreCase("200")) {

                // Balances from the join reply are stored in the session as text by string
                // concatenation.
                UserSession.getInstance().setReferralBonus("" + jsonObject.get("referral_bonus"));
                UserSession.getInstance().setAddCash("" + jsonObject.get("add_cash"));
                UserSession.getInstance().setCashBonus("" + jsonObject.get("cash_bonus"));
                UserSession.getInstance().setCashWinning("" + jsonObject.get("cash_winning"));

                launchGameSession(selectedLeagueId, lobbyId);
          }

          AppUtils.showMessage(this, ""+msg);
            joinDialog.dismiss();
        }
    }

    private void launchGameSession(String leagueId, String lobbyId) {
        // Builds an object of the form payload containing userToken, gameId and the fixed lobbyId
        // field; a JsonException from put is rethrown unchecked.
        JsonObject gameJson = new JsonObject();
         try {
            gameJson.put("userToken", UserSession.getSessionKey());
            gameJson.put("gameId", leagueId);
            gameJson.put("lobbyId", lobbyId);

            JsonObject reqJson = new JsonObject();
            reqJson.put("payload", gameJson);

            return;
        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }


    public RummyContestActivity() {
    }
}
