/*
 * Lists the session user's notifications. onCreate resets the stored notification count to zero,
 * sets up the list and starts one request. onResponse2 appends each returned entry as a
 * NotificationItem and refreshes the adapter, and onItemBind fills each summary card, choosing
 * between the item's image and its type icon. The footer is the empty state, shown when the server
 * reports a non-200 status or when an error leaves the list empty.
 */
package com.torlaro.android.activity;

import app.binding.CardSummaryBinding;
import app.binding.ImageListBinding;

import app.model.NotificationItem;
import app.model.UserSession;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListRecyclerAdapter;

import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

public class NotificationActivity extends AppCompatActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback{
    ArrayList<NotificationItem> notifications = new ArrayList<>();
    ListRecyclerAdapter adapter;
    ImageListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The image view serves as the back control and just finishes the activity.
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each time the screen opens, "notificationCount" in the "NOTIFICATION_COUNT" preferences
        // is set to 0; apply writes it asynchronously.
        final SharedPreferences SP = getSharedPreferences("NOTIFICATION_COUNT", 0);
        final SharedPreferences.Editor editor = SP.edit();
        editor.putInt("notificationCount",0);
        editor.apply();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Row type 0 is passed here, but onItemBind binds every row without checking it.
        adapter = new ListRecyclerAdapter(notifications, getApplicationContext(), R.layout.item_summary_card, this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        loadNotifications();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onItemBind(final View view, List items, final int p, int resId) {
        // Each call binds the row view through CardSummaryBinding, so the title, message and date
        // are set fresh for every row.
        final NotificationItem notificationItem = (NotificationItem) items.get(p);
        final CardSummaryBinding cardBinding = CardSummaryBinding.bind(view);
        cardBinding.tertiaryText.setText(notificationItem.getTitle());
        // An image counts as present only when it is non-empty and not the text "null"; it then
        // goes in the leading icon, and otherwise the type icon goes in the trailing icon. Both
        // branches set both visibilities, so a reused row does not keep the other layout.
        if(notificationItem.getImage().length() > 0 && !notificationItem.getImage().equals("null")){
            cardBinding.leadingIcon.setVisibility(View.VISIBLE);
            cardBinding.trailingIcon.setVisibility(View.GONE);
            try {
                Picasso.get().load(notificationItem.getImage()).error(R.drawable.banner_4).fit().placeholder(R.drawable.banner_4).into(cardBinding.leadingIcon);
            }
            catch (Exception e){
                cardBinding.leadingIcon.setImageDrawable(getResources().getDrawable(R.drawable.banner_4));
            }
        }
        else {
            cardBinding.trailingIcon.setVisibility(View.VISIBLE);
            cardBinding.leadingIcon.setVisibility(View.GONE);
            try {
                Picasso.get().load(notificationItem.getTypeIcon()).error(R.drawable.ic_folder).fit().placeholder(R.drawable.ic_folder).into(cardBinding.trailingIcon);
            }
            catch (Exception e){
                cardBinding.trailingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_folder));
            }
        }
        cardBinding.secondaryText.setText(notificationItem.getMessage());
        cardBinding.primaryText.setText(notificationItem.getCreatedDt());
    }


    @Override
    public void onResponse2(JsonObject object, int callId) {
        // A null response is ignored and leaves the screen unchanged.
        if(object != null){
            try{
                String status = object.getString("status");
                // "message" is read before the status check, so a response without it goes to the
                // catch even when the status is "200".
                String msg = object.getString("message");
                if(status.equalsIgnoreCase("200")){
                    binding.footer.setVisibility(View.GONE);
                    JsonArray notificationArray = object.getJsonArray("notification");
                    String id; String title; String message; String image; int isRead; String createdDt;
                    JsonObject notificationObj;
                    String type; String url;
                    // Entries are appended without clearing the list, matching the single request
                    // made in onCreate.
                    for(int i = 0; i < notificationArray.length(); i++){
                        notificationObj = notificationArray.getJsonObject(i);
                        id = notificationObj.getString("id");
                        title = notificationObj.getString("title");
                        message = notificationObj.getString("message");
                        image = notificationObj.getString("image");
                        isRead = notificationObj.getInt("is_read");
                        createdDt = notificationObj.getString("created_dt");
                        type = notificationObj.getString("type");
                        url = notificationObj.getString("type_icon");
                        NotificationItem notyItem = new NotificationItem(id, title, message, createdDt, isRead, image, type, url);
                        notifications.add(notyItem);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    binding.footer.setVisibility(View.VISIBLE);

                }
            }catch(Exception err){
                // On any exception the adapter still shows the entries parsed before the failure,
                // and the footer appears only if there are none.
                adapter.notifyDataSetChanged();
                if(notifications.isEmpty()){
                    binding.footer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    private void loadNotifications() {
        // Only the session user id is sent; the reply comes back through onResponse2 on this
        // activity.
        String queryStr = "user_id=" + UserSession.getInstance().getUserId();
        WebServiceCaller call = new WebServiceCaller(this, "https://app.example/webservices/profile/get_all_notification.php?"+queryStr, 1, "", true, this );
        call.execute();
    }
}
