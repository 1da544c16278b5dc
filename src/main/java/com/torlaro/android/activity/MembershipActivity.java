/*
 * Shows the detail page of one membership plan passed in by the list screen. onCreate reads the
 * serialized MembershipItem and a "set" flag from the extras and fills the views. The flag decides
 * whether the join button shows, and a click stores a new order id in pendingCode. The overflow
 * menu opens a dialog that renders the plan's shared HTML content. onResponse2 handles only
 * request code 0: on success it returns RESULT_OK with the launching intent and closes.
 */
package com.torlaro.android.activity;

import base.BaseActivity;
import json.JsonException;
import json.JsonObject;
import app.model.MembershipItem;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlaro.android.R;
import com.squareup.picasso.Picasso;

public class MembershipActivity extends BaseActivity implements WebServiceCaller.ResponseCallback {
    /**
     * Replaced in onCreate by the MembershipItem from the extras; the initial instance is only a
     * default.
     */
    private MembershipItem membership = new MembershipItem();
    private TextView nameView, descView, entryAmountView, entryCountView, discountView, descriptionView, entryTextView;
    private Button joinButton;
    /**
     * Filled with a fresh order id each time the join button is pressed.
     */
    private String pendingCode = "";

    @Override
    protected int getLayoutResId() {
        // onCreate looks up its views right after super.onCreate, so they must exist in this
        // layout.
        return R.layout.activity_membership;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Both extras are required: a missing bundle, membership or "set" value causes a
        // NullPointerException below.
        membership = (MembershipItem) bundle.getSerializable("membership");
        String set = bundle.getString("set");
        nameView = (TextView) findViewById(R.id.nameView);
        descView = (TextView) findViewById(R.id.descView);
        joinButton = (Button) findViewById(R.id.joinButton);
        entryAmountView = (TextView) findViewById(R.id.entryAmountView);
        entryCountView = (TextView) findViewById(R.id.entryCountView);
        discountView = (TextView) findViewById(R.id.discountView);
        descriptionView = (TextView) findViewById(R.id.descriptionView);
        ImageView bannerImageView = (ImageView) findViewById(R.id.bannerImageView);
        entryTextView = (TextView) findViewById(R.id.entryTextView);
        Picasso.get().load(membership.bannerUrl).error(R.drawable.upload_placeholder).fit().placeholder(R.drawable.upload_placeholder).into(bannerImageView);
        nameView.setText(membership.name);
        descView.setText(membership.description);
        entryCountView.setText(membership.entryCount);
        descriptionView.setText(membership.fullDescription);
        entryAmountView.setText(membership.entryAmount);
        entryTextView.setText(membership.entryText);
        // The list screen passes the server's is_purchase value as "set"; only "0", in any case,
        // shows the button.
        joinButton.setVisibility(set.equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
        joinButton.setOnClickListener(view -> {
            pendingCode = AppUtils.generateOrderId();

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_membership, menu);
        menu.findItem(R.id.action_more);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // defaultContent is the page-wide text that the list screen copied onto every item.
            showHtmlDialog(membership.defaultContent);
        }
        return super.onOptionsItemSelected(item);
    }

    public void showHtmlDialog(String data) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        getWindow().setSoftInputMode(20);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.html_view_layout);
        TextView txtMessage = dialog.findViewById(R.id.txtMessage);
        // API 24 added the Html.fromHtml overload that takes flags; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            // Concatenating with "" turns the Spanned result into a plain String, so links and
            // styling are dropped and only the text remains.
            txtMessage.setText("" + Html.fromHtml(data, 63));
        } else {
            txtMessage.setText("" + Html.fromHtml(data));
        }
        ((TextView) dialog.findViewById(R.id.ok_txt)).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onResponse2(JsonObject response, int reqCode) {
        // Only replies tagged 0 are handled; others are ignored.
        if (reqCode == 0) {
            try {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    Toast.makeText(getApplicationContext(), response.getString("msg"), Toast.LENGTH_SHORT).show();
                    // Passes the launching intent back unchanged as the result data.
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                } else {
                    String msg = response.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
    }
}
