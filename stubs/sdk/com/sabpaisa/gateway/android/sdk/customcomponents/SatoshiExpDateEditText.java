// Stand-in for the payment-gateway SDK's expiry field (SDK not served): writes MM/YY and moves on once complete.
package com.sabpaisa.gateway.android.sdk.customcomponents;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import widgets.OnExpiryEnteredListener;

public class SatoshiExpDateEditText extends EditText implements TextWatcher {
    private EditText nextField;
    private OnExpiryEnteredListener listener;
    private boolean formatting;

    public SatoshiExpDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setNextFocusItem(EditText next, OnExpiryEnteredListener listener) {
        this.nextField = next;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        String text = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        if (!text.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
        }
        if (digits.length() == 4) {
            if (nextField != null) {
                nextField.requestFocus();
            }
            if (listener != null) {
                listener.onExpiryEntered();
            }
        }
    }
}
