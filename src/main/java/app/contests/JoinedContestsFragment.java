/*
 * Shows the signed-in user's joined contests for one event as a list and reports how many there
 * are. When the view is created, and again each time the fragment becomes visible to the user,
 * loadJoinedContests sends request number 1 with the event and user id. onResponse2 turns the
 * returned contest_joined array into PaymentRequest items in the shared contests list, and the
 * adapter displays them through onItemBind. The total is then passed to the host through
 * ContestCountListener and a static field on ContestViewActivity, and tapping a row opens the
 * teams screen for that contest.
 */
package app.contests;

import app.adapter.ListRecyclerAdapter;
import app.adapter.ListRecyclerAdapter.ItemClickListener;
import app.binding.PlaylistPanelBinding;
import app.binding.ProgressItemBinding;
import base.ContestCountListener;
import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.UserSession;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class JoinedContestsFragment extends Fragment implements ItemClickListener, WebServiceCaller.ResponseCallback {

    private String eventId;
    /**
     * Set from the "param2" argument. It is forwarded as the "from" extra when a row is tapped,
     * and onItemBind compares it with "finish" to decide whether winnings are shown as won.
     */
    private String matchType;

    private ListRecyclerAdapter adapter;
    PlaylistPanelBinding binding;
    /**
     * The same list is filled by onResponse2 and handed to the adapter, so rows and counts refer
     * to the same objects. onItemBind reads positions from this list directly, not from its list
     * argument.
     */
    private ArrayList contests = new ArrayList();
    /**
     * Stays null unless the attached context implements ContestCountListener, in which case
     * onResponse2 skips publishing the count.
     */
    private ContestCountListener listener;

    /**
     * A new instance is set on every bind, so a recycled row always carries the contest it
     * currently shows.
     */
    class TeamsClickListener implements View.OnClickListener {
        final PaymentRequest contest;

        TeamsClickListener(PaymentRequest paymentRequest) {
            contest = paymentRequest;
        }

        @Override
        public void onClick(View view) {
            // Passes the whole contest under "LeagueDetails" and the fragment's matchType under
            // "from".
            Intent intent = new Intent(JoinedContestsFragment.this.getActivity(), ViewJoinTeamsActivity.class);
            intent.putExtra("LeagueDetails", contest);
            intent.putExtra("from", matchType);
            JoinedContestsFragment.this.startActivity(intent);
        }
    }

    public JoinedContestsFragment() {
    }

    /**
     * onCreate turns param1 into eventId and param2 into matchType; without arguments both stay
     * null.
     */
    public static JoinedContestsFragment newInstance(String param1, String param2) {
        JoinedContestsFragment fragment = new JoinedContestsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.eventId = getArguments().getString("param1");
            this.matchType = getArguments().getString("param2");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContestCountListener) {
            this.listener = (ContestCountListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = PlaylistPanelBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter wraps the same contests list, so the later clear and add calls in
        // onResponse2, followed by setItems, change what it shows. The progress_item layout
        // provides the row view that is handed to onItemBind.
        adapter = new ListRecyclerAdapter(contests, getActivity(), R.layout.progress_item, this, 0);
        binding.secondList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.secondList.setHasFixedSize(true);
        binding.secondList.setAdapter(adapter);
        adapter.setItems(contests);
        // Each response replaces the list because onResponse2 clears it first, so this load and
        // the one from setUserVisibleHint do not pile up duplicates.
        loadJoinedContests(ContestViewActivity.matchId, "FULL_MATCH", "");

    }

    @Override
    public void onItemBind(View view, List list, int position, int style) {
        // Texts come from the setters in onResponse2: summary shows joined_dt, detailD shows
        // user_points, footer shows user_rank and detailB shows team_name.
        ProgressItemBinding binding = ProgressItemBinding.bind(view);
        PaymentRequest aa = (PaymentRequest)contests.get(position);
        binding.summary.setText(aa.getTransactionId());
        binding.header.setText(aa.getEnvironment());
        binding.detailA.setText("₹ "+ aa.getProductCode());
        binding.detailD.setText(aa.getPayerVpa());
        binding.footer.setText(aa.getMerchantOrderId());
        // This text never stays visible as set here: a positive totalAmount replaces it below, and
        // any other amount hides the view.
        binding.footerNote.setText("Only"+aa.getMode()+" spot left");
        binding.hint.setText(aa.getMaxRetries()+" Teams");
        binding.timestamp.setText("₹ "+ aa.getPayerMobile());
        binding.detailB.setText(aa.getPaymentMode());
        // totalAmount holds user_winning_amount. For example, 150.0 with matchType "finish" (in
        // any case) shows "You Won ₹ 150.0" in the price colour. The same amount with another
        // matchType shows "In Winning Zone ", and 0 hides the note.
        if(aa.getTotalAmount()>0) {
            binding.footerNote.setVisibility(View.VISIBLE);
            binding.footerNote.setText("In Winning Zone ");
            if(matchType.equalsIgnoreCase("finish")) {
                binding.footerNote.setText("You Won ₹ " + aa.getTotalAmount());
                binding.footerNote.setTextColor(getResources().getColor(R.color.color_price));
            }
        }else
        {
            binding.footerNote.setVisibility(View.GONE );
        }
        // requestId holds the contest's "status" string; detailC is hidden only when it equals
        // "ACTIVE", ignoring case.
        if(aa.getRequestId().equalsIgnoreCase("ACTIVE")) {
            binding.detailC.setVisibility(View.GONE);
        }else
        {
            binding.detailC.setVisibility(View.VISIBLE);
        }
        // The bar shows maxRetries minus mode, the value printed as spots left. For example, 10
        // and 3 give progress 7 of 10.
        binding.progress.setMax(aa.getMaxRetries());
        int curr = aa.getMaxRetries()-aa.getMode();
        binding.progress.setProgress(curr);
        PaymentRequest contest = aa;
        binding.container.setOnClickListener(new TeamsClickListener(contest));

    }

    @Override
    public void onResponse2(JsonObject responseObj, int callNo) {
        // Call number 1 is the one loadJoinedContests uses, so only that reply is handled. A null
        // response leaves both the list and the count untouched.
        if (responseObj != null && callNo == 1) {
            try {
                // Cleared before parsing so that repeated loads replace the list rather than
                // append to it.
                contests.clear();
                // One MatchInfo for the event is shared as the payment instrument of every parsed
                // contest. Its joined count is raised after each add, so when the loop ends it
                // equals the number of contests parsed.
                MatchInfo con = new MatchInfo(ContestViewActivity.matchId,"","","","","","","","","","","");
                con.setLabel("");
                JsonArray array = responseObj.getJsonArray("contest_joined");

                for (int i = 0; i < array.length(); i++) {
                    JsonObject object = array.getJsonObject(i);
                    int joined_id = object.getInt("joined_id");
                    String joined_dt = object.getString("joined_dt");
                    int league_id = object.getInt("league_id");
                    // team_id is read only so that a missing value aborts parsing like the other
                    // required keys; its value is discarded.
                    object.getInt("team_id");
                    String team_name =  object.getString("team_name");
                    String user_rank = object.getString("user_rank");
                    String user_points = object.getString("user_points");
                    String type_match = object.getString("type_name");
                    String league_name = object.getString("name");
                    double user_winning_amount = object.getDouble("user_winning_amount");
                    String winning_amount = object.getString("winning_amount");
                    int contest_size = object.getInt("contest_size");
                    String total_winners = object.getString("winners");
                    String price_brkup = object.getString("top_prize");
                    String max_teams = object.getString("max_teams");
                    String team_code = "";
                    // A JsonException while reading these two keys leaves an empty string and parsing goes
                    // on. Failures on any other key reach the outer catch and end the loop.
                    try {
                        team_code = object.getString("user_winning_amount");
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                    String request_id = "";
                    try {
                        request_id= object.getString("league_joined_count");
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                    String Name_payment = object.getString("entry_fees");
                    int entry_fees = object.getInt("spot_left");
                    String StatusPay = object.getString("status");
                    // multi_joined equal to 1 sets sandbox. cancel_contest equal to 0 sets
                    // cancellable, so any other value makes the contest not cancellable.
                    boolean is_sadbox = object.getInt("multi_joined") == 1;
                    boolean cancellable = object.getInt("cancel_contest") == 0;
                    PaymentRequest contest = new PaymentRequest(
                            league_id,
                            ContestViewActivity.matchId,
                            league_name,
                            type_match,
                            winning_amount,
                            total_winners,
                            Name_payment,
                            entry_fees,
                            contest_size,
                            true
                            );

                    // The remaining fields are kept in PaymentRequest properties that onItemBind
                    // reads back, for example team_name as paymentMode and user_rank as
                    // merchantOrderId.
                    contest.setPaymentMode(team_name);
                    contest.setPayerVpa(user_points);
                    contest.setMerchantOrderId(user_rank);
                    contest.setDeviceId(team_code);
                    contest.setCallbackUrl(request_id);
                    contest.setErrorCode(joined_id);
                    contest.setErrorMessage("");
                    contest.setTransactionId(joined_dt);
                    contest.setPaymentInstrument(con);
                    contest.setRequestId(StatusPay);
                    contest.setTotalAmount(user_winning_amount);
                    contest.setSandbox(is_sadbox);
                    contest.setCancellable(cancellable);
                    contest.setBankCode("");
                    contest.setTransactionType(price_brkup);
                    contest.setMaxTeams(max_teams);
                    contests.add(contest);

                    con.setJoinedCount(contests.size());
                }
                adapter.setItems(contests);
                // Reached only when the whole array parsed. An empty array also lands here and
                // shows the empty list rather than the firstList view.
                binding.secondList.setVisibility(View.VISIBLE);
                binding.icon.setVisibility(View.GONE);
            }catch (Exception e) {
                e.printStackTrace();
                // Contests parsed before the failure are still shown.
                adapter.setItems(contests);
                // The empty state is only shown when parsing stopped early
                if(contests.size() <1) {
                    binding.secondList.setVisibility(View.GONE);
                    binding.firstList.setVisibility(View.VISIBLE);
                }
            }


            // The count, including 0 after an early failure, is stored in
            // ContestViewActivity.contestCount and sent to the listener only when a listener is
            // attached.
            if (listener != null) {
                ContestViewActivity.contestCount=String.valueOf(contests.size());
                listener.onContestCountChanged(contests.size());
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fresh request is sent each time the page becomes visible, so the list and count follow
        // the server.
        if (isVisibleToUser) {
            loadJoinedContests(ContestViewActivity.matchId,"FULL_MATCH", "");
        }else{
            Log.e(">>>>>","isVisibleToUserNo");
        }
    }

    private void loadJoinedContests(String eventId, String group_id,String contest_id) {
        String url = "https://sports.example/webservices/contests/get_contest_joined_history.php";

        // The query carries the eventId argument and the current UserSession user id. The same
        // string is also handed to WebServiceCaller separately, and call number 1 routes the reply
        // to onResponse2.
        String urlParam = "event_id=" + eventId + "&user_id=" + UserSession.getInstance().getUserId();

        WebServiceCaller requester = new WebServiceCaller(getActivity(), url + "?" + urlParam, 1, urlParam, false, this);
        requester.execute();
    }
}
