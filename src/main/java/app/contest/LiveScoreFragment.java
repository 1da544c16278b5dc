/*
 * Loads and shows the live score of one match in three lists: bowlers, batsmen and over-by-over
 * rows. onViewCreated binds each list to an adapter over one of the shared ArrayList fields, then
 * sends the match id to a web service; the reply arrives in onResponse2, which refills those same
 * lists in place and sets the target and run-rate texts. The adapters call back into onItemBind
 * with the integer tag they were built with, and that tag chooses how a row is filled. Because the
 * adapters hold the list objects, the lists are only cleared and added to, never reassigned.
 */
package app.contest;

import app.R;
import app.model.ScoreEntry;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListRecyclerAdapter;
import app.util.WebServiceCaller;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves as the row binder for all three adapters and as the response callback for
 * the web request, so every callback lands on the shared fields below.
 */
public class LiveScoreFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Set by the one-argument constructor and read again from the arguments in onViewCreated, so a
     * recreated fragment gets its id from the bundle.
     */
    private String matchId;

    /**
     * Each list is handed to one adapter in onViewCreated; onItemBind casts its elements to
     * ScoreEntry, so only ScoreEntry objects may be added.
     */
    private ArrayList bowlers = new ArrayList();
    private ArrayList batsmen = new ArrayList();
    /**
     * Backs the over list (tag 3); its rows are read through getOver, getOutcome and
     * getDescription.
     */
    private ArrayList extras = new ArrayList();

    LinearLayout emptyLayout;
    TextView titleText;
    TextView runRateText;
    TextView requiredRateText;
    TextView targetText;

    private RecyclerView bowlersList;
    private ListRecyclerAdapter bowlersAdapter;

    private RecyclerView batsmenList;
    private ListRecyclerAdapter batsmenAdapter;

    private RecyclerView overList;
    private ListRecyclerAdapter overAdapter;

    // fragment: 1 = bowlers row, 2 = batsmen row, anything else = over row
    @Override
    public void onItemBind(View view, List list, int position, int fragment) {

        TextView nameText;
        TextView detailsText;

        if(fragment == 1) {
            // Indexes the bowlers field, not the list parameter, so position must be within the
            // bowlers list.
            ScoreEntry current = (ScoreEntry) bowlers.get(position);

            nameText = (TextView) view.findViewById(R.id.bowlerNameText);
            TextView oversText = (TextView) view.findViewById(R.id.oversText);
            TextView maidenText = (TextView) view.findViewById(R.id.maidenText);
            TextView rText = (TextView) view.findViewById(R.id.rText);
            TextView wText = (TextView) view.findViewById(R.id.wText);
            detailsText = (TextView) view.findViewById(R.id.economyText);

            nameText.setText(current.getName());
            oversText.setText(current.getOvers());
            maidenText.setText(current.getMaidens());
            rText.setText(current.getRunsConceded());
            wText.setText(current.getWickets());
            detailsText.setText(current.getEconomy());
        }

        else if(fragment == 2) {

            ScoreEntry current = (ScoreEntry) batsmen.get(position);

            nameText = (TextView) view.findViewById(R.id.batsmanNameText);
            TextView rText = (TextView) view.findViewById(R.id.runsText);
            TextView bText = (TextView) view.findViewById(R.id.bText);
            TextView fText = (TextView) view.findViewById(R.id.fText);
            TextView sText = (TextView) view.findViewById(R.id.sText);
            TextView srtText = (TextView) view.findViewById(R.id.srtText);
            detailsText = (TextView) view.findViewById(R.id.detailsText);

            // The batting layout's details view is hidden for every batsman row.
            detailsText.setVisibility(View.GONE);

            nameText.setText(current.getName());
            rText.setText(current.getRuns());
            bText.setText(current.getBallsFaced());
            fText.setText(current.getFours());
            sText.setText(current.getSixes());
            srtText.setText(current.getStrikeRate());

            return;
        }
        else {

            ScoreEntry current = (ScoreEntry) extras.get(position);

            nameText = (TextView) view.findViewById(R.id.overText);
            TextView statusText = (TextView) view.findViewById(R.id.statusText);
            detailsText = (TextView) view.findViewById(R.id.commentText);

            // getOutcome must not be null here. For example, an outcome of "4" tints the status
            // view with four_color; outcomes other than "w", "4" and "6" set no tint.
            if(current.getOutcome().equals("w"))
                statusText.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.wkt_color));
            else if(current.getOutcome().equals("4"))
                statusText.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.four_color));
            else if(current.getOutcome().equals("6"))
                statusText.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.six_color));

            // With no over value, the over text is not set by this call.
            if(current.getOver() != null)
                nameText.setText(current.getOver());
            statusText.setText(current.getOutcome());

            detailsText.setText(current.getDescription());
        }
    }

    /**
     * The framework recreates fragments through this no-arg constructor. The match id is kept in
     * the arguments, so a recreated fragment loads the same match.
     */
    public LiveScoreFragment() {
    }

    /**
     * Stores the id both in the field and under "match_id" in the arguments, the key onViewCreated
     * reads back.
     */
    public LiveScoreFragment(String id) {
        matchId = id;
        Bundle args = new Bundle();
        args.putString("match_id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_live_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Emptied before the adapters are built so a new view for this instance starts without
        // rows from an earlier reply.
        bowlers.clear();
        batsmen.clear();
        extras.clear();

        emptyLayout = view.findViewById(R.id.emptyLayout);
        titleText = view.findViewById(R.id.titleText);
        runRateText = view.findViewById(R.id.runRateText);
        requiredRateText = view.findViewById(R.id.rrText);
        targetText = view.findViewById(R.id.targetText);

        bowlersList = view.findViewById(R.id.bowlersList);
        // The last argument is the tag passed back to onItemBind as fragment: 1 picks bowler
        // binding, 2 batsman binding, and 3 falls through to the over-row branch.
        bowlersAdapter = new ListRecyclerAdapter(bowlers, getActivity(), R.layout.live_score_bowling_layout, this, 1);
        bowlersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bowlersList.setHasFixedSize(true);
        bowlersList.setAdapter(bowlersAdapter);

        batsmenList = view.findViewById(R.id.batsmenList);
        batsmenAdapter = new ListRecyclerAdapter(batsmen, getActivity(), R.layout.live_score_batting_layout, this, 2);
        batsmenList.setLayoutManager(new LinearLayoutManager(getActivity()));
        batsmenList.setHasFixedSize(true);
        batsmenList.setAdapter(batsmenAdapter);

        overList = view.findViewById(R.id.overList);
        overAdapter = new ListRecyclerAdapter(extras, getActivity(), R.layout.live_score_over_layout, this, 3);
        Collections.reverse(extras);
        overList.setAdapter(overAdapter);

        // Arguments take precedence over the field; with none, matchId keeps whatever it held, and
        // a null id becomes the text "null" in the query.
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
        loadScore(matchId);
    }

    public void loadScore(String id) {
        // For id "42" this gives "match_id=42".
        String params = "match_id=" + id;

        // The 1 passed here comes back as the fragment argument of onResponse2, which parses the
        // reply only for that value.
        new WebServiceCaller(getActivity(), "https://livescore.example/webservices/get_live_score.php", 1, params, true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject object, int fragment) {

        try {
            // The lists are cleared before the null check, so a null response leaves all three
            // empty. Whatever the reply, the adapters are notified at the end.
            bowlers.clear();
            batsmen.clear();
            extras.clear();

            // Returning here still runs the finally block, so all three lists redraw empty.
            if(object == null)
                return;
            else if(fragment == 1) {

                // The reply nests everything under "response": "live_score" holds target, runrate
                // and required_runrate, and the "bowlers" and "batsmen" arrays sit beside it.
                JsonObject jsonResponse = object.getJsonObject("response");
                JsonObject jsonScore = jsonResponse.getJsonObject("live_score");
                jsonResponse.getJsonObject("live_inning");

                String target = jsonScore.getString("target");
                String rr = jsonScore.getString("runrate");
                String rrr = jsonScore.getString("required_runrate");

                targetText.setText(target);
                runRateText.setText(rr);
                requiredRateText.setText(rrr);

                JsonArray jsonBowlers = jsonResponse.getJsonArray("bowlers");
                for(int i=0; i<jsonBowlers.length(); i++) {
                    JsonObject bowler = jsonBowlers.getJsonObject(i);

                    String bowler_name = bowler.getString("name");
                    String bowler_id = bowler.getString("bowler_id");
                    String overs = bowler.getString("overs");
                    String maidens = bowler.getString("maidens");
                    String r = bowler.getString("runs_conceded");
                    String w = bowler.getString("wickets");
                    String economy = bowler.getString("econ");

                    // Bowlers use the seven-argument ScoreEntry constructor with the bowler id;
                    // batsmen use the six-argument one.
                    ScoreEntry bowlerEntry = new ScoreEntry(bowler_name, bowler_id, overs, maidens, r, w, economy);
                    bowlers.add(bowlerEntry);
                }
                // The empty layout is shown when the reply has no bowlers; the batsmen check below
                // does the same.
                if(bowlers.size() < 1)
                    emptyLayout.setVisibility(View.VISIBLE);

                // Redraws bowlers before the batsmen are parsed, so bowler rows appear even if a
                // batsman entry then throws.
                bowlersAdapter.notifyDataSetChanged();

                // Any missing key in a batsman object throws. Batsmen added before that point stay
                // in the list.
                JsonArray jsonBatsmen = jsonResponse.getJsonArray("batsmen");
                for(int i=0; i<jsonBatsmen.length(); i++) {
                    JsonObject batsman = jsonBatsmen.getJsonObject(i);

                    String batsman_name = batsman.getString("name");
                    String runs = batsman.getString("runs");
                    String balls = batsman.getString("balls_faced");
                    String fours = batsman.getString("fours");
                    String sixes = batsman.getString("sixes");
                    String srt = batsman.getString("strike_rate");

                    ScoreEntry batsmanEntry = new ScoreEntry(batsman_name, runs, balls, fours, sixes, srt);
                    batsmen.add(batsmanEntry);
                }
                if(batsmen.size() < 1)
                    emptyLayout.setVisibility(View.VISIBLE);

                batsmenAdapter.notifyDataSetChanged();
            }

        } catch (JsonException e) {
            e.toString();
            // A missing key or wrong type anywhere in the reply shows the empty layout; rows
            // already added stay in their lists.
            emptyLayout.setVisibility(View.VISIBLE);
        } finally {
            // Runs for a null reply, a full parse and a JsonException alike; other exceptions also
            // pass through here before they propagate.
            bowlersAdapter.notifyDataSetChanged();
            batsmenAdapter.notifyDataSetChanged();
            overAdapter.notifyDataSetChanged();
        }
    }
}
