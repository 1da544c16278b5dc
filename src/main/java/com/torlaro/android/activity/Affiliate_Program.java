/*
 * Collects a partner application and posts it to a become-partner endpoint. A spinner with three
 * channel options sets affiliateType and shows only the matching link field. submitForm reads the
 * fields, requires a name, and sends the data with the session's user id, email and phone. Any
 * parsed reply shows its "msg" and closes the screen.
 */
package com.torlaro.android.activity;

import app.binding.DrawerScreenBinding;
import app.model.UserSession;
import app.util.WebServiceCaller;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torlaro.android.R;

import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;

public class Affiliate_Program extends AppCompatActivity implements WebServiceCaller.ResponseCallback {
    /**
     * Filled from the inputs each time submitForm runs; affiliateType is set only by the spinner
     * listener.
     */
    private String name, description, affiliateType, telegramLink, instagramLink, youtubeLink;
    DrawerScreenBinding binding;
    ArrayList roleOptions = new ArrayList<String>();

    /**
     * Field mapping: input1 is the description, input4 the name, input2 Instagram, input5 Telegram
     * and input6 YouTube. Links in hidden fields are still read and sent.
     */
    private void submitForm() {
        description = binding.input1.getText().toString().trim();
        name = binding.input4.getText().toString().trim();
        instagramLink = binding.input2.getText().toString().trim();
        telegramLink = binding.input5.getText().toString().trim();
        youtubeLink = binding.input6.getText().toString().trim();


        // Only the name is required, and it is checked after trimming, so a name made only of
        // spaces is rejected.
        if (name.length() < 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_name), Toast.LENGTH_SHORT).show();
        } else {
            // Free-text values go through Uri.encode so characters such as "&" or spaces cannot
            // break the form body. The phone number and affiliateType are added as they are.
            String data = "user_id=" + UserSession.getInstance().getUserId()
                    + "&name=" + Uri.encode(name)
                    + "&email=" + Uri.encode(UserSession.getInstance().getEmail())
                    + "&phone=" + UserSession.getInstance().getPhone()
                    + "&description=" + Uri.encode(description)
                    + "&affiliate_type=" + affiliateType
                    + "&instagram_link=" + Uri.encode(instagramLink)
                    + "&telegram_link=" + Uri.encode(telegramLink)
                    + "&youtube_link=" + Uri.encode(youtubeLink);
            String url = "https://server.example/webservices/affiliate_reports/become_partner.php";
            new WebServiceCaller(this, url, 0, data, true, this).execute();
        }
    }

    @Override
    public void onResponse2(JsonObject jsonObj, int resultCode) {
        if (jsonObj != null) {
            try {
                Toast.makeText(this, "" + jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();
                finish();
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The options are added in the order 0 Youtube, 1 Telegram, 2 Instagram, and the selection
        // listener relies on these positions.
        binding.spinner.setPrompt("Select player Role");
        roleOptions.add("Youtube");
        roleOptions.add("Telegram");
        roleOptions.add("Instagram");
        final ArrayAdapter role = new ArrayAdapter(this, android.R.layout.simple_spinner_item, roleOptions);
        role.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(role);

        // Pre-fills the name from the session so the user can keep or edit it.
        binding.input4.setText(UserSession.getInstance().getName());

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        // All link fields start hidden; the spinner listener then shows the one for the current
        // choice.
        binding.input5.setVisibility(View.GONE);
        binding.input2.setVisibility(View.GONE);
        binding.input6.setVisibility(View.GONE);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows only input6, the YouTube field.
                if (position == 0) {
                    affiliateType = "Youtube";
                    binding.input6.setVisibility(View.VISIBLE);
                    binding.input5.setVisibility(View.GONE);
                    binding.input2.setVisibility(View.GONE);
                } else {
                    // For position 1, input5 is shown and input2 is then hidden by the expression
                    // below; for position 2, input2 is shown and input5 is hidden. In both cases
                    // input6 is hidden next.
                    if (position == 1) {
                        affiliateType = "Telegram";
                        binding.input5.setVisibility(View.VISIBLE);
                    } else if (position == 2) {
                        affiliateType = "Instagram";
                        binding.input2.setVisibility(View.VISIBLE);
                    } else {
                        binding.input5.setVisibility(View.GONE);
                    }
                    (position == 1 ? binding.input2 : binding.input5).setVisibility(View.GONE);
                    binding.input6.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
}
