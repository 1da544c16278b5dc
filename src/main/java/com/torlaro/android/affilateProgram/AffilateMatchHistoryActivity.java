/*
 * Lists the referred users whose play in one match earned the signed-in affiliate a commission.
 * onCreate wraps the shared commissionUsers list in a ListRecyclerAdapter, reads the match id from
 * the launching intent, and then sends the request. onResponse2 turns each JSON entry into a
 * CommissionUser, appends it to that same list and notifies the adapter. onItemBind then fills one
 * card per row from the list, so the adapter must exist before the request starts.
 */
package com.torlaro.android.affilateProgram;

import app.model.CommissionUser;
import app.adapter.ListRecyclerAdapter;
import app.binding.CardItemBinding3;
import app.binding.RecyclerLinearBinding;
import app.model.UserSession;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

public class AffilateMatchHistoryActivity extends AppCompatActivity  implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    ListRecyclerAdapter adapter;
    RecyclerLinearBinding binding;

    /**
     * Shared with the adapter as its data source. Rows are only ever appended, so a second
     * successful response would add its entries after the first set.
     */
    private List commissionUsers = new ArrayList<>();
    String matchId = "";

    /**
     * Sends user_id and match_id as a separate parameter string rather than in the URL. It uses
     * request number 0, which is the only number onResponse2 handles here.
     */
    private void loadCommissionUsers() {
        String username = UserSession.getInstance().getUserId();

        String urlParameters =
                "user_id="
                        + username
                        + "&match_id="
                        + matchId;

        String url =
                "https://fantasyhost.example/webservices/affiliate_reports/affiliate_winning_commission_users.php";
        WebServiceCaller task = new WebServiceCaller(this, url, 0, urlParameters, false, this);
        task.execute();
    }

    @Override
    public void onItemBind(View view, List objects, int position, int viewId) {
        CardItemBinding3 cardItemBinding =  CardItemBinding3.bind(view);
        // Reads from the activity's own list by position rather than from the objects argument;
        // both are the same list because onCreate hands commissionUsers to the adapter.
        CommissionUser user = (CommissionUser) commissionUsers.get(position);
        cardItemBinding.textThree.setText(user.getName());
        cardItemBinding.titleText.setText( "₹ "+ user.getTotalDeposit());
        cardItemBinding.textOne.setText("₹ "+user.getTotalWinning());
        cardItemBinding.textTwo.setText("₹ "+ user.getMyCommission());
    }

    @Override
    public void onResponse2(JsonObject result, int callNo) {
        try {
            JsonArray jsonArray ;
            if (callNo == 0) {
                if (result != null) {
                    String status = result.getString("status");
                    if (status.equalsIgnoreCase("200")) {
                        jsonArray = result.getJsonArray("commission");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JsonObject jobj = jsonArray.getJsonObject(i);

                            // This local shadows the matchId field, so parsing rows never changes
                            // the id used for the request.
                            String matchId = jobj.getString("match_id");
                            String userId = jobj.getString("user_id");
                            String name = jobj.getString("name");
                            String myDiposit = jobj.getString("total_deposit");
                            String myWithdraw = jobj.getString("total_winning");
                            String myCommission = jobj.getString("my_commission");

                            CommissionUser user = new CommissionUser(matchId, userId, name, myDiposit, myWithdraw, myCommission);
                            commissionUsers.add(user);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            // Appending an empty string turns a null message into the text null, so Log.e never
            // receives a null message.
            Log.e(">>>>", e.getMessage() + "");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerLinearBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        adapter = new ListRecyclerAdapter(commissionUsers, this, R.layout.card_item3, this, 0);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        // Read before loadCommissionUsers because the request parameters are built from this
        // field.
        matchId = intent.getStringExtra("match_id");

        loadCommissionUsers();


    }

}
