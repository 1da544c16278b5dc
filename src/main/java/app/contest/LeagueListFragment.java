/*
 * Shows the contests the current user has joined for the selected event as a list the user can
 * swipe to refresh. From a row, the user can open that contest's joined teams or share an invite
 * to a private contest. onViewCreated wires the buttons and the adapter, then loadJoinedContests
 * sends request code 1. onResponse2 turns the "contest_joined" array into PaymentRequest rows in
 * the leagues field, and the adapter calls back into onItemBind to draw each row. Sharing goes
 * through shareInviteLink, which asks for a short link and falls back to createDynamicLink's long
 * link. shareInvite then opens the send intent.
 */
package app.contest;

import app.binding.ContestItemBinding2;
import app.binding.ListBinding;

import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.UserSession;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ListRecyclerAdapter;

import app.util.AppUtils;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the row binder for ListRecyclerAdapter and the receiver of WebServiceCaller
 * replies, so network results and row drawing meet in the leagues field.
 */
public class LeagueListFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    private String firstParam;
    private String secondParam;
    /**
     * Raw list of PaymentRequest rows, given to the adapter at construction; onResponse2 clears
     * and refills this same object, and onItemBind reads it by position.
     */
    private ArrayList leagues=new ArrayList();
    private RecyclerView recyclerView;
    private RelativeLayout emptyView;
    private ListRecyclerAdapter adapter;
    private TimeLeftFormatter helper;
    /**
     * Set from MainActivity.selectedSport in onViewCreated; sent as event_id in the contest
     * request and as match_id in the score request.
     */
    private String eventId;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * onResponse2 compares this against two other tags before sending the score request; with the
     * value set here, that request is not sent.
     */
    String fragmentTag = "NewLeagueActivity";
    /**
     * Set from the tapped row just before sharing; shareInvite reads it when the link callback
     * finishes.
     */
    String inviteCode;
    /**
     * Rewritten with the tapped row's code on each share, so it holds the invite link of the last
     * contest shared.
     */
    private String inviteUrl = "http://fantasyapp.example/?invite_code=";
    private String linkDomain = "links.fantasyapp.example";
    /**
     * Filled only when short-link creation fails, with the long link built by createDynamicLink.
     */
    Uri dynamicLink;
    ListBinding binding;

    public LeagueListFragment() {
    }

    /**
     * Only "param1" is stored, so the "param2" read in onCreate gives null for fragments made
     * here.
     */
    public static LeagueListFragment newInstance(String param1) {
        LeagueListFragment fragment = new LeagueListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields of PaymentRequest carry contest values under unrelated setter names, filled in
     * onResponse2. getDeviceId holds winning_amount_str, getTransactionType holds top_prize,
     * getRedirectUrl holds max_teams, and getProductName holds msg. The row is taken from leagues
     * by pos, not from the list argument.
     */
    @Override
    public void onItemBind(View v, List list, int pos, final int resId) {
        //this method will be called to help bind the data on each view
        final PaymentRequest league = (PaymentRequest) leagues.get(pos);

        final ContestItemBinding2 itemBinding = ContestItemBinding2.bind(v);
        itemBinding.titleText.setText(""+league.getProductName());
        itemBinding.titleText.setVisibility(View.VISIBLE);

        itemBinding.entryFeeText.setText("₹ "+league.getDeviceId());
        itemBinding.prizeText.setText("₹ "+league.getTransactionType());
        itemBinding.maxTeamsText.setText("Max Team:"+league.getRedirectUrl());
        itemBinding.contestSizeText.setText(""+league.getBankCode());
        itemBinding.prizeAmountText.setText("₹ "+league.getProductCode());
        itemBinding.spotsText.setText(""+league.getSpotsCount());
        itemBinding.spotsLeftText.setText(league.getMode()+" spots left");
        itemBinding.spotsTotalText.setText(""+league.getMaxRetries()+" Spots");
        // Shows the sum of max_cash_bonus_used and max_referral_bonus_used as a double; for
        // example, 10.0 and 5.0 display as "15.0".
        itemBinding.detailsText.setText(""+(league.getTaxAmount()+league.getDiscount()));
        itemBinding.progressBar.setMax(league.getMaxRetries());
        // Progress is the total minus the spots-left value. If getMaxRetries is 100 and getMode is
        // 40, the bar shows 60 of 100.
        int spots=league.getMaxRetries()-league.getMode();
        itemBinding.progressBar.setProgress(spots);
        // isCancellable is true when cancel_contest was 0; if neither flag below is set, typeText
        // gets no text in this call.
        if (league.isCancellable()){
            itemBinding.typeText.setText("Guaranteed");
        }

        // Checked after the cancellable test, so a row with both flags true shows "Flexible".
        if (league.isVerified()){
            itemBinding.typeText.setText("Flexible");
        }
        // isSandbox is true when multi_joined was 1; that row gets the red "M" badge, and any
        // other value gets the blue "S" badge.
        if(league.isSandbox()){
            itemBinding.badgeView.setBackground(getResources().getDrawable(R.drawable.circular_red_x));
            itemBinding.badgeView.setText("M");
        }else{
            itemBinding.badgeView.setBackground(getResources().getDrawable(R.drawable.circular_blue_out));
            itemBinding.badgeView.setText("S");
        }

        // The payment instrument is the single MatchInfo built in onResponse2 from
        // MainActivity.appSettings.getStatus(), so every row in one load takes the same outer
        // branch.
        if(league.getPaymentInstrument().getStatus().equalsIgnoreCase("UPCOMING")) {
            if (league.getTokenType().equalsIgnoreCase("PRIVATE")) {
                itemBinding.actionText.setText("Share this contest with your friends");
                itemBinding.actionText.setVisibility(View.VISIBLE);
            } else {
                itemBinding.actionText.setText("Joined");
                itemBinding.actionText.setVisibility(View.GONE);
            }
        }else{
            itemBinding.actionText.setText("Teams");
            itemBinding.actionText.setVisibility(View.GONE);
        }
        // A spots-left value of 0 hides the action text whatever the branches above chose.
        if (league.getMode()==0){
            itemBinding.actionText.setVisibility(View.GONE);
        }
        // The join button, the action text (when it is not the share prompt) and the whole row all
        // open ViewJoinTeamsActivity with this row as "LeagueDetails".
        itemBinding.joinButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
                intent.putExtra("from","league");
                intent.putExtra("LeagueDetails",league);
                startActivity(intent);
            }
        });

        itemBinding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is picked by comparing the label text, so this string must match the
                // one set for private contests above.
                if(itemBinding.actionText.getText().toString().equalsIgnoreCase("Share this contest with your friends")) {
                    // getErrorMessage holds the league_id as a string, so the invite code and the
                    // invite URL both carry the contest's league id.
                    inviteCode=league.getErrorMessage();
                    inviteUrl = "http://fantasyapp.example/?invite_code=" + league.getErrorMessage();
                    // Passes empty image, fallback and store strings and zero minimum versions to
                    // the link builder.
                    shareInviteLink("", "", "", 0, 0);
                }else {
                    Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
                    intent.putExtra("from","league");
                    intent.putExtra("LeagueDetails",league);
                    startActivity(intent);
                }
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
                intent.putExtra("from","league");
                intent.putExtra("LeagueDetails",league);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds a GET query from the event id and the session's user id; request code 1 routes the
     * reply to the parsing branch in onResponse2.
     */
    private void loadJoinedContests(String eventId) {
        String param = "event_id=" + eventId + "&";
        param += "user_id=" + UserSession.getInstance().getUserId();
        String url = "https://fantasyapp.example/webservices/contests/get_contest_joined_history.php" + "?" + param;
        new WebServiceCaller(getActivity(), url, 1, "", true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject obj, int requestCode) {
        // Stops the refresh spinner before any check, so it also stops for null replies and for
        // other request codes.
        swipeRefresh.setRefreshing(false);
        if (obj != null) {

            if (requestCode==1){
                try {

                    // Sends a second request with code 2 for the match score before the contest
                    // rows are parsed.
                    if(fragmentTag.equalsIgnoreCase("JoinedLiveFragment1")||fragmentTag.equalsIgnoreCase("ResultFragment")){
                        String param = "match_id=" +eventId;
                        String url = "https://fantasyapp.example/webservices/match_stats/get_match_score.php";
                        new WebServiceCaller(false,getActivity(), url, 2,param, false,this).execute();
                    }
                    // Cleared before parsing, so a refresh replaces the rows; if parsing throws
                    // partway, the list keeps only the rows added before the failure.
                    leagues.clear();
                    JsonArray jsonArray = obj.getArray("contest_joined");
                    // A single MatchInfo is shared by every row in this load; its total count is
                    // reset after each add, so it ends equal to the number of rows.
                    MatchInfo matchInfo2 = new MatchInfo(eventId,"", "", MainActivity.appSettings.getStatus(), "", "", "","", "", "","","");
                    matchInfo2.setMatchId("");
                    for(int i=0;i<jsonArray.size();i++) {
                        JsonObject jsonObject = jsonArray.getObject(i);

                        int status_flag = jsonObject.getInt("joined_id");
                        String request_id = jsonObject.getString("joined_dt");
                        int errorCode = jsonObject.getInt("league_id");
                        jsonObject.getInt("team_id");
                        String beneficiaryName = jsonObject.getString("team_name");
                        String errorMessage = jsonObject.getString("user_rank");
                        String amount = jsonObject.getString("user_points");
                        String paymentType1 = jsonObject.getString("type_name");
                        String productName = jsonObject.getString("name");
                        double userWinningamount = jsonObject.getDouble("user_winning_amount");
                        String paymentType = jsonObject.getString("winning_amount");
                        int spotsCount = jsonObject.getInt("contest_size");
                        String status = jsonObject.getString("winners");

                        String payerVpa=jsonObject.getString("top_prize");
                        String deviceId = jsonObject.getString("max_teams");

                        String payMode;

                        // winning_amount_str is optional: a JsonException here gives an empty
                        // string instead of ending the whole parse.
                        try{
                            payMode=jsonObject.getString("winning_amount_str");
                        }catch(JsonException e){
                            e.printStackTrace();
                            payMode="";
                        }

                        String orderId;

                        try{
                            // league_joined_count is optional in the same way and ends up in the
                            // row's callback URL.
                            orderId=jsonObject.getString("league_joined_count");
                        }catch(JsonException e1){
                            e1.printStackTrace();
                            orderId="";
                        }

                        String callback = jsonObject.getString("entry_fees");
                        int totalAmount = jsonObject.getInt("spot_left");
                        String sdkResponse = jsonObject.getString("status");
                        String remarks = jsonObject.getString("msg");
                        int isSandbox = jsonObject.getInt("multi_joined");
                        int isVerified = jsonObject.getInt("cancel_contest");

                        // Constructor arguments in order are league_id, event id, name, type_name,
                        // winning_amount, winners, entry_fees, spot_left, contest_size and true.
                        PaymentRequest league = new PaymentRequest(errorCode,eventId,productName,paymentType1,paymentType,status,callback,totalAmount,spotsCount,true);
                        league.setPaymentMode(beneficiaryName);
                        league.setPayerVpa(amount);
                        league.setMerchantOrderId(errorMessage);
                        league.setDeviceId(payMode);
                        league.setCallbackUrl(orderId);
                        league.setErrorCode(status_flag);//joined id
                        // Stores the league id as text; the share action later uses it as the
                        // invite code.
                        league.setErrorMessage("" + errorCode);
                        league.setTransactionId(request_id); //joined time
                        league.setPaymentInstrument(matchInfo2);
                        league.setRequestId(sdkResponse);
                        league.setTotalAmount(userWinningamount);
                        // These two flags drive the badge and the "Guaranteed" label in
                        // onItemBind.
                        league.setSandbox(isSandbox==1);
                        boolean cancellable = isVerified == 0;
                        league.setCancellable(cancellable);
                        league.setBankCode("");
                        // The row title in onItemBind comes from msg, set here.
                        league.setProductName(remarks);

                        league.setTransactionType(payerVpa);
                        // max_teams goes into two fields; onItemBind reads the redirect URL for
                        // the "Max Team" text.
                        league.setBeneficiaryName(deviceId);
                        league.setRedirectUrl(deviceId);
                        league.setTaxAmount(jsonObject.getDouble("max_cash_bonus_used"));
                        league.setDiscount(jsonObject.getDouble("max_referral_bonus_used"));

                        leagues.add(league);

                        matchInfo2.setTotalCount(leagues.size());

                    }

                    // After a clean parse the list is shown and the empty view hidden, even when
                    // the array had no items.
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                } catch (JsonException e){
                    // After a parse error, the empty view is shown only when no row was added
                    // before the failure.
                    try {
                        Log.e(">>>>", "" + e.getMessage());
                        adapter.notifyDataSetChanged();
                        if (leagues.size() < 1) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e1) {
                        Log.e(">>>>", "" + e1.getMessage());
                    }
                } catch (Exception e) {
                    Log.e(">>>>", "" + e.getMessage());
                }

            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ListBinding.inflateWithParent(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event id is read each time the view is created, and the swipe and visibility reloads
        // use it.
        eventId = MainActivity.selectedSport;
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                startActivity(intent);
            }
        });
            helper = new TimeLeftFormatter();
            binding.actionButtonTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                    intent.putExtra("REQUEST",0);
                    startActivity(intent);
                }
            });
            binding.actionButtonOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NewLeagueActivity.class);
                    startActivity(intent);
                }
            });
        swipeRefresh = binding.swipeRefresh;

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadJoinedContests(eventId);
            }
        });
        emptyView = binding.emptyLayout;
        recyclerView = binding.recyclerView;
        // The adapter gets the shared leagues list, the row layout and this fragment as the bind
        // and click listener.
        adapter = new ListRecyclerAdapter(leagues, getActivity(), R.layout.layout_upcoming_json2, this,0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Loads on view creation; the swipe gesture and setUserVisibleHint also call
        // loadJoinedContests.
        loadJoinedContests(eventId);
    }

    /**
     * This can run before onViewCreated has set the views and event id; the catch stops a failure
     * here from propagating.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            try {
                loadJoinedContests(eventId);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    // Builds a short invite link and opens the share sheet; falls back to the long link on failure
    void shareInviteLink(String imgUrl, String fallbackUrl, String packageName, int socialCount,int minAppVersion) {

        // The short link is built asynchronously, and the listener shares whichever result is
        // ready: the short link on success, or the long link built from the same parameters on
        // failure.
        dynamiclink.DynamicLinkBuilder2.getInstance().createDynamicLink()
                .setDomain(linkDomain)
                .setSocialTags(
                        new dynamiclink.DynamicLinkBuilder.SocialTagsSection.SocialTagsBuilder()
                                .setMinimumVersion(socialCount)
                                .setFallbackUri(Uri.parse(imgUrl))
                                .build()
                )
                .setAndroidParams(
                        new dynamiclink.DynamicLinkBuilder.AndroidParamsSection.AndroidParamsBuilder("com.fantasyapp.android")
                                .setStoreId(packageName)
                                .setMinimumVersion(minAppVersion + "")
                                .setFallbackUri(Uri.parse(fallbackUrl))
                                .build()
                ).setLink(Uri.parse(inviteUrl))
                .buildShortLink()
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        // On success the short link from the result is shared; the preview link is
                        // read and not used.
                        if(task.isSuccessful()){
                            Uri longLink=((dynamiclink.DynamicLinkResult)task.getResult()).getShortLink();
                            ((dynamiclink.DynamicLinkResult)task.getResult()).getPreviewLink();
                            shareInvite(longLink);
                        }else{
                            AppUtils.logDebug("Short Dynamic link error",""+task.getException());
                            // The fallback is kept in the dynamicLink field and shared right away.
                            dynamicLink=createDynamicLink(imgUrl, fallbackUrl, packageName, socialCount, minAppVersion);
                            shareInvite(dynamicLink);

                        }
                    }
                });
    }

    /**
     * The message carries the link and the inviteCode held when the callback runs, sent as plain
     * text through ACTION_SEND for the user to pick an app.
     */
    private void shareInvite(Uri link) {
        String shareLinkText="Use this invite link "+link+" to join the private contest" +
                " or you can use this invite code "+inviteCode;

        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,"Invite Friend");
        intent.putExtra(Intent.EXTRA_TEXT,shareLinkText);
        startActivity(intent);
    }

    // Builds the long (unshortened) invite link
    private Uri createDynamicLink(String imgUrl, String fallbackUrl, String packageName, int socialCount,int minAppVersion) {

        // Uses the same domain, social tags and Android settings as shareInviteLink, built from
        // the current inviteUrl and returned at once without a completion listener.
        Uri longLink = dynamiclink.DynamicLinkBuilder2.getInstance()
                .createDynamicLink()
                .setDomain(linkDomain)
                .setSocialTags(new dynamiclink.DynamicLinkBuilder.SocialTagsSection.SocialTagsBuilder()
                                .setMinimumVersion(socialCount)
                                .setFallbackUri(Uri.parse(imgUrl))
                                .build())
                .setAndroidParams(new dynamiclink.DynamicLinkBuilder.AndroidParamsSection.AndroidParamsBuilder("com.fantasyapp.android")
                        .setStoreId(packageName)
                        .setMinimumVersion(minAppVersion + "")
                        .setFallbackUri(Uri.parse(fallbackUrl)).build())
                .setLink(Uri.parse(inviteUrl))
                .buildDynamicLink().getUri();
        return longLink;
    }
}
