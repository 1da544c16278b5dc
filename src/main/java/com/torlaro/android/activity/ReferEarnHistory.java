/*
 * Lists the people the user has invited, with the total earned and the referral count. onCreate
 * sets up the toolbar and list, reads the share message passed in, and calls getData to request
 * page pageNo of the history. onResponse2 fills the totals, rebuilds inviteList as maps holding
 * team_name and photo_url, and attaches a new ListRecyclerAdapter. The adapter calls back
 * onItemBind for each row, which reads those map keys. An empty invite array shows the container
 * view instead of the list.
 */
package com.torlaro.android.activity;

import base.BaseActivity;

import app.adapter.ListRecyclerAdapter;

import app.binding.ListScreenBinding;

import json.JsonArray;
import json.JsonObject;

import app.model.UserSession;

import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReferEarnHistory extends BaseActivity implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {

    ListRecyclerAdapter adapter;
   ListScreenBinding binding;
    boolean isLoading = false;
    /**
     * Holds one HashMap per invite, keyed "team_name" and "photo_url"; onResponse2 fills it and
     * onItemBind reads it through the adapter.
     */
    private List inviteList = new ArrayList();
    /**
     * Sent as page_no; it starts at 0.
     */
    int pageNo = 0;
    private String referralMessage,referralUrlPrefix = "http://app-server.example/?referral_code=";
    private String dynamicLinkDomain = "other-links.example";

    @Override
    protected int getLayoutId() {
        return R.layout.list_screen;
    }

    @Override
    public void onItemBind(View holderView, List list, int position, int style) {
        try {
            HashMap Hmap = (HashMap) list.get(position);
            CircularImageView IVx = holderView.findViewById(R.id.circularImageView);
            TextView TV = holderView.findViewById(R.id.team_name);
            TV.setText((CharSequence) Hmap.get("team_name"));
            String photoUrl = (String) Hmap.get("photo_url");
            // Picasso shows the default profile image while loading and when loading fails. fit()
            // waits until the image view has been measured.
            Picasso.get().load(photoUrl).placeholder(R.drawable.new_default_profile_img).fit().error(R.drawable.new_default_profile_img).into(IVx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse2(JsonObject result, int returnResponseCode) {
        if (result != null) {
            try {
                String status = result.getString("status");
                // Only the string status "200" counts as success; any other status shows the
                // server's "msg" in a toast.
                if (status.equalsIgnoreCase("200")) {
                    // total_earn is shown with the "Rs " prefix added, for example "Rs 150".
                    binding.firstText.setText("Rs " + result.getString("total_earn"));
                    binding.fourthText.setText(result.getString("referral_count"));
                    JsonArray icArray = result.getJsonArray("invite_details");
                    if (icArray.length() == 0) {
                        binding.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.container.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Clearing first means a repeated reply replaces the rows instead of adding to
                    // them.
                    inviteList.clear();
                    for (int i = 0; i < icArray.length(); i++) {
                        JsonObject ic_Object = icArray.getJsonObject(i);

                        HashMap map = new HashMap<>();
                        map.put("team_name", ic_Object.getString("team_name"));
                        map.put("photo_url", ic_Object.getString("photo_url"));

                              inviteList.add(map);
                    }
                     // A new adapter is built on each reply, using the invite_refer_row layout and
                     // this activity for binding and clicks.
                     adapter = new ListRecyclerAdapter(inviteList, this, R.layout.invite_refer_row, this, 0);
                    binding.recyclerView.setAdapter(adapter);

                } else {
                    Toast.makeText(ReferEarnHistory.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                // A missing key or a bad type lands here and shows a general toast; a null result
                // is ignored without a message.
                ex.printStackTrace();
                Toast.makeText(ReferEarnHistory.this, "Unable to load referral history", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void getData() {
        String paramUrl;
        // For example, user 42 on the first page gives "user_id=42&page_no=0".
        paramUrl = "user_id=" + UserSession.getInstance().getUserId() + "&page_no=" + pageNo;

        new WebServiceCaller(
                ReferEarnHistory.this,
                "https://app-server.example/webservices/referrals/get_referral_history.php?" + paramUrl,
                0,
                "",
                true,
                this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        binding.toolbar.setTitle("Referral History");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = this.getIntent();
        referralMessage = intent.getStringExtra("referralMessage");
        // Adds the stored referral id to the base URL, as the referral screen does.
        referralUrlPrefix = referralUrlPrefix + UserSession.getInstance().getReferralId();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The layout manager is set before getData, so it is in place when the reply attaches the
        // adapter.
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        getData();
    }
}
