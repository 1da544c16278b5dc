/*
 * Shows the signed-in user's name, team and images from MainActivity.appSettings, plus a list of
 * player point rows built when a response reaches onResponse2. Each object in "player_points" is
 * stored in a Contact, reusing its fields: name in street, points in phone, selected_by in city,
 * photo_url in state, is_selected in age, top_player in rank, country in country and role in
 * pincode. onItemBind reads those same fields back when rows are drawn. Two sort buttons reorder
 * the items list in place, each with its own direction flag, and then refresh the adapter.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.PlayerPointsBinding;
import app.model.Contact;
import app.util.StringBAltComparator;
import app.util.StringDComparator;
import app.util.WebServiceCaller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

public class PlayerPoints extends AppCompatActivity implements ListRecyclerAdapter.ItemClickListener,
        WebServiceCaller.ResponseCallback{
    PlayerPointsBinding binding;
    ListRecyclerAdapter adapter;
    private List<Contact> items = new ArrayList<Contact>();
    private List<Contact> pendingPoints = new ArrayList<Contact>();
    /**
     * Direction flags read by the click handlers: true means the next tap sorts in the
     * comparator's own order and flips the flag to false; false means the next tap sorts reversed
     * and flips it back to true.
     */
    private boolean selectedOrderAscending = true;
    private boolean pointsOrderAscending = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.userNameText.setText(MainActivity.appSettings.getName());
        binding.teamNameText.setText(MainActivity.appSettings.getTeamName());
        binding.recyclerView.setHasFixedSize(true);

        // Picasso shows loading_img while each image loads and the gray account icon if loading
        // fails; fit() scales the image to the target view's measured size.
        Picasso
                .get()
                .load(MainActivity.appSettings.getPhoto())
                .error(R.drawable.ic_account_gray_24dp)
                .fit().placeholder(R.drawable.loading_img).into(binding.avatarImage);
        Picasso
                .get()
                .load(MainActivity.appSettings.getCoverPhoto())
                .error(R.drawable.ic_account_gray_24dp)
                .fit().placeholder(R.drawable.loading_img).into(binding.coverImage);

        binding.pointsSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // items only becomes non-empty after onResponse2 has created an adapter, and a
                // parse failure clears it again, so the size check also keeps adapter from being
                // null below.
                if(getPoints() != null){
                    if(getPoints().size() > 0){
                        // onResponse2 sorts with StringDComparator and sets this flag to false, so
                        // the first tap after loading reverses that order and the next tap
                        // restores it.
                        if(getPointsOrderAscending()){
                            setPointsOrderAscending(false);
                            Collections.sort(getPoints(), new StringDComparator());
                        }
                        else{
                            setPointsOrderAscending(true);
                            Collections.sort(getPoints(), Collections.reverseOrder(new StringDComparator()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
        binding.selectedSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getPoints() != null){
                    if(getPoints().size() > 0){
                        // Unlike the points flag, this one starts true and is never reset by
                        // onResponse2, so the first tap sorts in StringBAltComparator's own order.
                        if(getSelectedOrderAscending()){
                            setSelectedOrderAscending(false);
                            Collections.sort(getPoints(), new StringBAltComparator());
                        }
                        else{
                            setSelectedOrderAscending(true);
                            Collections.sort(getPoints(), Collections.reverseOrder(new StringBAltComparator()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemBind(View view, List items, int position, int itemStyle) {
        // Only style 1 is bound; onResponse2 is the only place the adapter is created, and it
        // always uses style 1.
        if (itemStyle == 1) {
            Contact item = (Contact) items.get(position);
            TextView txtTitle = view.findViewById(R.id.titleText);
            TextView txtSubtitle = view.findViewById(R.id.descriptionText);
            TextView txtDesc = view.findViewById(R.id.subDesText);
            ImageView imgPhoto = view.findViewById(R.id.img_photo);
            ImageView btnRank = view.findViewById(R.id.rank_button);
            TextView countryText = view.findViewById(R.id.countryText);
            TextView roleText = view.findViewById(R.id.roleText);
            txtTitle.setText(item.getStreet());
            // selected_by is shown with a percent sign appended, so "42" becomes "42%".
            txtSubtitle.setText(item.getCity() + "%");
            txtDesc.setText(item.getPhone());
            countryText.setText(item.getCountry());
            roleText.setText(item.getPincode());
            // is_selected and top_player arrive as ints; only exactly 1 shows each marker, and any
            // other value hides it, which also resets a recycled row.
            if (item.getAge() == 1) {
                imgPhoto.setVisibility(View.VISIBLE);
            } else imgPhoto.setVisibility(View.GONE);
            if (item.getRank() == 1) {
                btnRank.setVisibility(View.VISIBLE);
            }else
                btnRank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse2(JsonObject result, int requestCode) {
        try {
            // The status is compared as a string, ignoring case. A null result throws here and
            // ends in the catch below; any other status leaves items untouched and toasts the
            // server's msg.
            if (result.getString("status").equalsIgnoreCase("200")) {
                JsonArray playerPoints = result.getJsonArray("player_points");
                // The old rows are cleared before the emptiness check, so each response replaces
                // earlier rows rather than adding to them.
                items.clear();
                if (playerPoints.length() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.emptyLayout.setVisibility(View.GONE);

                    for (int i=0; i<playerPoints.length(); i++) {
                        JsonObject m = playerPoints.getJsonObject(i);
                        Contact item = new Contact();
                        item.setPhone(m.getString("points"));
                        item.setStreet(m.getString("name"));
                        item.setCity(m.getString("selected_by"));
                        item.setState(m.getString("photo_url"));
                        item.setAge(m.getInt("is_selected"));
                        item.setRank(m.getInt("top_player"));
                        item.setCountry(m.getString("country"));
                        item.setPincode(m.getString("role"));
                        items.add(item);
                    }
                    // After a load the list is in StringDComparator order and the points flag is
                    // false, the same state the points button's first branch leaves behind.
                    binding.pointsSortButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sort_red_a700_24dp, 0, 0, 0);
                    setPointsOrderAscending(false);
                    Collections.sort(items, new StringDComparator());
                    // A new adapter is built on every successful non-empty load, using the
                    // item_point_list row layout and style 1.
                    adapter = new ListRecyclerAdapter(items, this, R.layout.item_point_list, this, 1);
                    binding.recyclerView.setAdapter(adapter);
                }
            } else
                Toast.makeText(this, "" + result.getString("msg"), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            // Any parse error, including a missing key, ends here. By then items may already be
            // cleared or partly filled, so the list is emptied and any adapter is notified.
            System.out.print(e.getMessage());
            items.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the items field itself as a raw List, so the click handlers sort the same list that
     * onResponse2 filled.
     */
    private List getPoints(){
        return this.items;
    }

    private boolean getSelectedOrderAscending(){
        return this.selectedOrderAscending;
    }
    private boolean getPointsOrderAscending(){
        return this.pointsOrderAscending;
    }

    private void setSelectedOrderAscending(boolean order){
        this.selectedOrderAscending = order;
    }

    private void setPointsOrderAscending(boolean order){
        this.pointsOrderAscending = order;
    }
}
