/*
 * Shows the user's referral history as a list. On start, a GET request is sent with user_id and
 * page_no in the query string; the reply's invite_details entries are turned into Address2 items
 * and added to referralList. That list is the one the adapter was built with, so
 * notifyDataSetChanged redraws the rows, and onItemBind fills each row's name and avatar.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.CircularAvatarItemBinding;
import app.binding.ImageRecyclerBinding;
import app.model.Address2;
import app.model.UserSession;
import app.util.WebServiceCaller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

import json.JsonArray;
import json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AffilateRefarHistoryActivity extends AppCompatActivity
        implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {
    ImageRecyclerBinding binding;
    /**
     * Built in onCreate around referralList, so any change to that list shows up once the adapter
     * is notified.
     */
    ListRecyclerAdapter adapter;
    /**
     * Sent as page_no and never changed, so only page 0 is requested.
     */
    int pageNo = 0;
    private List inviteList = new ArrayList();
    /**
     * Shared with the adapter: onResponse2 adds to it and onItemBind reads it by position.
     */
    public ArrayList referralList = new ArrayList<Address2>();

    @Override
    public void onItemBind(View view, List list, int position, int viewType) {
        Address2 object = (Address2) referralList.get(position);
        CircularAvatarItemBinding rowBinding = CircularAvatarItemBinding.bind(view);

        rowBinding.nameText.setText(object.getStreet());
        // fit() scales the image to the view's size, and the person placeholder is shown while
        // loading and when the load fails.
        Picasso.get().load(object.getZipCode()).placeholder(R.drawable.ic_person_placeholder).fit().error(R.drawable.ic_person_placeholder).into(rowBinding.avatarImage);
    }

    @Override
    public void onResponse2(JsonObject jsonObj, int resultCode) {
        if (jsonObj != null) {
            try {
                String statusCode = jsonObj.getString("status");
                if (statusCode.equalsIgnoreCase("200")) {
                    JsonArray inviteArray = jsonObj.getJsonArray("invite_details");
                    // An empty array shows contentLayout in place of the list; otherwise the list
                    // is shown and contentLayout hidden.
                    if (inviteArray.length() == 0) {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.listRecycler.setVisibility(View.GONE);
                    } else {
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.listRecycler.setVisibility(View.VISIBLE);
                    }
                    inviteList.clear();
                    for (int i = 0; i < inviteArray.length(); i++) {
                        JsonObject inviteCompletionDetails = inviteArray.getJsonObject(i);

                        String userId = inviteCompletionDetails.getString("user_id");
                        String name = inviteCompletionDetails.getString("name");
                        String teamName = inviteCompletionDetails.getString("team_name");
                        String logoUrl = inviteCompletionDetails.getString("photo_url");

                        Address2 address = new Address2(userId, name, teamName, logoUrl);
                        // Each entry is appended to referralList; earlier items are not cleared
                        // there.
                        referralList.add(address);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    String message = jsonObj.getString("msg");
                    Toast.makeText(AffilateRefarHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    private void getData() {
        String data = "user_id=" + UserSession.getInstance().getUserId() + "&page_no=" + pageNo;
        String url = "https://server.example/webservices/referrals/get_referral_history.php?" + data;

        // The parameters are already in the URL, so an empty body is passed; request code 0 is the
        // only one this screen uses.
        new WebServiceCaller(this, url, 0, "", true, this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AffilateRefarHistoryActivity.this.finish();
            }
        });
        // The arguments are the list to show, this activity as listener, the row layout and view
        // type 0.
        adapter = new ListRecyclerAdapter(referralList, this, R.layout.circular_avatar_item, this, 0);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.listRecycler.setHasFixedSize(true);
        binding.listRecycler.setAdapter(adapter);
        getData();
    }
}
