package com.torlaro.android.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
        setContentView(list);
        String params = "session_key=" + UserSession.getSessionKey() + "&user_id=" + UserSession.getInstance().getUserId() + "&txn_type=";
        new WebServiceCaller(this, "https://app.example/webservices/wallet/get_transactions.php", 1, params, true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        if (response == null) {
            return;
        }
        JsonArray transactions = response.getJsonArray("trans");
        rows.clear();
        for (int i = 0; i < transactions.length(); i++) {
            JsonObject txn = transactions.getJsonObject(i);
            rows.add(txn.getString("txn_type") + "  \u20b9 " + txn.getDouble("txn_amt") + "\n"
                    + txn.getString("txn_dt") + "  " + txn.getString("txn_status"));
        }
        adapter.notifyDataSetChanged();
    }
}
