/*
 * Builds a title and a list in code, requests the user's wallet transactions with the session key,
 * and shows each as a two-line text row. The rows list backs the ArrayAdapter, and onResponse2
 * refills it and then notifies the adapter.
 */
package com.torlaro.android.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.model.UserSession;
import app.util.WebServiceCaller;
import json.JsonArray;
import json.JsonObject;

/**
 * The wallet's transactions, newest as the server lists them: type and amount, then date and
 * status.
 */
public class TransactionHistoryActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {
    private final ArrayList<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Transactions");
        title.setTextSize(20);
        // 16 dp in pixels: at a density of 2.0 this is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        layout.addView(title);
        layout.addView(list);
        setContentView(layout);
        // txn_type is sent empty; the request uses code 1.
        String params = "session_key=" + UserSession.getSessionKey() + "&user_id=" + UserSession.getInstance().getUserId() + "&txn_type=";
        new WebServiceCaller(this, "https://app.example/webservices/wallet/get_transactions.php", 1, params, true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        if (response == null) {
            return;
        }
        JsonArray transactions = response.getJsonArray("trans");
        // Cleared so each reply replaces the shown rows instead of adding to them.
        rows.clear();
        for (int i = 0; i < transactions.length(); i++) {
            JsonObject txn = transactions.getJsonObject(i);
            // One row per transaction, split by a line break; the amount is a double, so 50 shows
            // as 50.0.
            rows.add("Type: " + txn.getString("txn_type") + "   Amount: \u20b9 " + txn.getDouble("txn_amt") + "\n"
                    + "Date: " + txn.getString("txn_dt") + "   Status: " + txn.getString("txn_status"));
        }
        // The adapter was built over rows, so this notify is what makes the new entries appear.
        adapter.notifyDataSetChanged();
    }
}
