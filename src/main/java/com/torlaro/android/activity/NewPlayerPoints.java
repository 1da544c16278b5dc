/*
 * Shows the points list of players for one match. onCreate builds the header and the list, then
 * requests player points for the session user and the "match_id" intent extra. onResponse2 parses
 * the reply into Contact objects held in players. Tapping either of two header labels sorts
 * players in place with a comparator, flips that column's direction flag and swaps the header
 * icons. applyStoredSort replays the column kept in the static sortKey once data arrives, and
 * onItemBind fills each row from a Contact and opens PlayerHistory on a tap.
 */
package com.torlaro.android.activity;

import app.binding.CollapsingHeaderBinding;

import app.model.Contact;
import app.model.UserSession;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ListRecyclerAdapter;

import app.util.StringBAltComparator;
import app.util.StringBComparator;
import app.util.StringDComparator;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

public class NewPlayerPoints extends BaseActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    CollapsingHeaderBinding binding;
    /**
     * Filled only by onResponse2, which clears it first; each header tap sorts it in place and
     * hands it to the adapter.
     */
    private List<Contact> players = new ArrayList<>();
    private List<Contact> unusedPlayers = new ArrayList<>();
    ListRecyclerAdapter adapter;
    String fromScreen;
    /**
     * Static, so the last chosen sort column outlives this activity and is replayed by
     * applyStoredSort the next time data loads; an empty value matches no column, so nothing is
     * sorted.
     */
    public static String sortKey = "";

    /**
     * Direction flags for the two sortable columns: each tap reads the flag to pick the order and
     * then inverts it, so successive taps alternate.
     */
    private boolean  pointsDescending = false;
    private boolean  percentDescending = false;
    private boolean  selectedByDescending = true;
    private boolean extraFlag = true;


    private boolean loading = true;
    @Override
    protected int getLayoutId() {
        return R.layout.collapsing_header;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollapsingHeaderBinding.bind(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The "from" extra must be present, since it is dereferenced at once; only
        // "MatchWeatherActivity", in any letter case, makes the app bar visible.
        fromScreen = getIntent().getStringExtra("from");
        if(fromScreen.equalsIgnoreCase("MatchWeatherActivity")){
            binding.appBar.setVisibility(View.VISIBLE);
        }else{
            binding.appBar.setVisibility(View.GONE);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        // Tapping phoneText sorts with StringDComparator. Traced from the start: percentDescending
        // is false, so the first tap sets it true and sorts in reverse order with the ic_ascending
        // icon; the second tap sets it false and sorts in natural order with ic_descending.
        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortKey = "selectByPer";
                // The other column icons are reset first, so only the tapped column shows a
                // direction.
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_heading, 0, 0, 0);
                binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                if(percentDescending){
                    percentDescending = false;
                    Collections.sort(players, new StringDComparator());
                    binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_descending,0);
                }else{
                    percentDescending = true;
                    Collections.sort(players, Collections.reverseOrder(new StringDComparator()));
                    binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_ascending,0);
                }
                // The adapter receives the sorted players list itself.
                adapter.setItems(players);
            }
        });

        // Same toggle as the phoneText header, but it uses pointsDescending and
        // StringBAltComparator and stores "points" as the key.
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortKey = "points";
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_heading, 0, 0, 0);
                if(pointsDescending){
                    pointsDescending = false;
                    Collections.sort(players, new StringBAltComparator());
                    binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_descending,0);
                }else{
                    pointsDescending = true;
                    Collections.sort(players, Collections.reverseOrder(new StringBAltComparator()));
                    binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_ascending,0);
                }
                adapter.setItems(players);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TimeLeftFormatter fromTime = new TimeLeftFormatter();

        // Header titles and team images come from the shared settings object on MainActivity;
        // Picasso shows the placeholder while loading and guest_player if a load fails.
        binding.addressText.setText(MainActivity.appSettings.getPrimaryTitle());
        binding.dobText.setText(MainActivity.appSettings.getSecondaryTitle());

        Picasso.get().load(MainActivity.appSettings.getPrimaryImageUrl()).error(R.drawable.guest_player).fit().placeholder(R.drawable.ic_team_2022).into(binding.avatarPrimary);
        Picasso.get().load(MainActivity.appSettings.getSecondaryImageUrl()).error(R.drawable.guest_player).fit().placeholder(R.drawable.ic_team_2022).into(binding.avatarSecondary);
        // The final 1 is the row type handed back to onItemBind, which binds a row only when it
        // receives 1.
        adapter = new ListRecyclerAdapter(players, this, R.layout.item_contact, this, 1);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // The query carries the session user id and the match id extra; the reply arrives in
        // onResponse2, which does not inspect callId.
        String queryStr = "user_id=" + UserSession.getInstance().getUserId() + "&match_id="+getIntent().getStringExtra("match_id");
        WebServiceCaller call = new WebServiceCaller(this, "https://app.example/webservices/players/get_player_points.php?"+queryStr, 1, "", true, this );
        call.execute();
    }

    /**
     * Runs the same flag-then-flip step as a header tap, so the resulting direction depends on the
     * flag's current value in this instance. For "points" it sorts with StringBComparator.
     * "selectedByHeading" only resets the icons and keeps the order, and any other key, including
     * the empty default, does nothing.
     */
    private void applyStoredSort() {
        // Re-applies the last chosen sort order to the already loaded players
        if(players.size() >0){
            if(sortKey.equalsIgnoreCase("selectByPer")){
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_heading, 0, 0, 0);
                if(percentDescending){
                    percentDescending = false;
                    Collections.sort(players, new StringDComparator());
                    binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_descending,0);
                }else{
                    percentDescending = true;
                    Collections.sort(players, Collections.reverseOrder(new StringDComparator()));
                    binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_ascending,0);
                }
            }else if(sortKey.equalsIgnoreCase("points")){
                binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_heading, 0, 0, 0);
                if(pointsDescending){
                    pointsDescending = false;
                    Collections.sort(players, new StringBComparator());
                    binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_descending,0);
                }else{
                    pointsDescending = true;
                    Collections.sort(players, Collections.reverseOrder(new StringBComparator()));
                    binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_ascending,0);
                }
            }else if(sortKey.equalsIgnoreCase("selectedByHeading")){
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_2022_list_sort_inactive,0);
                binding.emailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_heading, 0, 0, 0);
            }
        }
    }

    @Override
    public void onItemBind(final View view, List items, int p, int resId) {
        // Only row type 1, the type given when the adapter was built, is bound; rows of any other
        // type are left untouched.
        if (resId == 1) {
            final Contact contact = ((Contact) items.get(p));
            final CircularImageView flagImage = (CircularImageView)view.findViewById(R.id.flagImage);
            final LinearLayout main = (LinearLayout)view.findViewById(R.id.main);

            // A tap opens PlayerHistory for this row's player with a slide transition. It passes
            // the id held in email, the name held in street, the selection value held in city and
            // this screen's match id.
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(NewPlayerPoints.this, PlayerHistory.class);
                    myIntent.putExtra("player_id", contact.getEmail());
                    myIntent.putExtra("match_id", getIntent().getStringExtra("match_id"));
                    myIntent.putExtra("player_name", contact.getStreet());
                    myIntent.putExtra("selected_by", contact.getCity());
                    NewPlayerPoints.this.startActivity(myIntent);
                    NewPlayerPoints.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
            final TextView name = (TextView)view.findViewById(R.id.nameText);
            final TextView selectionText = (TextView)view.findViewById(R.id.selectionText);
            final TextView phone = (TextView)view.findViewById(R.id.phoneText);
            final ImageView checkMark = (ImageView) view.findViewById(R.id.markImage);
            final ImageView topPlayerImage = (ImageView) view.findViewById(R.id.topPlayerImage);

            // Contact fields hold the server values under other names, as set in onResponse2:
            // street is the name, phone the points, country and pincode the country and role, and
            // city the selected_by value, shown with a percent sign, so "42" becomes "42%".
            name.setText(contact.getStreet());
            selectionText.setText(contact.getCity()+"%");
            phone.setText(contact.getPhone());
            ((TextView) view.findViewById(R.id.roleText)).setText(contact.getCountry());
            ((TextView) view.findViewById(R.id.statsText)).setText(contact.getPincode());

            // The photo URL lives in state. An empty URL skips loading, and any exception, such as
            // one from a null state, is printed while the rest of the row is still bound.
            try {
                if (!contact.getState().equalsIgnoreCase("")) {
                    Picasso.get().load(contact.getState()).error(R.drawable.ic_person_default).fit().placeholder(R.drawable.ic_person_default).into(flagImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An age of 1 comes from is_selected and gives the unused_player_bg colour. Both
            // branches set the background, so a reused row view does not keep another player's
            // colour.
            if (contact.getAge() == 1) {
                checkMark.setVisibility(View.VISIBLE);
                checkMark.setVisibility(View.GONE);
                main.setBackgroundColor(getResources().getColor(R.color.unused_player_bg));
            } else {
                main.setBackgroundColor(getResources().getColor(R.color.white));
                checkMark.setVisibility(View.GONE);
            }
            if (contact.getRank() == 1) {
                topPlayerImage.setVisibility(View.VISIBLE);
            }
            {
                topPlayerImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only status "200" is parsed; any other status shows the server "msg" in a toast and leaves
     * the list as it was. A parse error is printed and ends the loop, leaving players with only
     * the rows added before it.
     */
    @Override
    public void onResponse2(JsonObject object, int callId) {
        try{
            String status = object.getString("status");
            if(status.equalsIgnoreCase("200")){
                JsonArray playersArray = object.getJsonArray("player_points");
                // The list is cleared before the emptiness check, so an empty array empties it and
                // shows sectionLayout instead of the rows.
                players.clear();
                if(playersArray.length() == 0){
                    binding.sectionLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.sectionLayout.setVisibility(View.GONE);
                    // Each JSON entry becomes one Contact: is_selected and top_player are read as
                    // ints, and the other fields as strings.
                    for(int i = 0; i < playersArray.length(); i++){
                        JsonObject contactObj = playersArray.getJsonObject(i);
                        Contact contact = new Contact();
                        contact.setEmail(contactObj.getString("player_id"));
                        contact.setPhone(contactObj.getString("points"));
                        contact.setStreet(contactObj.getString("name"));
                        contact.setCity(contactObj.getString("selected_by"));
                        contact.setState(contactObj.getString("photo_url"));
                        contact.setAge(contactObj.getInt("is_selected"));
                        contact.setRank(contactObj.getInt("top_player"));
                        contact.setCountry(contactObj.getString("country"));
                        contact.setPincode(contactObj.getString("role"));
                        players.add(contact);
                    }
                    binding.emailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_heading, 0, 0, 0);
                    loading = false;
                    // Sorting runs before notifyDataSetChanged, so the refreshed list already uses
                    // the stored order.
                    applyStoredSort();
                    adapter.notifyDataSetChanged();
                }
            }else{
                Toast.makeText(this, ""+object.getString("msg"),Toast.LENGTH_SHORT).show();
            }
        }catch(Exception er){
            System.out.print(er.getMessage());
        }
    }
}
