/*
 * Shows the current user's offers as a vertical card list and opens a detail screen when a card is
 * tapped. onCreate builds the view binding and an adapter over the shared offers list, hides the
 * list and shows contentLayout, then calls loadOffers. The web-service reply arrives in
 * onResponse2, which turns each entry of offers_list into a map, appends it to offers and tells
 * the adapter to refresh. The adapter then calls onItemBind for each visible row to fill in the
 * image, title and message and to attach the tap handler.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import base.BaseActivity;
import app.binding.ListWithToolbarBinding;
import json.JsonArray;
import json.JsonObject;
import app.model.UserSession;
import app.util.WebServiceCaller;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OffersActivity extends BaseActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    ListRecyclerAdapter adapter;

    /**
     * The adapter is built over this same list instance, so rows appear only after entries are
     * appended here and notifyDataSetChanged is called. The list is never cleared; each successful
     * response appends to it.
     */
    ArrayList<HashMap<String, String>> offers = new ArrayList<>();
    ListWithToolbarBinding binding;


    private void loadOffers() {
        // The user id from the session is appended to the query string as it is, without encoding.
        String params = "user_id=" + UserSession.getInstance().getUserId();
        WebServiceCaller webServiceCaller = new WebServiceCaller(this, "https://backend.example/webservices/promocode/get_offers.php" + "?" + params, 1, "", true, this);
        webServiceCaller.execute();
    }



    @Override
    public void onItemBind(View convertView, List list, final int position, final int type) {
        // Each element is a map built in onResponse2 with the keys title, message and image.
        final HashMap<String, String> item = (HashMap<String, String>) list.get(position);

        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        CardView layout = (CardView) convertView.findViewById(R.id.layout);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three values this row was bound with are passed to the detail screen as
                // extras under the same keys.
                Intent intent = new Intent(OffersActivity.this, OfferDescriptionActivity.class);
                intent.putExtra("image", item.get("image"));
                intent.putExtra("title", item.get("title"));
                intent.putExtra("message", item.get("message"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.slide_up_out);
            }
        });

        // An image value that is an empty string hides the ImageView. Any other value is loaded
        // with the same drawable as placeholder and error image.
        if (!item.get("image").equals("")) {
            img.setVisibility(View.VISIBLE);
            try {
                Glide.with(this).load(item.get("image"))
                        .error(R.drawable.imnotavailr_1)
                        .placeholder(R.drawable.imnotavailr_1)
                        .into(img);
            }catch (Exception e){
                // If the Glide call itself throws, the row falls back to the same drawable used
                // for placeholder and error.
                img.setImageDrawable(getResources().getDrawable(R.drawable.imnotavailr_1));
            }
        } else {
            img.setVisibility(View.GONE);
        }

        ((TextView) convertView.findViewById(R.id.titleTextView)).setText(Html.fromHtml(item.get("title")));
        ((TextView) convertView.findViewById(R.id.textTextView)).setText(Html.fromHtml(item.get("message")));


    }

    @Override
    public void onResponse2(JsonObject response, int request) {
        // A null response shows contentLayout and hides the list.
        if (response != null) {
            try {
                String status = response.getString("status");
                String message = response.getString("msg");
                // Status is compared as the string "200". Any other status only shows
                // contentLayout, so the list stays hidden as onCreate left it.
                if (status.equalsIgnoreCase("200")) {
                    JsonArray offersArray = response.getJsonArray("offers_list");
                    if (offersArray.length() > 0) {
                        binding.contentLayout.setVisibility(View.GONE);
                    } else {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }
                    // Server keys are renamed for the adapter: description is stored as message
                    // and url as image; title keeps its name.
                    for (int i = 0; i < offersArray.length(); i++) {
                        JsonObject item = offersArray.getJsonObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("title", item.getString("title"));
                        map.put("message", item.getString("description"));
                        map.put("image", item.getString("url"));
                        offers.add(map);
                    }
                    adapter.notifyDataSetChanged();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    // Repeats the visibility choice after the list is shown. For example, 3 offers
                    // hide contentLayout, while 0 offers leave both the empty list and
                    // contentLayout visible.
                    binding.contentLayout.setVisibility(offersArray.length() > 0 ? View.GONE : View.VISIBLE);

                } else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                // Any exception while parsing, such as a missing key in one entry, only shows
                // contentLayout. Entries added before the failure stay in offers.
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }



    @Override
    protected int getLayoutResource() {
        return R.layout.activity_one_list_border;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ListWithToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_ios_24);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(OffersActivity.this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ListRecyclerAdapter(offers, getApplicationContext(), R.layout.list_item_offers, this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // Starting state until the response arrives: the list is hidden and contentLayout is
        // shown.
        binding.recyclerView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);


        loadOffers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no extra items.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home){
            // The toolbar home arrow acts as back. The call still falls through to the superclass
            // afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
