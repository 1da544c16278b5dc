/*
 * Sorts PaymentRequest items in ascending order by their product code read as a double. A code
 * that is not a number throws NumberFormatException.
 */
package app.util;

import app.model.PaymentRequest;

import java.util.Comparator;

/**
 * Orders contests by entry fee, lowest first.
 */
public class EntryFeeComparator implements Comparator<PaymentRequest> {

    @Override
    public int compare(PaymentRequest first, PaymentRequest second) {
        return Double.compare(Double.parseDouble(first.getProductCode()), Double.parseDouble(second.getProductCode()));
    }
}
