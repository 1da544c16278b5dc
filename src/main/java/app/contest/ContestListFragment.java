/*
 * Fetches the signed-in user's contest history for one game and shows each joined contest as a row
 * in a list. onViewCreated builds the adapter over the shared items list, reads the game id from
 * the arguments and starts the web request. The response arrives in onResponse2, which turns every
 * entry of the contest_joined array into a PaymentRequest, adds it to items and refreshes the
 * adapter once. The adapter then calls onItemBind for each row. Tapping a row's result area opens
 * one of three result dialogs, chosen by the game id read at tap time.
 */
package app.contest;

import app.R;

import app.binding.ItemRowBinding2;
import app.binding.LeagueItemBinding;

import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.UserSession;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ListRecyclerAdapter;

import app.util.WebServiceCaller;

import json.JsonArray;
import json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Serves both as the row binder that the adapter calls back and as the callback for the history
 * request, so the whole flow runs through this one object.
 */
public class ContestListFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    /**
     * Row layout binding holding the list and the empty-state views. It is null until onCreateView
     * runs, so every method that touches it relies on the view existing.
     */
    ItemRowBinding2 binding;
    private ListRecyclerAdapter adapter;
    /**
     * Raw list that holds only PaymentRequest objects, since onItemBind casts each entry. The same
     * instance is handed to the adapter, so appending here and then calling notifyDataSetChanged
     * is what makes new rows appear.
     */
    private ArrayList items = new ArrayList<>();
    /**
     * Holds "" when the no-argument constructor is used. onViewCreated then replaces it from the
     * arguments before the request is sent.
     */
    private String gameId = "", pendingText = "";

    /**
     * The game id picks the dialog in the row click handler: "2" opens the result dialog, "3" the
     * dice dialog and "4" the alternate result dialog. Any other id makes the tap do nothing. It
     * is kept in the arguments, so a fragment the system recreates loads the same game.
     */
    public ContestListFragment(String gameId) {
        this.gameId = gameId;
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment. The game id then comes only from the saved
     * arguments in onViewCreated.
     */
    public ContestListFragment() {
    }

    /**
     * The user id comes from the session singleton. The same "game_id=..&user_id=.." string is
     * appended to the URL and also passed to the caller as its parameters.
     */
    private void loadContestHistory(String gameId) {
        String userId = UserSession.getInstance().getUserId();
        String urlParameters = "game_id=" + gameId + "&user_id=" + userId;

        String url = "https://api.example/webservices/contests/get_contest_history.php?" + urlParameters;
        // Request code 1 is the value onResponse2 checks before it parses anything. Any other code
        // is ignored there.
        new WebServiceCaller(getActivity(), url, 1, urlParameters, true, this).execute();

    }

    @Override
    public void onItemBind(View itemView, List itemTiles, int position, int viewType) {
        PaymentRequest paymentRequest = (PaymentRequest) items.get(position);

        LeagueItemBinding binding = LeagueItemBinding.bind(itemView);
        binding.textWinningAmount.setText("₹ " + paymentRequest.getPayerMobile());
        binding.textLeagueId.setText("League ID :" + paymentRequest.getVersion());
        binding.textPrizeAmount.setText("₹ " + paymentRequest.getTransactionType());
        binding.textMaxTeam.setText("Max Team:" + paymentRequest.getBeneficiaryName());
        // The extra section is hidden on every bind, so a recycled row never shows it.
        binding.extraLayout.setVisibility(View.GONE);


        binding.textPrizePool.setText("" + paymentRequest.getBankCode());
        binding.textEntryFee.setText("₹ " + paymentRequest.getProductCode());
        binding.textDetail.setText("" + paymentRequest.getDetailText());
        binding.textSpotsLeft.setText("" + paymentRequest.getMode() + " spots left");
        binding.textTotalSpots.setText("" + paymentRequest.getMaxRetries() + " Spots");
        // Shows the sum of the two bonus amounts that onResponse2 stores in taxAmount and
        // discount. For example, a cash bonus of 5.0 and a referral bonus of 2.5 display as "7.5".
        binding.textSummary.setText("" + (paymentRequest.getTaxAmount() + paymentRequest.getDiscount()));
        binding.progressSpots.setMax(paymentRequest.getMaxRetries());
        // The bar shows spots taken out of total spots. With 10 spots and 3 left, the max is 10
        // and the progress is 10 - 3 = 7.
        int progressValue = paymentRequest.getMaxRetries() - paymentRequest.getMode();
        binding.progressSpots.setProgress(progressValue);

        binding.textJoinedDate.setVisibility(View.VISIBLE);
        // transactionId holds the joined_dt string from the response, so this row shows the join
        // date.
        binding.textJoinedDate.setText(paymentRequest.getTransactionId());

        // The listener captures this row's PaymentRequest. The game id is read through getGameId
        // when the tap happens, not when the row is bound.
        binding.layoutResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getGameId(ContestListFragment.this).equalsIgnoreCase("2")) {
                    // For game "2" the dialog receives, in order: my_user_name, my_dice_value,
                    // winning_amount, my_win_status, opp_user_name, opp_dice_value and
                    // opp_win_status, all read from the fields onResponse2 filled.
                    launchResultDialog(ContestListFragment.this, paymentRequest.getSessionToken(), paymentRequest.getSuccessUrl(), paymentRequest.getPayerMobile(), paymentRequest.getCustomerEmail(), paymentRequest.getChannel(), paymentRequest.getIpAddress(), paymentRequest.getMerchantName(), getActivity());

                } else if (getGameId(ContestListFragment.this).equalsIgnoreCase("3")) {
                    // For game "3" the dice dialog gets msg as the title, winning_amount as the
                    // amount, my_win_status as the win text, my_prediction, open_number as the die
                    // face, and msg again as the last text.
                    launchDiceDialog(ContestListFragment.this, getActivity(), paymentRequest.getRedirectUrl(), paymentRequest.getPayerMobile(), paymentRequest.getCustomerEmail(), paymentRequest.getExtraData(), paymentRequest.getFailureUrl(), paymentRequest.getRedirectUrl());

                } else if (getGameId(ContestListFragment.this).equalsIgnoreCase("4")) {
                    // Game "4" passes the same values as game "2" but shows the alternate layout,
                    // which has its own losing rule.
                    launchResultDialogAlt(ContestListFragment.this, paymentRequest.getSessionToken(), paymentRequest.getSuccessUrl(), paymentRequest.getPayerMobile(), paymentRequest.getCustomerEmail(), paymentRequest.getChannel(), paymentRequest.getIpAddress(), paymentRequest.getMerchantName(), getActivity());
                }

            }
        });

        // payeeName holds total_winning_amount. An empty value skips this block, so the
        // profit/loss section keeps whatever visibility and text it already had.
        if (!paymentRequest.getPayeeName().equalsIgnoreCase("")) {
            binding.textProfitLoss.setText("₹ " + paymentRequest.getPayeeName());
            binding.layoutProfitLoss.setVisibility(View.VISIBLE);
            double number;
            try {
                // A value that is not a number falls back to 0.0 and so takes the red branch. For
                // example, "12.5" is green, while "0", "-3" and "abc" are all red.
                number = Double.parseDouble(paymentRequest.getPayeeName());
            } catch (
                    NumberFormatException e) {
                number = 0.0;

            }

            // Check if the number is positive
            if (number > 0) {
                System.out.println("The number is positive.");
                binding.textProfitLoss.setTextColor(getResources().getColor(R.color.new_green));
            } else {
                binding.textProfitLoss.setTextColor(getResources().getColor(R.color.red_700));
                System.out.println("The number is negative.");
            }
        }
        // The cancellable flag holds the refund field. A refunded contest hides the result area,
        // so none of the result dialogs can be opened from that row.
        if (paymentRequest.isCancellable()) {
            binding.textStatusLabel.setText("Contest is Cancelled");
            binding.textStatusLabel.setTextColor(getResources().getColor(R.color.red_700));
            binding.layoutResult.setVisibility(View.GONE);
        } else {
            // Non-refunded rows set the label, colour and visibility back explicitly, which undoes
            // the refunded styling when a view is recycled.
            binding.textStatusLabel.setTextColor(getResources().getColor(R.color.teal_100));
            binding.textStatusLabel.setText("Your Profit/Loss   :");
            binding.layoutResult.setVisibility(View.VISIBLE);
        }
        // Without the verified flag the contest-type text is left untouched by this method.
        if (paymentRequest.isVerified()) {
            binding.textContestType.setText("Flexible");
        }
        // The sandbox flag holds multi_joined. A value of 1 shows a green "M" badge, and any other
        // value shows a blue "S" badge.
        if (paymentRequest.isSandbox()) {
            binding.textTeamBadge.setBackground(getResources().getDrawable(R.drawable.rounded_badge_green_m));
            binding.textTeamBadge.setText("M");
        } else {
            binding.textTeamBadge.setBackground(getResources().getDrawable(R.drawable.rounded_badge_blue_s));
            binding.textTeamBadge.setText("S");
        }

        // The share prompt is visible only for an UPCOMING match with a PRIVATE token type. Every
        // other combination sets a text but hides the view.
        if (paymentRequest.getMatchInfo().getStatus().equalsIgnoreCase("UPCOMING")) {
            if (paymentRequest.getTokenType().equalsIgnoreCase("PRIVATE")) {
                binding.textJoinInfo.setText("Share this contest with your friends");
                binding.textJoinInfo.setVisibility(View.VISIBLE);
            } else {
                binding.textJoinInfo.setText("Joined");
                binding.textJoinInfo.setVisibility(View.GONE);
            }

        } else {
            binding.textJoinInfo.setText("Teams");
            binding.textJoinInfo.setVisibility(View.GONE);
        }

        // When no spots are left (the value shown as "spots left"), the join info is hidden even
        // for an upcoming private contest.
        if (paymentRequest.getMode() == 0) {
            binding.textJoinInfo.setVisibility(View.GONE);
        }

        binding.layoutTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onResponse2(JsonObject response, int responseCode) {
        if (responseCode == 1 && response != null) {
            try {
                // A single MatchInfo is shared by every row built from this response. It is
                // attached to each PaymentRequest, and its joined count is rewritten after each
                // add, so after three entries it reads 3 for all of them.
                MatchInfo paymentInstrument = new MatchInfo("", "", "", "", "", "", "", "", "", "", "", "");


                paymentInstrument.setNote("");

                JsonArray contestJoinedArray = response.getJsonArray("contest_joined");
                if (contestJoinedArray != null && contestJoinedArray.length() >= 1) {

                    // Each entry is read in turn. If an entry fails to parse, control leaves the
                    // loop for the catch block, and the rows added before it stay in items.
                    for (int i = 0; i < contestJoinedArray.length(); i++) {

                        JsonObject obj = contestJoinedArray.getJsonObject(i);

                        // Per-player result fields sit in a nested result_details object. The
                        // contest-level fields are read from the entry itself.
                        JsonObject jsonObject = obj.getJsonObject("result_details");

                        String joined_dt = obj.getString("joined_dt");
                        int contest_id = obj.getInt("contest_id");
                        String winning_amount = obj.getString("winning_amount");
                        int contest_size = obj.getInt("contest_size");
                        String winners = obj.getString("winners");
                        int spot_left = obj.getInt("spot_left");
                        String point = obj.getString("top_prize");
                        String max_teams = obj.getString("max_teams");
                        String total_winning_amount = obj.getString("total_winning_amount");
                        // Reads winning_amount a second time, and this copy is stored in deviceId.
                        // The row text uses the copy kept in payerMobile.
                        String winning_amountss = obj.getString("winning_amount");
                        String entry_fees = obj.getString("entry_fees");
                        int joinedd = obj.getInt("multi_joined");
                        int refund = obj.getInt("refund");

                        // Both flags are true only for the integer 1. Any other value, including
                        // 2, gives false.
                        boolean multi_joined = joinedd == 1;
                        boolean is_refund = refund == 1;

                        String msg = jsonObject.getString("msg");
                        String my_prediction = jsonObject.getString("my_prediction");
                        String open_num_status = jsonObject.getString("open_num_status");
                        String open_number = jsonObject.getString("open_number");
                        String my_user_name = jsonObject.getString("my_user_name");
                        String my_dice_value = jsonObject.getString("my_dice_value");
                        String my_win_status = jsonObject.getString("my_win_status");
                        String opp_user_name = jsonObject.getString("opp_user_name");
                        String opp_dice_value = jsonObject.getString("opp_dice_value");
                        String opp_win_status = jsonObject.getString("opp_win_status");


                        PaymentRequest paymentRequest = new PaymentRequest(contest_id, "", "", "", winning_amount, winners, entry_fees, spot_left, contest_size, true);
                        paymentRequest.setPaymentMode("");
                        paymentRequest.setPayerVpa("");
                        // Names are reused as plain slots: merchantName, ipAddress, channel,
                        // customerEmail, successUrl and sessionToken carry the opponent and player
                        // result values that the dialogs read back.
                        paymentRequest.setMerchantName(opp_win_status);
                        paymentRequest.setIpAddress(opp_dice_value);
                        paymentRequest.setFailureUrl(open_number);
                        paymentRequest.setChannel(opp_user_name);
                        paymentRequest.setBankCode(winners);
                        paymentRequest.setCustomerEmail(my_win_status);
                        paymentRequest.setSuccessUrl(my_dice_value);
                        paymentRequest.setSessionToken(my_user_name);

                        // msg and my_prediction go into redirectUrl and extraData, which the dice
                        // dialog later reads as its title and prediction.
                        paymentRequest.setRedirectUrl(msg);
                        paymentRequest.setExtraData(my_prediction);
                        paymentRequest.setOpenNumStatus(open_num_status);
                        paymentRequest.setPayerMobile(winning_amount);
                        paymentRequest.setPayeeName(total_winning_amount);
                        paymentRequest.setMerchantOrderId("");
                        paymentRequest.setDeviceId(winning_amountss);
                        paymentRequest.setCallbackUrl(null);

                        paymentRequest.setErrorCode(0);
                        paymentRequest.setErrorMessage("");
                        paymentRequest.setTransactionId(joined_dt);
                        paymentRequest.setPaymentInstrument(paymentInstrument);
                        paymentRequest.setRequestId("");
                        paymentRequest.setTotalAmount(0.0);
                        paymentRequest.setSandbox(multi_joined);
                        // The refund flag becomes the cancellable flag that onItemBind uses to
                        // show "Contest is Cancelled".
                        paymentRequest.setCancellable(is_refund);
                        paymentRequest.setBankCode("");
                        paymentRequest.setTransactionType(point);
                        paymentRequest.setBeneficiaryName(max_teams);
                        // Both bonus amounts are read as doubles. onItemBind adds them together
                        // for the summary text.
                        paymentRequest.setTaxAmount(obj.getDouble("max_cash_bonus_used"));
                        paymentRequest.setDiscount(obj.getDouble("max_referral_bonus_used"));


                        items.add(paymentRequest);

                        paymentInstrument.setJoinedCount(items.size());

                    }

                    // The adapter is notified once, after all entries are added, rather than once
                    // per row.
                    adapter.notifyDataSetChanged();

                    // The list is shown first, then swapped for the empty-state views if no rows
                    // exist at all.
                    binding.recyclerList.setVisibility(View.VISIBLE);
                    if (items != null && items.size() < 1) {
                        binding.recyclerList.setVisibility(View.GONE);
                        binding.iconImage.setVisibility(View.VISIBLE);
                        binding.cardLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A missing or empty contest_joined array shows the empty-state icon and card
                    // in place of the list.
                    binding.recyclerList.setVisibility(View.GONE);
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.cardLayout.setVisibility(View.VISIBLE);
                }

            } catch (Exception yu) {
                // After a parsing error, the empty state appears only when nothing was added. Rows
                // parsed before the error remain visible.
                try {
                    Log.e(">>>>", "" + yu.getMessage());
                    if (items != null && items.size() < 1) {
                        binding.recyclerList.setVisibility(View.GONE);
                        binding.iconImage.setVisibility(View.VISIBLE);
                        binding.cardLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e(">>>>", "" + e.getMessage());
                }
            }
        }
    }

    /**
     * Static forwarders used by the row click listener. getGameId returns the field as it is when
     * called, which is after onViewCreated has loaded it from the arguments.
     */
    static String getGameId(ContestListFragment fragment) {
        return fragment.gameId;
    }

    static void launchResultDialog(ContestListFragment fragment, String spinning, String upAndDown, String betAmount, String bets, String openNumber, String closeNumber, String betNumber, FragmentActivity activity) {
        fragment.showResultDialog(spinning, upAndDown, betAmount, bets, openNumber, closeNumber, betNumber, activity);
    }

    static void launchResultDialogAlt(ContestListFragment fragment, String spinning, String upAndDown, String betAmount, String bets, String openNumber, String closeNumber, String betNumber, FragmentActivity activity) {
        fragment.showResultDialogAlt(spinning, upAndDown, betAmount, bets, openNumber, closeNumber, betNumber, activity);
    }

    static void launchDiceDialog(ContestListFragment fragment, FragmentActivity activity, String title, String msg, String b1, String b2, String b3, String b4) {
        fragment.showDiceDialog(activity, title, msg, b1, b2, b3, b4);
    }

    /**
     * Shows the result in a dialog that cannot be cancelled, so only the close button dismisses
     * it. The window background is transparent and the content fills the width and wraps its
     * height.
     */
    private void showResultDialog(String spinning, String upAndDown, String betAmount, String bets, String openNumber, String closeNumber, String betNumber, FragmentActivity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.satka_bazaar_game_result_dialog, null);
        final Dialog alertDialog = new Dialog(activity);
        alertDialog.setContentView(view);

        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        TextView textViewYouWin = view.findViewById(R.id.textview_you_win);
        TextView textViewBetStatus = view.findViewById(R.id.textview_bet_status);
        // The next two lines overwrite this text. A bets value of "WIN" shows "You Won" with "₹"
        // plus the amount, and any other value shows "You Lost" with "₹0".
        textViewBetStatus.setText("₹" + betAmount);
        textViewYouWin.setText(bets.equals("WIN") ? "You Won" : "You Lost");
        textViewBetStatus.setText(bets.equals("WIN") ? "₹" + betAmount : "₹0");
        TextView spinningView = view.findViewById(R.id.spinning_view);
        TextView upAndDownView = view.findViewById(R.id.betview);
        TextView betAmountView = view.findViewById(R.id.betlive);
        TextView openNumberView = view.findViewById(R.id.opennumber);
        TextView closeNumberView = view.findViewById(R.id.closenumber);
        TextView betNumberView = view.findViewById(R.id.betnumber);
        LinearLayout layouttop = view.findViewById(R.id.layouttop);
        LinearLayout layout = view.findViewById(R.id.layout);
        LinearLayout layoutbottom = view.findViewById(R.id.layoutbottom);
        ImageView imageView = view.findViewById(R.id.wining_image);

        // The losing style compares without case, while the texts above compare exactly. So "win"
        // gets the winning style but still shows "You Lost" and "₹0".
        if (!bets.equalsIgnoreCase("WIN")) {
            imageView.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(R.color.red_500)));
            layouttop.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            layout.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            layoutbottom.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            textViewBetStatus.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));

        }

        spinningView.setText(spinning);
        upAndDownView.setText(upAndDown);
        // The amount view shows "₹" plus the amount only when bets equals "WIN" exactly.
        betAmountView.setText(bets.equals("WIN") ? "₹" + betAmount : "₹0");
        openNumberView.setText(openNumber);
        closeNumberView.setText(closeNumber);
        // This view checks betNumber, which receives opp_win_status from the row. It shows this
        // player's amount only when that value equals "WIN" exactly.
        betNumberView.setText(betNumber.equals("WIN") ? "₹" + betAmount : "₹0");

        Button closeButton = view.findViewById(R.id.btncloseresultDialog);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        alertDialog.show();
    }

    /**
     * Same layout logic as showResultDialog with a different layout file. Here the losing style
     * applies only when bets is empty: a "LOSS" value shows "You Lost" text but keeps the default
     * styling.
     */
    private void showResultDialogAlt(String spinning, String upAndDown, String betAmount, String bets, String openNumber, String closeNumber, String betNumber, FragmentActivity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.golden_spin_game_result_dialog, null);
        final Dialog alertDialog = new Dialog(activity);
        alertDialog.setContentView(view);

        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setGravity(Gravity.CENTER);


        TextView textViewYouWin = view.findViewById(R.id.textview_you_win);
        TextView textViewBetStatus = view.findViewById(R.id.textview_bet_status);
        textViewBetStatus.setText("₹" + betAmount);
        // Losing here shows "₹ 0" with a space, which differs from "₹0" elsewhere in this dialog.
        textViewBetStatus.setText(bets.equals("WIN") ? "₹" + betAmount : "₹ 0");
        textViewYouWin.setText(bets.equals("WIN") ? "You Won" : "You Lost");
        TextView spinningView = view.findViewById(R.id.spinning_view);
        TextView upAndDownView = view.findViewById(R.id.betview);
        TextView betAmountView = view.findViewById(R.id.betlive);
        TextView openNumberView = view.findViewById(R.id.opennumber);
        TextView closeNumberView = view.findViewById(R.id.closenumber);
        TextView betNumberView = view.findViewById(R.id.betnumber);
        LinearLayout layout = view.findViewById(R.id.layout);
        LinearLayout layoutbottom = view.findViewById(R.id.layoutbottom);
        LinearLayout layouttgutop = view.findViewById(R.id.layouttop);
        ImageView imageView = view.findViewById(R.id.wining_image);


        if (bets.equalsIgnoreCase("")) {
            textViewYouWin.setText("You Lost");
            imageView.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(R.color.red_500)));
            layouttgutop.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            layout.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            layoutbottom.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            textViewBetStatus.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));

        }

        spinningView.setText(spinning);
        upAndDownView.setText(upAndDown);
        betAmountView.setText(bets.equals("WIN") ? "₹" + betAmount : "₹0");
        openNumberView.setText(openNumber);
        closeNumberView.setText(closeNumber);
        // Unlike showResultDialog, this check ignores case, so "win" also shows the amount.
        betNumberView.setText(betNumber.equalsIgnoreCase("WIN") ? "₹" + betAmount : "₹0");

        Button closeButton = view.findViewById(R.id.btncloseresultDialog);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Unlike the result dialogs, this one can be cancelled with the back key as well as the close
     * button. Its views are looked up through the dialog after setContentView, so they resolve
     * against the inflated layout.
     */
    private void showDiceDialog(FragmentActivity activity, String title, String amount, String winText, String prediction, String games, String bet_no) {
        // Create and show Dialog with loading animation
        View view = LayoutInflater.from(activity).inflate(R.layout.dashing_dice_game_result_dialog, null);

        Dialog alertDialog = new Dialog(activity);
        alertDialog.setContentView(view);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        GifImageView loadingGifImageView = alertDialog.findViewById(R.id.loading_gif);
        TextView titleTextView = alertDialog.findViewById(R.id.dialogTitle);
        TextView messageTextView = alertDialog.findViewById(R.id.textview_bet_status);
        TextView subMessageTextView = alertDialog.findViewById(R.id.textview_you_win);
        TextView subMessageTextView2 = alertDialog.findViewById(R.id.prediction_text);
        TextView subMessageTextView3 = alertDialog.findViewById(R.id.opdice);
        TextView subMessageTextView4 = alertDialog.findViewById(R.id.opnumber);
        LinearLayout layout = alertDialog.findViewById(R.id.layouttop);
        Button dialogOkButton = alertDialog.findViewById(R.id.btncloseresultDialog);
        titleTextView.setText(title);
        messageTextView.setText("₹" + amount);
        subMessageTextView2.setText("Your Prediction is: " + prediction);
        subMessageTextView3.setText(games);
        subMessageTextView4.setText(bet_no);
        // The win text compares exactly, but the losing style below compares without case,
        // matching showResultDialog's split.
        subMessageTextView.setText(winText.equals("WIN") ? "You Won" : "You Lost");

        if (!winText.equalsIgnoreCase("WIN")) {

            layout.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
            messageTextView.setBackground(getActivity().getDrawable(R.drawable.rounded_mango_green));
        }

        // Created on the thread that handles the tap, which is the main thread. This lets the
        // runnable update views directly.
        final Handler handler = new Handler();

        // Shows the rolling animation and then the still die face for the face value games. Only
        // the strings "1" through "6" change an image; any other value leaves the loading image as
        // the layout set it.
        Runnable imageChangeRunnable = new Runnable() {
            // The counter lives in this one runnable instance, so each dialog gets its own count
            // of 15.
            private int count = 0;
            private final int interval = 0;

            private void setDiceImage(String games, GifImageView imageView) {
                switch (games) {
                    case "1":
                        imageView.setImageResource(R.drawable.dice_1);
                        break;
                    case "2":
                        imageView.setImageResource(R.drawable.dice_2);
                        break;
                    case "3":
                        imageView.setImageResource(R.drawable.dice_3);
                        break;
                    case "4":
                        imageView.setImageResource(R.drawable.dice_4);
                        break;
                    case "5":
                        imageView.setImageResource(R.drawable.dice_5);
                        break;
                    case "6":
                        imageView.setImageResource(R.drawable.dice_6);
                        break;
                }
            }

            @Override
            public void run() {
                // With a delay of 0, the first 15 runs repost themselves back to back, each
                // setting the same GIF. The 16th run schedules the still face about 700 ms later
                // and does not repost, which ends the sequence.
                if (count < 15) {
                    // Show the rolling animation for the rolled number
                    switch (games) {
                        case "1":
                            loadingGifImageView.setImageResource(R.drawable.gif_dice_1);
                            break;
                        case "2":
                            loadingGifImageView.setImageResource(R.drawable.gif_dice_2);
                            break;
                        case "3":
                            loadingGifImageView.setImageResource(R.drawable.gif_dice_3);
                            break;
                        case "4":
                            loadingGifImageView.setImageResource(R.drawable.gif_dice_4);
                            break;
                        case "5":
                            loadingGifImageView.setImageResource(R.drawable.gif_dice_5);
                            break;
                        case "6":
                            loadingGifImageView.setImageResource(R.drawable.gif_dice_6);
                            break;
                    }

                    count++;
                    handler.postDelayed(this, interval);
                } else {
                    // Replaces the animated GIF with the matching static die image, for example
                    // "4" shows dice_4.
                    handler.postDelayed(() -> setDiceImage(games, loadingGifImageView), 700);

                }
            }
        };

        // Start the image change sequence
        handler.post(imageChangeRunnable);

        dialogOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle OK button click
                alertDialog.dismiss();
            }

        });

        alertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root itself.
        binding = ItemRowBinding2.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the league_item layout, which onItemBind binds with LeagueItemBinding. Passing this
        // makes the fragment the adapter's bind callback.
        adapter = new ListRecyclerAdapter(items, getActivity(), R.layout.league_item, this, 0);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.iconImage.setVisibility(View.GONE);
        binding.cardLayout.setVisibility(View.GONE);
        // Clearing before the request stops rows from an earlier view of this fragment from
        // staying and then being duplicated when the new response appends.
        items.clear();
        if (getArguments() != null) {
            // Overrides the field, so a fragment recreated through the no-argument constructor
            // still loads the saved game.
            gameId = getArguments().getString("game_id");
        }
        loadContestHistory(gameId);
    }
}
