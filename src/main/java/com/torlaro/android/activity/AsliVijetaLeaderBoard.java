/*
 * Shows league results as selectable prize-amount boxes with a winners list beneath. onResponse2
 * turns each result entry into an OptionGroup holding its winners as Product rows, and it shows
 * the first group's winners at once. onItemBind draws the boxes for view type 1 and winner rows
 * otherwise. Tapping a box enables only that group and passes its items to showWinners, which
 * either fills secondList through a new adapter or, for an empty list, shows profileLayout
 * instead.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;

import base.BaseActivity;

import app.binding.ListScreenBinding2;

import json.JsonException;
import json.JsonArray;
import json.JsonObject;

import app.model.OptionGroup;
import app.model.Product;

import app.util.WebServiceCaller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class AsliVijetaLeaderBoard extends BaseActivity implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener{
    ListRecyclerAdapter winnersAdapter, mainAdapter;
    /**
     * OptionGroups from the last response, one per league result, each drawn as a box.
     */
    ArrayList leagueResults = new ArrayList();
    /**
     * Winners of the tapped group; it refers to that group's own items list.
     */
    ArrayList selectedWinners = new ArrayList();
    private ListScreenBinding2 binding;
    /**
     * True only while the first result is parsed, so only group 0 starts enabled.
     */
    boolean isFirstResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.list_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        Object contentObj = bundle.getSerializable("value");
        // Opening this screen always ends in a NullPointerException here.
        throw null;
    }

    /**
     * Type 1 reads from leagueResults by position and ignores the list argument; other types read
     * Product rows from the list the adapter supplies. A box shows its title after a rupee sign
     * and is highlighted when enabled.
     */
    @Override
    public void onItemBind(View itemView, List i, final int position, int viewType) {
        if (viewType == 1) {
            final OptionGroup optionGroup = (OptionGroup) leagueResults.get(position);
            TextView textView = itemView.findViewById(R.id.title);
            LinearLayout box = itemView.findViewById(R.id.box);

            StringBuilder sb = new StringBuilder();
            sb.append("₹ ");
            sb.append(optionGroup.title);
            textView.setText(sb.toString());
            box.setBackgroundResource(optionGroup.enabled ? R.drawable.box_active : R.drawable.box_disable);

            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Enables the tapped group and disables all others, so exactly one box is
                    // active.
                    for(int i=0; i<leagueResults.size(); i++){
                        OptionGroup og = null;
                        if (position == i){
                             og = (OptionGroup) leagueResults.get(i);
                             og.enabled = true;
                        }else{
                            og = (OptionGroup) leagueResults.get(i);
                            og.enabled = false;
                        }
                    }

                    selectedWinners = ((OptionGroup) leagueResults.get(position)).items;
                    showWinners(selectedWinners);
                }
            });

        } else{
            final Product product = (Product) i.get(position);
            TextView name = itemView.findViewById(R.id.name);
            TextView title = itemView.findViewById(R.id.category_text);
            TextView price = itemView.findViewById(R.id.price);
            TextView subTitle = itemView.findViewById(R.id.sub_info);

            // A winner row shows the category, the price after a hash sign and the size after a
            // rupee sign.
            title.setText(product.getCategory());
            price.setText("#" + product.getPrice());
            subTitle.setText("₹ " + product.getSize());
        }
    }

    /**
     * Makes a new adapter with view type 2 on every call; the main adapter is also notified so the
     * box highlights follow the selection.
     */
    private void showWinners(ArrayList arrayList){
        if (arrayList.size() > 0){
            binding.profileLayout.setVisibility(View.GONE);
            binding.secondList.setVisibility(View.VISIBLE);
            winnersAdapter = new ListRecyclerAdapter(arrayList, this, R.layout.list_row, this, 2);

            binding.secondList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.secondList.setHasFixedSize(true);
            binding.secondList.setAdapter(winnersAdapter);
            winnersAdapter.setItems(arrayList);
            winnersAdapter.notifyDataSetChanged();
            mainAdapter.notifyDataSetChanged();

        } else{
            binding.profileLayout.setVisibility(View.VISIBLE);
            binding.secondList.setVisibility(View.GONE);
        }
    }

    /**
     * Handles type 1 only and ignores a null body. An empty result array leaves the empty-state
     * view visible. Otherwise each entry becomes an OptionGroup, and the first group's winners are
     * shown as soon as that group is parsed. A JsonException stops parsing, and groups added
     * before it stay in leagueResults.
     */
    @Override
    public void onResponse2(JsonObject json, int object) {
        if (object == 1 && json != null) {
            leagueResults.clear();
            binding.profileLayout.setVisibility(View.GONE);

            try {
                JsonArray arrayObject = json.getJsonArray("result");


                if (arrayObject.length() < 1) {
                    binding.profileLayout.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < arrayObject.length(); i++) {
                    JsonObject jsonObject = arrayObject.getJsonObject(i);

                    String winning_amount = jsonObject.getString("winning_amount");
                    String league_id = jsonObject.getString("league_id");
                    if (i == 0){
                        isFirstResult = true;
                    } else{
                        isFirstResult = false;
                    }
                    JsonArray winnerArray = jsonObject.getJsonArray("winner");
                    ArrayList arrayList = new ArrayList();

                    for (int a = 0; a < winnerArray.length(); a++) {
                        JsonObject winnerObject = winnerArray.getJsonObject(a);

                        String user_id = winnerObject.getString("user_id");
                        String photo = winnerObject.getString("photo");
                        String user_team_name = winnerObject.getString("user_team_name");
                        String user_points = winnerObject.getString("user_points");
                        String user_winning_amount = winnerObject.getString("user_winning_amount");
                        String user_rank = winnerObject.getString("user_rank");
                        String won_with = winnerObject.getString("won_with");

                        Product product = new Product(user_id, photo, user_team_name, user_points, user_winning_amount, user_rank);
                        product.setDescription(won_with);

                        arrayList.add(product);
                    }

                    // isFirstResult is true only for index 0, so the first group starts selected.
                    OptionGroup optionGroup = new OptionGroup(isFirstResult, winning_amount, league_id, arrayList);

                    if (i == 0){
                        isFirstResult = true;
                        showWinners(arrayList);
                    } else{
                        isFirstResult = false;
                    }

                    leagueResults.add(optionGroup);
                }

                mainAdapter.notifyDataSetChanged();
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
    }

}
