/*
 * Shows one player's details and a list of that player's per-match statistics. onCreate takes the
 * player from the serializable player argument. onViewCreated fills the header from that player,
 * sets up the list over the stats array and requests stats for the player's id. onResponse2
 * appends one ContestInfo per stats entry and refreshes the adapter, whose rows onItemBind fills
 * from the same array.
 */
package app.contests;

import app.model.ContestInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import app.adapter.ListRecyclerAdapter;

import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PlayerStatsFragment extends Fragment implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {


    private RecyclerView statsList;
    private ListRecyclerAdapter adapter;

    private TextView nameView;

    private TextView pointsView;

    private TextView subtitleView;

    private TextView dateView;
    private TextView roleView;

    private ImageView photoView;

    private ContestInfo player;

    private URI photoUri;

    private TextView selectionView;

    /**
     * Shared with the adapter; onResponse2 appends to it without clearing, so rows build up across
     * responses.
     */
    private ArrayList stats = new ArrayList();

    public PlayerStatsFragment() {
        // Required empty public constructor
    }

    /**
     * Sends request id 0; onResponse2 ignores the id because this fragment makes only this
     * request.
     */
    private void loadPlayerStats(String aPlayerId) {

        String params = "player_id=" + aPlayerId;
        new WebServiceCaller(getActivity(), "https://api.example/webservices/players/playerStats.php?" + params, 0, "", true, this).execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onViewCreated needs this player, so the arguments must carry it.
            player = (ContestInfo) getArguments().getSerializable("player");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.player_stats_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the activity title that onViewCreated replaced with the player's title.
        getActivity().setTitle("Create Team");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(player.getTitle());

        nameView = ((TextView)view.findViewById(R.id.name_label));
        nameView.setText(player.getTitle());

        photoView = (ImageView)view.findViewById(R.id.photo);
        // The description holds the photo URL; null or the literal text null is turned into an
        // empty string.
        if (player.getDescription() == null || player.getDescription().equalsIgnoreCase("null")){
            player.setDescription("");
        }
        try {
            // A malformed or empty URL makes the URL constructor throw, and the catch sets the
            // profile placeholder as background; Picasso itself falls back to the same image if
            // loading fails.
            photoUri = new URL(player.getDescription()).toURI();
            Picasso.get().load(photoUri.toString()).error(R.mipmap.profile_pic).fit().placeholder(R.mipmap.profile_pic).into(photoView);
        } catch (Exception e) {
            photoView.setBackgroundResource(R.mipmap.profile_pic);
        }

        pointsView = ((TextView)view.findViewById(R.id.points));
        pointsView.setText(String.valueOf(player.getPrice()));
        selectionView = ((TextView)view.findViewById(R.id.selection));
        selectionView.setText("" + player.getScore());
        subtitleView = ((TextView)view.findViewById(R.id.subtitle));
        roleView = ((TextView)view.findViewById(R.id.role));
        // The role text is taken from imageUrl and the subtitle from league.
        roleView.setText(player.getImageUrl());
        subtitleView.setText(player.getLeague());
        dateView = ((TextView)view.findViewById(R.id.date));
        dateView.setText(AppUtils.nullToEmpty(player.getStatus()));

        statsList = (RecyclerView)view.findViewById(R.id.player_stats);
        adapter = new ListRecyclerAdapter(stats, getActivity(), R.layout.item_player_card, this,1);
        statsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        statsList.setHasFixedSize(true);
        statsList.setAdapter(adapter);

        // Stats are requested only after the adapter exists, because onResponse2 notifies it.
        loadPlayerStats(player.getId());
    }

    @Override
    public void onItemBind(View aView, List aList, int aPosition, int aLayoutType) {
        ContestInfo stat = (ContestInfo) stats.get(aPosition);
        TextView match1View = (TextView)aView.findViewById(R.id.first_label);
        match1View.setText(stat.getStartTime());

        TextView match2View = (TextView)aView.findViewById(R.id.second_label);
        match2View.setText(String.valueOf(stat.getPrice()));

        TextView match3View = (TextView)aView.findViewById(R.id.third_label);
        match3View.setText(String.valueOf(stat.getRate()));

        TextView match4View = (TextView)aView.findViewById(R.id.fourth_label);
        // The two cap percentages get a % suffix, so 42.5 shows as 42.5%.
        match4View.setText(String.valueOf(stat.getEntryFee()) + "%");

        TextView match5View = (TextView)aView.findViewById(R.id.fifth_label);
        match5View.setText(String.valueOf(stat.getPrizePool()) + "%");
    }

    @Override
    public void onResponse2(JsonObject jsonObject, int requestType) {

        if (jsonObject != null) {
            try {
                // Populate the list with stats data
                JsonArray arrData = jsonObject.getJsonArray("stats");
                // Each entry becomes a ContestInfo; points and selection_percent are parsed as
                // doubles, so both must be numeric text.
                for (int i= 0; i<arrData.length(); i++) {
                    JsonObject data = arrData.getJsonObject(i);

                    String match_id = data.getString("player_id");
                    String points = data.getString("points");
                    String start_time = data.getString("team_name");
                    String start_date = data.getString("start_dt");
                    String status = data.getString("selection_percent");
                    double price = data.getDouble("credit");
                    double entry_fee = data.getDouble("selection_percent_cap");
                    double income =  data.getDouble("selection_percent_vc_cap");

                    ContestInfo contestInfo = new ContestInfo(match_id, Double.parseDouble(points), start_time, start_date, Double.valueOf(status));
                    // The captain cap percentage becomes entryFee, credit is stored as score and
                    // the vice-captain cap percentage as prizePool; onItemBind shows entryFee and
                    // prizePool as percentages.
                    contestInfo.setEntryFee(entry_fee);
                    contestInfo.setScore(price);
                    contestInfo.setPrizePool(income);
                    stats.add(contestInfo);
                }

            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        // Runs even for a null response or after a JsonException, showing whatever has been added.
        adapter.notifyDataSetChanged();
    }
}
