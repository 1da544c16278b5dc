/*
 * Shows an offer's image, title and HTML-formatted message, all taken from the launching Intent's
 * "image", "title" and "message" extras.
 */
package com.torlaro.android.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

public class OfferDescriptionActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offer_desciption;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_offer_desciption);

        String imageUrl = getIntent().getStringExtra("image");
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        ImageView primaryImageView = (ImageView) findViewById(R.id.productImage);
        // The placeholder drawable is shown while the image loads and again if loading fails.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.view_placeholder)
                .error(R.drawable.view_placeholder).into(primaryImageView);
        ((TextView)findViewById(R.id.titleText)).setText(title);
        ((TextView)findViewById(R.id.descriptionText)).setText(Html.fromHtml(message));
    }
}
