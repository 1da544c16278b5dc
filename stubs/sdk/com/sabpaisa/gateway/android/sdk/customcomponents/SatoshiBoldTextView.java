// Stand-in for the payment-gateway SDK's bold label (SDK not served): a TextView in bold.
package com.sabpaisa.gateway.android.sdk.customcomponents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class SatoshiBoldTextView extends TextView {
    public SatoshiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
