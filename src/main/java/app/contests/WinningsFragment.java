/*
 * Shows the prize breakup of one league: a header row with the league's total, then a list of rank
 * and amount rows. newInstance packs the contest, league, two lists and a title into arguments,
 * and onCreate unpacks them. onCreateView shows the list passed in and then requests the breakup
 * from the server. A response replaces winnerList only when it is non-empty, and hands it to the
 * adapter with setItems. setUserVisibleHint repeats the request whenever the page becomes visible
 * after its view exists.
 */
package app.contests;

import app.binding.TwoLineItemBinding;
import app.binding.ListItemBinding;

import app.model.WinnerBreakup;
import app.model.PaymentRequest;
import app.model.MatchInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.WebServiceCaller;

import app.adapter.ListRecyclerAdapter;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class WinningsFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, PreviewFragment.PanelListener {
    private String title;
    MatchInfo contest;
    /**
     * Each instance keeps its own league, set by onCreate from the arguments and used by its
     * fetches.
     */
    PaymentRequest league;
    private boolean isLoaded = false;
    private boolean isRefreshing = false;

    public ArrayList winners = new ArrayList<>();
    ListItemBinding binding;

    /**
     * onItemBind reads rows from this field rather than from its items argument, so it must be the
     * list the adapter holds. fetchWinnerBreakup keeps the two in step by calling setItems after
     * replacing it.
     */
    ArrayList winnerList = new ArrayList<>();
    ListRecyclerAdapter adapter;


    public WinningsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WinningsFragment.
     */
    public static WinningsFragment newInstance(MatchInfo contest, PaymentRequest league, ArrayList winners, ArrayList winnerList, String title) {
        WinningsFragment fragment = new WinningsFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", winners);
        args.putSerializable("param3", contest);
        args.putSerializable("param4", league);
        args.putSerializable("param5", winnerList);
        // The keys must match those read back in onCreate.
        args.putString("param2", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemBind(View itemView, List items, int position, int type) {
        WinnerBreakup breakup = (WinnerBreakup) winnerList.get(position);
        TwoLineItemBinding itemView_ = TwoLineItemBinding.bind(itemView);
        itemView_.subtitleText.setText("#" + breakup.getRank());
        itemView_.titleText.setText("₹ " + breakup.getAmount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            winners = (ArrayList) getArguments().getSerializable("param1");
            contest = (MatchInfo) getArguments().getSerializable("param3");
            league = (PaymentRequest) getArguments().getSerializable(("param4"));
            winnerList = (ArrayList) getArguments().getSerializable(("param5"));
            title = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListItemBinding.inflate(inflater, container, false);
        binding.firstText.setText("Total Winnings");
        // league comes from the arguments, so the fragment must be created through newInstance
        // with a non-null league.
        binding.secondText.setText("₹ " + league.getPayerMobile());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ListRecyclerAdapter(winnerList, getActivity(), R.layout.detail_item, WinningsFragment.this, 1);
        binding.recyclerView.setAdapter(adapter);
        fetchWinnerBreakup(league);
        return binding.getRoot();
    }


    public void fetchWinnerBreakup(PaymentRequest league) {
        try {
            // The league is identified in the request by getVersion(), and the response arrives
            // with request code 2.
            String login = "league_id=" + league.getVersion();
            new WebServiceCaller(getActivity(), "https://api.example/webservices/contests/get_winner_breakup.php?" + login, 2, "", false, new WebServiceCaller.ResponseCallback() {
                @Override
                public void onResponse2(JsonObject jsonResponse, int requestCode) {
                    // A null response or any status other than "200" leaves the list as it was.
                    if (jsonResponse == null) return;
                    try {
                        String status = jsonResponse.getString("status");
                        if (status.equalsIgnoreCase("200")) {
                            JsonArray jsonResults = jsonResponse.getJsonArray("winner_breakup");
                            ArrayList winnerBreakupList = new ArrayList();
                            for (int i1 = 0; i1 < jsonResults.length(); i1++) {
                                JsonObject resultObj = jsonResults.getJsonObject(i1);
                                int prize_id = resultObj.getInt("breakup_id");
                                String rank = resultObj.getString("ranks");
                                String prize = resultObj.getString("percent");
                                String amt = resultObj.getString("amount");
                                WinnerBreakup breakup = new WinnerBreakup(prize_id, "", rank, prize, amt);
                                winnerBreakupList.add(breakup);
                            }
                            // An empty breakup keeps the current list. For example, if the
                            // arguments gave 3 rows and the server returns none, the 3 rows stay
                            // and firstRow stays visible.
                            if (winnerBreakupList.size() > 0)
                                WinningsFragment.this.winnerList = winnerBreakupList;

                            if (winnerList != null && winnerList.size() > 0)
                                binding.firstRow.setVisibility(View.VISIBLE);
                            else
                                binding.firstRow.setVisibility(View.GONE);

                            // setItems is needed because winnerList may now be a new object that
                            // the adapter does not yet hold.
                            adapter.setItems(winnerList);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }


                }
            }).execute();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarVisible(boolean state, int mode) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView. Checking getView() keeps the fetch from
        // running before binding and adapter exist, since the response callback uses both.
        if (isVisibleToUser && getView() != null && getActivity() != null) {
            fetchWinnerBreakup(league);
        }
    }
}
