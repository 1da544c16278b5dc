// Stand-in for the payment-gateway SDK's card number field (SDK not served): groups digits by four, reports changes, moves on when full.
package com.sabpaisa.gateway.android.sdk.customcomponents;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import widgets.OnCardErrorListener;

public class SatoshiCreditCardEditText extends EditText implements TextWatcher {
    private static final int MAX_DIGITS = 19;
    private EditText nextField;
    private OnCardErrorListener listener;
    private boolean formatting;

    public SatoshiCreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setRequestFocusItem(EditText next) {
        nextField = next;
    }

    public void setOnCardErrorListener(OnCardErrorListener listener) {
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
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
        if (listener != null) {
            listener.onErrorCleared();
            listener.onCardNumberChanged(digits);
        }
        if (digits.length() == 16 && nextField != null) {
            nextField.requestFocus();
        }
    }
}
