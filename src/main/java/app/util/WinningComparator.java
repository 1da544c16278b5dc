package app.util;

import app.model.PaymentRequest;

import java.util.Comparator;

/**
 * Orders contests by number of winners, fewest first.
 */
public class WinningComparator implements Comparator<PaymentRequest> {

    @Override
    public int compare(PaymentRequest first, PaymentRequest second) {
        return Double.compare(Double.parseDouble(first.getBankCode()), Double.parseDouble(second.getBankCode()));
    }
}
