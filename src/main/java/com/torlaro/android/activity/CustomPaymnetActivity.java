/*
 * Builds a manual-payment screen in code, without a layout resource. A vertical list shows the
 * amount and order id, a QR image loaded by Picasso, the UPI id, and a support message with a
 * support number. Every value comes from intent extras. Done finishes the screen and returns to
 * whichever screen started it.
 */
package com.torlaro.android.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Manual payment: the QR code and UPI id to pay the order's amount to, and whom to contact once
 * paid. Done returns to add cash.
 */
public class CustomPaymnetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp is converted to pixels with the screen density, so density 3 gives 48px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Manual payment");
        title.setTextSize(20);
        layout.addView(title);

        TextView amountText = new TextView(this);
        // A missing extra shows as "null" in the text, because string concatenation prints a null
        // reference that way. The order id is read from the key "oder_id".
        amountText.setText("Pay \u20b9 " + getIntent().getStringExtra("amount") + " for order " + getIntent().getStringExtra("oder_id"));
        layout.addView(amountText);

        ImageView qrImage = new ImageView(this);
        // The QR image is a 240dp square.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        layout.addView(qrImage, new LinearLayout.LayoutParams(size, size));
        String qr = getIntent().getStringExtra("qr_image");
        // Only a non-empty qr_image extra is loaded; otherwise the image view stays blank.
        if (qr != null && !qr.isEmpty()) {
            new Picasso.Builder(this).build().load(qr).into(qrImage);
        }

        TextView upiText = new TextView(this);
        upiText.setText("UPI ID: " + getIntent().getStringExtra("upi_id"));
        layout.addView(upiText);

        TextView supportText = new TextView(this);
        supportText.setText(getIntent().getStringExtra("support_message") + "\nSupport number: " + getIntent().getStringExtra("support_number"));
        layout.addView(supportText);

        Button doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(v -> finish());
        layout.addView(doneButton);
        setContentView(layout);
    }
}
