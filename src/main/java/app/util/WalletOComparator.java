/*
 * Orders ContestInfo items by getPrice() in ascending order, comparing the doubles with
 * Double.compare.
 */
package app.util;

import app.model.ContestInfo;

import java.util.Comparator;

/**
 * Orders players by points, lowest first.
 */
public class WalletOComparator implements Comparator<ContestInfo> {

    @Override
    public int compare(ContestInfo first, ContestInfo second) {
        return Double.compare(first.getPrice(), second.getPrice());
    }
}
