/*
 * Shows a list of contests, taken from the shared NewLeagueActivity.contestsByType map by the
 * "groupName" extra, and runs the flow for joining one of them. Four header texts sort the list in
 * place, and a direction flag for each header flips on every tap. A tap on a row's action button
 * goes through onJoinRequested and joinLeague to team selection (request 103) or team creation
 * (104). The team ids that come back go to checkBalanceAndJoin, which either opens AddCashActivity
 * (102) and resumes on return, or shows the confirm dialog. The dialog's join request is answered
 * in onResponse2 with request code 2. The static league field carries the contest being joined
 * from the row tap to the dialog and the response.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.DetailPanelBinding;
import app.binding.RecyclerListBinding;
import app.model.PaymentRequest;
import app.model.UserSession;
import app.model.WinnerBreakup;
import app.util.AppUtils;
import app.util.EntryFeeComparator;
import app.util.PrizeComparator;
import app.util.SpotsComparator;
import app.util.WebServiceCaller;
import util.WinnersComparator;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewMoreLeagueActivity extends AppCompatActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    /**
     * View binding whose titleText, fourthText, fifthText and sixthText act as sortable column
     * headers for entry fee, spots, winners and prize.
     */
    RecyclerListBinding binding;
    /**
     * Same list object that is stored in NewLeagueActivity.contestsByType and handed to the
     * adapter, so sorting or refilling it in place changes both, and the adapter only needs
     * notifyDataSetChanged.
     */
    List leagues;
    private ListRecyclerAdapter adapter;
    /**
     * Each sort flag names the direction the next tap on its header will apply: true means the
     * next tap sorts ascending and sets it false. Prize starts false only so that onCreate flips
     * it to a descending initial sort.
     */
    boolean prizeSortAscending = false;
    boolean winnersSortAscending = true;
    boolean entryFeeSortAscending = true;
    boolean spotsSortAscending = true;
    /**
     * Number of teams the user already has, from the "team_count" extra; joinLeague uses it to
     * choose between picking an existing team and creating one.
     */
    private int teamCount = 0;
    /**
     * Most recent confirm dialog; onResponse2 dismisses it when the join request answers.
     */
    public Dialog joinDialog = null;
    /**
     * Contest currently being joined. It is set from the "LeagueDetails" extra in onCreate,
     * replaced on each action-button tap, and read by checkBalanceAndJoin, the dialog and the join
     * response. Being static, it is shared by every instance of this activity.
     */
    private static PaymentRequest league;
    /**
     * Request codes for activity results; 103 and 104 are used as plain literals in joinLeague and
     * onActivityResult.
     */
    public final int createContestRequestCode = 101, addCashRequestCode = 102;
    /**
     * Set by checkBalanceAndJoin and kept in fields so that the return from AddCashActivity (102)
     * can reopen the dialog with the same wallet and bonus figures.
     */
    double amountDue = 0.0, walletAmount = 0.0, bonusAmount = 0.0;
    /**
     * Team id list saved before sending the user to add cash, so it can be replayed when request
     * 102 returns.
     */
    private String pendingTeamIds = "";


    /**
     * Read by the dialog's join handler at tap time, so it sees whichever contest was set last.
     */
    static PaymentRequest getLeague() {
        return league;
    }

    static void setLeague(PaymentRequest league) {
        ViewMoreLeagueActivity.league = league;
    }

    /**
     * Lets the anonymous sort listeners reach the private adapter so they can refresh it after
     * sorting.
     */
    static ListRecyclerAdapter getAdapter(ViewMoreLeagueActivity viewMoreLeagueActivity) {
        return viewMoreLeagueActivity.adapter;
    }

    /**
     * Only results that carry an Intent are handled, so a result with no data is ignored whatever
     * its code. resultCode is only logged and is never used to choose a branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.logDebug("ViewMoreLeague", "::::Result Code " + resultCode);
        if (data != null) {
            // Local string that shadows the teamCount field; it holds team ids, not a count.
            String teamCount = "";
            // Return from CreateTeamNewAcitvity: a single int team id, defaulting to 0, is joined
            // only when "isNew_OR_Update" is true. For example, id 57 becomes the string "57".
            if (requestCode == 104) {
                teamCount += "" + data.getIntExtra("team_id", 0);
                boolean isNewOrUpdate = data.getBooleanExtra("isNew_OR_Update", false);
                if (!isNewOrUpdate) return;
                checkBalanceAndJoin(teamCount);
            } else if (requestCode == 103) {
                teamCount = data.getStringExtra("team_id");
                checkBalanceAndJoin("" + teamCount);
            } else if (requestCode == 102) {
                showJoinConfirmDialog(pendingTeamIds, walletAmount);
            }else if(requestCode == createContestRequestCode){
                Intent intent = new Intent(this,CreateContestActivity.class);
                intent.putExtra("team_id",data.getStringExtra("team_id"));
                startActivity(intent);
            }
        }
    }
    /**
     * Needs extras "LeagueDetails", "team_count" and "groupName", and the list found for that
     * group must be non-empty, because its first element fills the header texts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        Bundle bundle = getIntent().getExtras();
        league = (PaymentRequest) bundle.getSerializable("LeagueDetails");
        this.teamCount = bundle.getInt("team_count");
        this.leagues = NewLeagueActivity.contestsByType.get(bundle.getString("groupName"));
        binding.secondText.setText(((PaymentRequest) this.leagues.get(0)).getEnvironment());
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.firstText.setText(((PaymentRequest) this.leagues.get(0)).getCurrency());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(layoutManager);
        // The adapter shares the leagues list and calls back into onItemBind for each row it
        // binds.
        this.adapter = new ListRecyclerAdapter(this.leagues, this, R.layout.view_match_league_item, this, 1);
        binding.listView.setAdapter(this.adapter);
        // Resets all four headers to gray and removes the sort icons from the other three before
        // the initial prize sort sets its own icon.
        binding.sixthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
        binding.titleText.setTextColor(getResources().getColor(R.color.colorGrayLight));
        binding.fifthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
        binding.fourthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
        binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // prizeSortAscending is always false here, so only the else branch runs. The list opens
        // sorted by prize in descending order, and the flag becomes true so the first tap on the
        // prize header sorts ascending.
        if (this.prizeSortAscending) {
            this.prizeSortAscending = false;
            binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_asc_icon, 0);
            Collections.sort(this.leagues, new PrizeComparator());
        } else {
            this.prizeSortAscending = true;
            binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_desc_icon, 0);
            Collections.sort(this.leagues, Collections.reverseOrder(new PrizeComparator()));
        }
        // Prize header: resets every header's color, clears the other icons and flips the
        // direction. After onCreate, the first tap sorts ascending with the asc icon, and the
        // second tap sorts descending again.
        binding.sixthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sixthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.titleText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fourthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (ViewMoreLeagueActivity.this.prizeSortAscending) {
                    ViewMoreLeagueActivity.this.prizeSortAscending = false;
                    binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_asc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, new PrizeComparator());
                } else {
                    ViewMoreLeagueActivity.this.prizeSortAscending = true;
                    binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_desc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, Collections.reverseOrder(new PrizeComparator()));
                }
                // Needed because Collections.sort reorders the adapter's own list in place;
                // without it the rows would keep showing the old order.
                ViewMoreLeagueActivity.getAdapter(ViewMoreLeagueActivity.this).notifyDataSetChanged();
            }
        });
        // Winners header, with the same reset-and-toggle pattern. Its flag starts true, so the
        // first tap sorts ascending.
        binding.fifthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sixthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.titleText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fourthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (ViewMoreLeagueActivity.this.winnersSortAscending) {
                    ViewMoreLeagueActivity.this.winnersSortAscending = false;
                    binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_asc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, new WinnersComparator());
                } else {
                    ViewMoreLeagueActivity.this.winnersSortAscending = true;
                    binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_desc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, Collections.reverseOrder(new WinnersComparator()));
                }
                ViewMoreLeagueActivity.getAdapter(ViewMoreLeagueActivity.this).notifyDataSetChanged();
            }
        });
        // Spots header, using SpotsComparator with the same reset-and-toggle steps.
        binding.fourthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sixthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.titleText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fourthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (ViewMoreLeagueActivity.this.spotsSortAscending) {
                    ViewMoreLeagueActivity.this.spotsSortAscending = false;
                    binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_asc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, new SpotsComparator());
                } else {
                    ViewMoreLeagueActivity.this.spotsSortAscending = true;
                    binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_desc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, Collections.reverseOrder(new SpotsComparator()));
                }
                ViewMoreLeagueActivity.getAdapter(ViewMoreLeagueActivity.this).notifyDataSetChanged();
            }
        });
        // Entry fee header, using EntryFeeComparator with the same reset-and-toggle steps.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.sixthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.titleText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fourthText.setTextColor(getResources().getColor(R.color.colorGrayLight));
                binding.fifthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.fourthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (ViewMoreLeagueActivity.this.entryFeeSortAscending) {
                    ViewMoreLeagueActivity.this.entryFeeSortAscending = false;
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_asc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, new EntryFeeComparator());
                } else {
                    ViewMoreLeagueActivity.this.entryFeeSortAscending = true;
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_desc_icon, 0);
                    Collections.sort(ViewMoreLeagueActivity.this.leagues, Collections.reverseOrder(new EntryFeeComparator()));
                }
                ViewMoreLeagueActivity.getAdapter(ViewMoreLeagueActivity.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends a GET request with the contest's version as contest_id in the query string. It uses
     * its own callback, so this request's code 2 never reaches the activity's onResponse2 join
     * handling. Only a "200" status is parsed; JSON errors are printed.
     */
    public void fetchWinnerBreakup(PaymentRequest league) {
        String versionCode = "" + league.getVersion();
        String postData = "contest_id=" + versionCode;
        WebServiceCaller webServiceCaller = new WebServiceCaller(this, "https://service.example/webservices/contests/get_winner_breakup.php?" + postData, 2, "", true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject data, int requestCode) {
                try {
                    if (data.getString("status").equalsIgnoreCase("200")) {
                        JsonArray winnerBreakupArray = data.getArray("winner_breakup");
                        List<WinnerBreakup> winnerBreakup = new ArrayList<>();
                        // Each breakup entry gets an empty start rank, and its "ranks" string
                        // becomes the end rank.
                        for (int position = 0; position < winnerBreakupArray.length(); position++) {
                            JsonObject breakupObject = winnerBreakupArray.getObject(position);
                            int id = breakupObject.getInt("id");
                            String startRank = "";
                            String endRank = breakupObject.getString("ranks");
                            String amountStr = breakupObject.getString("percent");
                            String amountPercent = breakupObject.getString("amount");
                            winnerBreakup.add(new WinnerBreakup(id, startRank, endRank, amountStr, amountPercent));
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });
        webServiceCaller.execute();
    }

    /**
     * teamCount is a comma-separated id list, and the entry fee is the per-team fee in productCode
     * times the number of ids. For example, fee "25" with "11,12" gives 50. An empty string still
     * splits into one element and so counts as one team. A non-numeric productCode throws
     * NumberFormatException.
     */
    public void checkBalanceAndJoin(String teamCount) {

        String[] str = teamCount.split(",");
        double entryFee = Double.valueOf(league.getProductCode()) * str.length;
        // amountDue is the part of the fee not covered by the usable balance. walletAmount is the
        // fee minus the usable amount, and bonusAmount is that usable amount. All three come from
        // UserSession, using the contest's tax amount and discount.
        amountDue = entryFee - UserSession.getInstance().calculateUsableBalance(entryFee, league.getTaxAmount(), league.getDiscount());
        walletAmount = entryFee - UserSession.getInstance().calculateUsableAmount(entryFee, league.getTaxAmount(), league.getDiscount());
        bonusAmount = UserSession.getInstance().calculateUsableAmount(entryFee, league.getTaxAmount(), league.getDiscount());
        if (walletAmount < 0) {
            walletAmount = 0;
        }
        // A shortfall of up to 1.0 is tolerated. For example, with a fee of 50 and usable balance
        // 45, the due amount is 5 and the user goes to add cash; with usable balance 49.5, the due
        // amount is 0.5 and the dialog opens directly.
        if (amountDue > 1.0) {
            pendingTeamIds = teamCount;
            Intent intent = new Intent(this, AddCashActivity.class);
            intent.putExtra("amount", amountDue);
            intent.putExtra("from", "ViewMoreLeagueActivity");
            startActivityForResult(intent, addCashRequestCode);
        } else {
            showJoinConfirmDialog(teamCount, walletAmount);
        }
    }

    /**
     * Entry point from a row's action button; the caller has already stored the contest in the
     * static league field.
     */
    public void onJoinRequested(PaymentRequest league) {
        joinLeague(league);
    }


    @Override
    public void onItemBind(View view, List list, int position, int itemId) {
        if (itemId == 0) {
            TextView headerTitle = (TextView) view.findViewById(R.id.HeaderTitle);
            list.get(position);
            throw new NullPointerException();
        } else {
            // Binds one contest row; all text comes from the PaymentRequest fields filled in by
            // onResponse2 or passed in the shared list.
            PaymentRequest currentLeague = (PaymentRequest) list.get(position);
            DetailPanelBinding panelBinding = DetailPanelBinding.bind(view);
            panelBinding.extraText.setText("₹ " + currentLeague.getPrizePool());
            panelBinding.statusText.setText("₹" + currentLeague.getTopPrize());
            panelBinding.badgeText.setText("Max Team " + currentLeague.getBeneficiaryName());
            panelBinding.subtitleLabel.setText("" + currentLeague.getBankCode());
            panelBinding.noteText.setText(currentLeague.getWinnerCount());
            panelBinding.actionButton.setText("₹ " + currentLeague.getProductCode());
            panelBinding.valueText.setText(currentLeague.getMaxRetries() + " Spots");
            // The progress bar shows spots filled. getMaxRetries is the total shown as "Spots" and
            // getMode the spots left, so 100 spots with 30 left gives progress 70.
            panelBinding.progressBar.setMax(currentLeague.getMaxRetries());
            int spotsFilled = currentLeague.getMaxRetries() - currentLeague.getMode();
            panelBinding.progressBar.setProgress(spotsFilled);
            if (currentLeague.getTokenType().equalsIgnoreCase("MEGA")) {
                panelBinding.leftRow.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            } else {
                panelBinding.leftRow.setBackgroundColor(getResources().getColor(R.color.poolColor));
            }
            // The label's original colors are stored in its tag on first bind, so a recycled row
            // that was turned red for "League Full" gets its normal color back on the else branch.
            if (panelBinding.labelText.getTag() == null)
                panelBinding.labelText.setTag(panelBinding.labelText.getTextColors());
            if (currentLeague.getMode() < 1) {
                panelBinding.labelText.setText("League Full");
                panelBinding.labelText.setTypeface(Typeface.DEFAULT_BOLD);
                panelBinding.labelText.setTextColor(getResources().getColor(R.color.colorRed));
            } else {
                panelBinding.labelText.setText("Only " + currentLeague.getMode() + " spots left");
                panelBinding.labelText.setTypeface(Typeface.create(panelBinding.labelText.getTypeface(), Typeface.NORMAL));
                panelBinding.labelText.setTextColor((ColorStateList) panelBinding.labelText.getTag());
            }
            // winnerCount must be a numeric string, or parseInt throws. The winner-breakup row is
            // tappable only when there is more than one winner.
            if (Integer.parseInt(currentLeague.getWinnerCount()) > 1) {
                panelBinding.rightRow.setEnabled(true);
                panelBinding.rightRow.setClickable(true);
            } else {
                panelBinding.rightRow.setClickable(false);
                panelBinding.rightRow.setEnabled(false);
            }
            // For contests built by onResponse2 with a positive entry_fees_discount, payerName
            // holds the original entry_fees and productCode the discounted fee. The footer
            // therefore shows the original fee and the button the discounted one.
            if (currentLeague.getRetryLimit() > 0) {
                panelBinding.imageFrame.setVisibility(View.VISIBLE);
                panelBinding.footerText.setText("₹ " + currentLeague.getPayerName());
                panelBinding.actionButton.setText("₹ " + currentLeague.getProductCode());
            } else {
                panelBinding.imageFrame.setVisibility(View.GONE);
            }
            currentLeague.getTaxAmount();
            currentLeague.getDiscount();
            if (currentLeague.getTokenType().equalsIgnoreCase("2")) {
                panelBinding.bodyRow.setVisibility(View.GONE);
            } else {
                panelBinding.bodyRow.setVisibility(View.VISIBLE);
                if (currentLeague.isVerified()) {
                    panelBinding.timeText.setVisibility(View.VISIBLE);
                    panelBinding.timeText.setText("A");
                } else {
                    panelBinding.timeText.setVisibility(View.GONE);
                }
                if (currentLeague.isSandbox()) {
                    panelBinding.timeText.setBackground(getResources().getDrawable(R.drawable.label_spots_box));
                    panelBinding.timeText.setText("M");
                } else {
                    panelBinding.timeText.setBackground(getResources().getDrawable(R.drawable.gradient_pink));
                    panelBinding.timeText.setText("S");
                }
            }
            if (currentLeague.getTokenType().equalsIgnoreCase("FREE")) {
                panelBinding.headerText.setVisibility(View.INVISIBLE);
            }
            // The debug flag marks a joined contest; onResponse2 sets it from "is_joined" or after
            // a successful join. Joined contests with the sandbox flag (multi_joined == 1) show an
            // enabled "Joined+", so the user can join again, while other joined contests show a
            // disabled "Joined".
            if (currentLeague.isDebugMode()) {
                if (currentLeague.isSandbox()) {
                    panelBinding.actionButton.setText("Joined+");
                    panelBinding.actionButton.setVisibility(View.GONE);
                    panelBinding.actionButton.setVisibility(View.VISIBLE);
                    panelBinding.actionButton.setEnabled(true);
                } else {
                    panelBinding.actionButton.setText("Joined");
                    panelBinding.actionButton.setVisibility(View.GONE);
                    panelBinding.actionButton.setText("Joined");
                    panelBinding.actionButton.setEnabled(false);
                    panelBinding.actionButton.setVisibility(View.VISIBLE);

                }
            } else {
                panelBinding.actionButton.setVisibility(View.GONE);
                panelBinding.actionButton.setVisibility(View.VISIBLE);
                panelBinding.actionButton.setText("₹ " + currentLeague.getProductCode());
            }

            // The tap is ignored only when the text is "Join" in any case. Otherwise the row's
            // contest becomes the static league before the join flow starts, which is what the
            // dialog and the response later read.
            panelBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!panelBinding.actionButton.getText().toString().equalsIgnoreCase("Join")) {
                        ViewMoreLeagueActivity.setLeague(currentLeague);
                        onJoinRequested(currentLeague);
                    }
                }
            });
            // Asks the server for this contest's winner breakup.
            panelBinding.rightRow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    fetchWinnerBreakup(currentLeague);
                }
            });

            // Opens ViewJoinTeamsActivity with the whole contest passed as a Serializable under
            // "LeagueDetails".
            panelBinding.leftRow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(ViewMoreLeagueActivity.this, ViewJoinTeamsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LeagueDetails", currentLeague);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * A new dialog is built on every call, including the replay after adding cash. The entry fee
     * line shows the per-team fee from the static league, not the total for several teams. The net
     * payable line shows the walletAmount argument.
     */
    public void showJoinConfirmDialog(String teamCount, double walletAmount) {
        this.joinDialog = new Dialog(this);
        this.joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.joinDialog.setContentView(R.layout.join_confirm_alert);
        TextView walletText = (TextView) this.joinDialog.findViewById(R.id.walletAccBalance);
        walletText.setText("₹ " + UserSession.getInstance().getTotalBalance());
        TextView bonusText = (TextView) this.joinDialog.findViewById(R.id.bonusDiscountAmount);
        bonusText.setText("₹ " + bonusAmount);
        TextView entryFeeText = (TextView) this.joinDialog.findViewById(R.id.entryFwesAmount);
        entryFeeText.setText("₹ " + Double.parseDouble(league.getProductCode()));
        TextView netPayableText = (TextView) this.joinDialog.findViewById(R.id.netPayableAmount);
        netPayableText.setText("₹ " + walletAmount);
        // Confirm sends the join request without closing the dialog; it is dismissed when
        // onResponse2 receives request code 2.
        Button forwardJoin = (Button) this.joinDialog.findViewById(R.id.forwardBtnJoin);
        forwardJoin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String teamID = teamCount;
                String leagueID = "" + getLeague().getVersion();
                String userID = "" + UserSession.getInstance().getUserId();
                String leagueType = getLeague().getTokenType();
                // The current timestamp serves as the transaction id, so two taps give different
                // ids.
                String transcID = "" + AppUtils.getTimestamp();
                String amount = "" + getLeague().getProductCode();

                // The team id list, commas included, and the per-team amount are concatenated into
                // the form body exactly as they are.
                String postData =
                        "team_id=" + teamID +
                                "&league_id=" + leagueID +
                                "&user_id=" + userID +
                                "&league_type=" + leagueType +
                                "&txn_id=" + transcID +
                                "&amount=" + amount;
                // The activity itself is the callback, with request code 2, so the reply lands in
                // onResponse2's join branch.
                WebServiceCaller webServiceCaller =
                        new WebServiceCaller(
                                ViewMoreLeagueActivity.this,
                                "https://service.example/webservices/contests/contest_joined.php",
                                2, postData,
                                true, ViewMoreLeagueActivity.this);
                webServiceCaller.execute();
            }
        });
        ((Button) this.joinDialog.findViewById(R.id.cancelBtnJoin)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(ViewMoreLeagueActivity.this, "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
                ViewMoreLeagueActivity.this.joinDialog.dismiss();
            }
        });
        this.joinDialog.show();
    }

    /**
     * The user's session needs a non-blank date of birth and state, or the edit dialog is shown
     * instead. A full contest (no spots left) only shows a toast.
     */
    public void joinLeague(PaymentRequest leagueDetail) {
        if (UserSession.getInstance().getDob().trim().length() > 0 &&
                UserSession.getInstance().getState().trim().length() > 0) {
            int teamCount = this.teamCount;
            if (leagueDetail.getMode() < 1) {
                AppUtils.showToast(this, "Team is already full.");
            } else if (teamCount > 0) {
                // Teams still allowed equals max teams per user, parsed from beneficiaryName,
                // minus getStatusCode. For example, 6 and 2 give max_count 4. A non-numeric
                // beneficiaryName throws NumberFormatException.
                int max = Integer.valueOf(leagueDetail.getBeneficiaryName()).intValue();
                int size = leagueDetail.getStatusCode();
                int maxCount = max - size;
                Intent intent = new Intent(getApplicationContext(), TeamSelectionActivity.class);
                intent.putExtra("league_id", "" + leagueDetail.getVersion());
                // league_type is sent as the text "true" or "false" from the sandbox flag.
                intent.putExtra("league_type", leagueDetail.isSandbox() + "");
                intent.putExtra("max_count", maxCount);
                startActivityForResult(intent, 103);
            } else {
                // With no teams yet, the user creates one. Request 104 then joins only if the new
                // team comes back flagged new or updated.
                startActivityForResult(new Intent(this, CreateTeamNewAcitvity.class), 104);
            }
        } else {
            AppUtils.showEditTeamDialog(this);
        }
    }

    /**
     * Handles two request codes: 2 is the join reply from the confirm dialog, and 1 refills the
     * contest list. Any exception is only logged.
     */
    @Override
    public void onResponse2(JsonObject jsonObject, int requestCode) {
        try {
            if (requestCode == 2) {
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("msg");
                // On success, the four balance parts in UserSession are replaced with the server's
                // values. The static league is marked joined, so its row shows "Joined" when next
                // bound, and the shared joined-contest counter goes up.
                if (status.equalsIgnoreCase("200")) {
                    double bonus = jsonObject.getDouble("referral_bonus");
                    UserSession.getInstance().setReferralCash("" + bonus);
                    double addedCash = jsonObject.getDouble("add_cash");
                    UserSession.getInstance().setAddCash("" + addedCash);
                    double cashBonus = jsonObject.getDouble("cash_bonus");
                    UserSession.getInstance().setCashBonus("" + cashBonus);
                    double winnings = jsonObject.getDouble("cash_winning");
                    UserSession.getInstance().setWinningAmount("" + winnings);
                    league.setDebugMode(true);
                    NewLeagueActivity.joinedContestCount += 1;
                }
                // The server message is shown and the dialog closed whatever the status. An
                // exception thrown earlier skips both and leaves the dialog open.
                AppUtils.showToast(this, "" + message);
                joinDialog.dismiss();
            } else if (requestCode == 1) {
                // The shared list is cleared and refilled in place. If an item fails to parse, the
                // loop stops with only the items read so far, and the adapter is not notified.
                leagues.clear();
                JsonArray jsonArray = jsonObject.getArray("league");
                for (int index = 0; index < jsonArray.length(); index++) {
                    JsonObject object = jsonArray.getObject(index);
                    int leagueId = object.getInt("id");
                    String matchId = object.getString("match_id");
                    String typeName = object.getString("type");
                    String title = object.getString("type_name");
                    String amountLabel = object.getString("top_prize");
                    String prizeStr = object.getString("max_teams");
                    object.getInt("teams_discount");
                    String winnerCount = object.getString("winners");
                    String prize = object.getString("winning_amount_str");
                    String detail = object.getString("winning_amount");
                    int maxSize = object.getInt("contest_size");
                    String winnerText = object.getString("winner");
                    int joinedCount = object.getInt("entry_fees");
                    int maxRetry = object.getInt("entry_fees_discount");
                    int mode = object.getInt("multi_joined");
                    // Flags are derived from integers: auto_adjust 1 means verified, multi_joined
                    // 1 means sandbox (multi-join), and cancel_contest 0 means cancellable.
                    boolean verified = object.getInt("auto_adjust") == 1;
                    boolean isSandbox = mode == 1;
                    boolean cancellable = object.getInt("cancel_contest") == 0;
                    boolean debugMode = object.getBoolean("is_joined");
                    int teamCount = object.getInt("spot_left");
                    int joinId = object.getInt("joined_id");
                    double tax = object.getDouble("max_cash_bonus_used");
                    double discount = object.getDouble("max_referral_bonus_used");
                    int attempts = object.getInt("no_of_child");
                    String tokenName = object.getString("league_name");
                    String currency = object.getString("slug");
                    String mobileno = object.getString("image");
                    object.getInt("joined_count");
                    PaymentRequest paymentRequest = new PaymentRequest(
                            leagueId,
                            matchId,
                            tokenName,
                            typeName,
                            "" + detail,
                            winnerText,
                            "" + joinedCount,
                            teamCount,
                            maxSize,
                            debugMode);
                    paymentRequest.setErrorCode(joinId);
                    paymentRequest.setTaxAmount(tax);
                    paymentRequest.setDiscount(discount);
                    paymentRequest.setVerified(verified);
                    paymentRequest.setSandbox(isSandbox);
                    paymentRequest.setCurrency(currency);
                    paymentRequest.setMobileNumber(mobileno);
                    paymentRequest.setTransactionType(amountLabel);
                    paymentRequest.setDeviceId(prize);
                    paymentRequest.setBeneficiaryName(prizeStr);
                    paymentRequest.setBankCode(winnerCount);
                    paymentRequest.setCancellable(cancellable);
                    paymentRequest.setUserAgent(title);
                    paymentRequest.setRetryLimit(maxRetry);
                    paymentRequest.setAttempts(attempts);
                    paymentRequest.setPayeeVpa(winnerCount);
                    paymentRequest.setBankCode(winnerCount);
                    // A positive entry_fees_discount replaces the fee. For example, entry_fees 50
                    // with a discount value of 40 shows 50 in the footer and 40 on the button.
                    // checkBalanceAndJoin then charges 40 per team.
                    if (maxRetry > 0) {
                        paymentRequest.setPayerName("" + joinedCount);
                        paymentRequest.setProductCode("" + maxRetry);
                    }
                    leagues.add(paymentRequest);
                }
                // Refreshes the rows, since the adapter holds this same list.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            AppUtils.logDebug(">>>>>>>>>>>>>>", exception.toString());
        }
    }
}
