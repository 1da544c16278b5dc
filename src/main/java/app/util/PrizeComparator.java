/*
 * Sorts PaymentRequest items in ascending order by getPayerMobile() parsed as a double. A value
 * that does not parse throws NumberFormatException.
 */
package app.util;

import app.model.PaymentRequest;

import java.util.Comparator;

/**
 * Orders contests by prize pool, lowest first.
 */
public class PrizeComparator implements Comparator<PaymentRequest> {

    @Override
    public int compare(PaymentRequest first, PaymentRequest second) {
        return Double.compare(Double.parseDouble(first.getPayerMobile()), Double.parseDouble(second.getPayerMobile()));
    }
}
