/*
 * Lists the membership plans for the signed-in user and opens a plan's detail page on tap.
 * onCreate binds the views, attaches an adapter over the memberships list and calls
 * loadMemberships. onResponse2 rebuilds that list from the reply and toggles between the list and
 * an empty view with the server's message. The adapter calls onItemBind for each row, which fills
 * the row and sends the tapped item, with the purchase flag, to MembershipActivity.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import base.BaseActivity;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import app.model.MembershipItem;
import app.model.UserSession;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MembershipLIstActivity extends BaseActivity implements WebServiceCaller.ResponseCallback, View.OnClickListener, ListRecyclerAdapter.ItemClickListener {
    /**
     * Shared between the adapter and onResponse2, which clears and refills it on each successful
     * reply.
     */
    private ArrayList memberships = new ArrayList();
    private RecyclerView membershipList;
    private ListRecyclerAdapter adapter;
    private LinearLayout emptyView;
    private TextView messageView;
    /**
     * Set from each successful reply and also copied onto every item, so the detail screen can
     * show it without this activity.
     */
    public String defaultContent = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_membership_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getLayoutResId returns.
        setContentView(R.layout.activity_membership_list);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        membershipList = (RecyclerView) findViewById(R.id.membershipList);
        messageView = (TextView) findViewById(R.id.messageView);
        // The adapter must exist before loadMemberships, because the reply handler calls
        // notifyDataSetChanged on it.
        setupList();
        loadMemberships();
    }

    @Override
    public void onClick(View view) {
    }

    private void loadMemberships() {
        // The user id comes from the UserSession singleton and is sent as a form-encoded body.
        String postdata = "user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(this, "https://sports-app.example/webservices/membership.php", 1, postdata, true, this).execute();
    }

    private void setupList() {
        // The trailing 1 is the viewType that the adapter passes back to onItemBind.
        adapter = new ListRecyclerAdapter(memberships, this, R.layout.match_item, this, 1);

        membershipList.setLayoutManager(new LinearLayoutManager(this));
        // Row size does not depend on content, so the list can skip relayouts when items change.
        membershipList.setHasFixedSize(true);
        membershipList.setAdapter(adapter);
    }

    @Override
    public void onItemBind(View itView, List items2, int position, int viewType) {
        try {
            MembershipItem membershipData = (MembershipItem) items2.get(position);
            LinearLayout layoutItem = (LinearLayout) itView.findViewById(R.id.layoutItem);
            ((TextView) itView.findViewById(R.id.nameView)).setText("" + membershipData.name);
            ((TextView) itView.findViewById(R.id.descView)).setText("" + membershipData.description);

            TextView discountView = (TextView) itView.findViewById(R.id.discountView);
            // The discount and the amount both get the same currency prefix and two spaces; the
            // entry count is suffixed with " Matches".
            discountView.setText("\u20B9  " + membershipData.discountAmount);
            ((TextView) itView.findViewById(R.id.entryView)).setText(membershipData.entryCount + " Matches");
            ((TextView) itView.findViewById(R.id.amountView)).setText("\u20B9  " + membershipData.amount);
            ((TextView) itView.findViewById(R.id.expiryView)).setText(membershipData.expireDate);
            TextView msgText = (TextView) itView.findViewById(R.id.msgText);
            ImageView bannerImageView = (ImageView) itView.findViewById(R.id.bannerImage);
            // A null or empty purchase message hides the text view; any other value shows it.
            if (membershipData.purchaseMessage == null || membershipData.purchaseMessage.equalsIgnoreCase("")) {
                msgText.setVisibility(View.GONE);
                msgText.setText(membershipData.purchaseMessage);
            } else {
                msgText.setVisibility(View.VISIBLE);
                msgText.setText(membershipData.purchaseMessage);
            }
            Picasso.get().load(membershipData.bannerUrl).error(R.drawable.upload_placeholder).fit().placeholder(R.drawable.upload_placeholder).into(bannerImageView);
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MembershipLIstActivity.this, MembershipActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped item is serialized whole, so MembershipActivity gets every field
                    // read in onResponse2, including defaultContent.
                    bundle.putSerializable("membership", (Serializable) items2.get(position));
                    // This flag becomes "set" in MembershipActivity, where "0" shows the join
                    // button.
                    bundle.putString("set", membershipData.isPurchase);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any binding failure is only logged, so the row keeps whatever it showed before.
            Log.d("Exception", e.getMessage());
        }
    }

    @Override
    public void onResponse2(JsonObject response, int reqCode) {
        // A null reply or any other request code changes nothing on screen.
        if (reqCode == 1 && response != null) {
            try {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    // The old items are cleared only after a 200 status, so a failed reply keeps
                    // the previous list in the adapter while the empty view replaces it.
                    memberships.clear();
                    defaultContent = response.getString("default_content");
                    // is_purchase is a single top-level value, so every plan in the reply gets the
                    // same purchase flag.
                    String isPurchase = response.getString("is_purchase");
                    JsonArray arrayResult = response.getJsonArray("membership");
                    for (int i = 0; i < arrayResult.length(); i++) {
                        JsonObject userObject = arrayResult.getJsonObject(i);
                        MembershipItem membershipData = new MembershipItem();
                        membershipData.id = userObject.getString("mid");
                        membershipData.name = userObject.getString("c_name");
                        membershipData.description = userObject.getString("c_desc");
                        membershipData.amount = userObject.getString("m_amount");
                        membershipData.discountAmount = userObject.getString("m_discount_amt");
                        membershipData.bannerUrl = userObject.getString("banner_url");
                        membershipData.fullDescription = userObject.getString("full_desc");
                        membershipData.type = userObject.getString("type");
                        membershipData.entryCount = userObject.getString("no_of_entry");
                        membershipData.entryAmount = userObject.getString("entry_amt");
                        membershipData.createDate = userObject.getString("create_dt");
                        membershipData.expireDate = userObject.getString("expire_dt");
                        // Every key must be present in each entry; a missing key throws
                        // JsonException and stops the loop with only the earlier entries added and
                        // the list not refreshed.
                        membershipData.purchaseMessage = userObject.getString("purchase_msg");
                        membershipData.status = userObject.getString("status");
                        membershipData.entryText = userObject.getString("no_of_entry_text");
                        membershipData.isPurchase = isPurchase;
                        membershipData.defaultContent = defaultContent;

                        memberships.add(membershipData);
                    }
                    membershipList.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // Called after all entries are added, so the list redraws once per reply.
                    adapter.notifyDataSetChanged();
                } else {
                    String msg = response.getString("msg");
                    // On failure, the server's message is shown in the empty view instead of the
                    // list.
                    messageView.setText(msg);
                    membershipList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
    }
}
