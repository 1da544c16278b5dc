/*
 * Shows one match's weather, series and team details. onCreate wires the back and points buttons,
 * then calls fetchMatchStats. That request answers through onResponse2, which fills the bound
 * views from the reply. Its last step subscribes to the server time to show how long until the
 * match. The CompositeDisposable holds that subscription until onDestroy disposes it.
 */
package com.torlaro.android.activity;

import app.api.ApiClient;
import app.binding.ProfileBinding2;
import app.disposables.CompositeDisposable;
import json.JsonObject;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class MatchWeatherActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {
    /**
     * Created in onCreate before anything reads it, so onResponse2 and showMatchTime assume it is
     * set.
     */
    ProfileBinding2 binding;
    /**
     * Holds the server-time subscription made in onResponse2 so that onDestroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends the current match id as a query parameter with an empty body; the 1 passed here
     * matches the only requestCode that onResponse2 handles.
     */
    private void fetchMatchStats() {
        String requestBody = "match_id=" + MainActivity.appSettings.getMatchId();
        WebServiceCaller webServiceCaller2 = new WebServiceCaller(this, "https://sports-app.example/webservices/match_stats/get_match_stats.php?" + requestBody, 1, "", true, this);
        webServiceCaller2.execute();
    }

    /**
     * The label text comes only from TimeLeftFormatter applied to the match date string.
     */
    private void showMatchTime(String matchTime, Long timeMillis) {
        String str = TimeLeftFormatter.formatTimeLeft(matchTime);

        binding.joinedText.setText(str);
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        // Replies with any other request code, and null replies, are ignored without feedback.
        if (requestCode == 1 && response != null) {
            try {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    JsonObject resultObj2 = response.getJsonObject("msg");
                    // weather_img is read from the top level of the reply, while every other field
                    // comes from the nested "msg" object.
                    String weatherImg = response.getString("weather_img");

                    Glide.with(getApplicationContext())
                            .load(weatherImg)
                            .into(binding.badgeImage);
                    String temperature = resultObj2.getString("temperature");
                    // The temperature string is shown as received, with a Celsius sign appended;
                    // for "28" the label reads "28℃".
                    binding.likesText.setText(temperature + "℃");
                    String series_name = resultObj2.getString("series_name");
                    binding.websiteText.setText(series_name);
                    String team1Logo = resultObj2.getString("team1_logo");
                    Glide.with(getApplicationContext())
                            .load(team1Logo)
                            .into(binding.profileAvatar);
                    String team2Logo = resultObj2.getString("team2_logo");
                    Glide.with(getApplicationContext())
                            .load(team2Logo)
                            .into(binding.coverAvatar);
                    String short_name1 = resultObj2.getString("team1_short_name");
                    binding.statusText.setText(short_name1);
                    String short_name2 = resultObj2.getString("team2_short_name");
                    binding.footerText.setText(short_name2);
                    String name1 = resultObj2.getString("team1");
                    binding.bioText.setText(name1);
                    String name2 = resultObj2.getString("team2");
                    binding.locationText.setText(name2);
                    String matchDate = resultObj2.getString("match_date");

                    // The countdown is shown only after the server time arrives. The subscription
                    // is kept in disposables so it stops when the activity is destroyed.
                    disposables.add(ApiClient.getInstance().getServerTime().subscribe(
                            serverTime -> showMatchTime(matchDate, serverTime)));


                } else {
                    Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("sgfhj", "" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProfileBinding2.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points screen for the same match id that fetchMatchStats uses, with a
                // "from" extra naming this screen.
                Intent intent = new Intent(MatchWeatherActivity.this, NewPlayerPoints.class);
                intent.putExtra("match_id", MainActivity.appSettings.getMatchId());
                intent.putExtra("from", "MatchWeatherActivity");
                startActivity(intent);
            }
        });
        // Runs after the listeners are set and the binding is attached, so the reply always has
        // views to fill.
        fetchMatchStats();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late server-time result from writing into a
        // finished screen.
        disposables.dispose();
        super.onDestroy();
    }
}
