package app.util;

import app.model.PaymentRequest;

import java.util.Comparator;

/**
 * Orders contests by size (spots), smallest first.
 */
public class SpotsComparator implements Comparator<PaymentRequest> {

    @Override
    public int compare(PaymentRequest first, PaymentRequest second) {
        return Integer.compare(first.getMaxRetries(), second.getMaxRetries());
    }
}
