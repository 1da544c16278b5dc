/*
 * Shows one player's point breakdown for a match. onCreate fills the header from intent extras,
 * attaches a divided list over stats and calls loadPlayerStats; onResponse2 replaces stats with
 * one row per data entry and shows total_points. Person serves as a three-value holder: first name
 * holds the title, last name the dice value and middle name the extra points, and onItemBind maps
 * these to the three labels.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import base.BaseActivity;
import app.binding.MainScreenBinding;
import app.binding.ThreeLabelsItemBinding;
import json.JsonArray;
import json.JsonObject;
import app.model.Person;
import app.model.UserSession;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerHistory extends BaseActivity
        implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    MainScreenBinding binding;

    ListRecyclerAdapter adapter;

    /**
     * Person rows, cleared at the start of every reply.
     */
    private ArrayList stats = new ArrayList();
    /**
     * These default to "", so a missing extra still sends an empty parameter in the request.
     */
    private String playerId = "";
    private String matchId = "";
    private String imageUrl="";

    @Override
    protected int getLayoutId() {
        return R.layout.main_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_white_24dp);
        binding.toolbar.setTitle("Player History");
        binding.toolbar.setNavigationOnClickListener(click -> {
            finish();
        });
        if (getIntent().hasExtra("player_name")) {
            binding.name.setText(getIntent().getStringExtra("player_name"));
        }
        if (getIntent().hasExtra("selected_by")) {
            // Appends a percent sign, e.g. "37.5" displays "37.5%".
            binding.footerText.setText(getIntent().getStringExtra("selected_by") + "%");
        }
        if (getIntent().hasExtra("player_id")) {
            playerId = getIntent().getStringExtra("player_id");
        }
        if (getIntent().hasExtra("match_id")) {
            matchId = getIntent().getStringExtra("match_id");
        }
        if (getIntent().hasExtra("img")) {
            imageUrl = getIntent().getStringExtra("img");
        }
        // Looked up by id rather than through the binding; any exception from Glide is swallowed
        // and the view keeps its current image.
        ImageView avatar = findViewById(R.id.icon);
        try {
            Glide.with(getApplication()).load(imageUrl).error(R.drawable.team_placeholder).placeholder(R.drawable.team_placeholder).into(avatar);
        } catch (Exception e) {
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.list.setLayoutManager(llm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                llm.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        adapter = new ListRecyclerAdapter(stats, this,
                R.layout.three_labels_item, this, 1);

        binding.list.setAdapter(adapter);

        loadPlayerStats();
    }

    private void loadPlayerStats() {
        // The values go into the query string unencoded and the request body is left empty.
        String rawParams = "event_id=" + matchId + "&player_id=" + playerId + "&user_id=" + UserSession.getInstance().getUserId();
        String url = "https://app.example/webservices/players/playerStats.php?" + rawParams;
        final WebServiceCaller playerStats = new WebServiceCaller(this, url, 1, "", true, this);
        playerStats.execute();
    }

    @Override
    public void onItemBind(View view, List list, int pos, int type) {
        // Uses the list argument, which is the same stats list given to the adapter.
        Person person = (Person) list.get(pos);

        ThreeLabelsItemBinding binding = ThreeLabelsItemBinding.bind(view);
        binding.secondText.setText(person.getFirstName());
        binding.firstText.setText(person.getLastName());
        binding.thirdText.setText(person.getMiddleName());
    }

    /**
     * stats is cleared before parsing, so a questionCode other than 1 or a parse error leaves an
     * empty list after the final notify; errors are only logged. The total is shown with a leading
     * space, e.g. "48" displays " 48".
     */
    @Override
    public void onResponse2(JsonObject responseString, int questionCode) {

        try {
            stats.clear();
            if (questionCode == 1) {
                String totalPoints = responseString.getString("total_points");
                binding.subtitle.setText(" "+totalPoints);
                JsonArray jsonArray = responseString.getJsonArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonObject jsonObject = jsonArray.getJsonObject(i);
                    String title = jsonObject.getString("title");
                    String dice_value = jsonObject.getString("dice_value");
                    String extra_point = jsonObject.getString("extra_points");

                    Person person = new Person();
                    person.setFirstName(title);
                    person.setMiddleName(extra_point);
                    person.setLastName(dice_value);
                    stats.add(person);
                }
                adapter.notifyDataSetChanged();
            }


            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppUtils.logDebug(">>>>>>>>>>>>>>", e.toString());
        }
    }
}
