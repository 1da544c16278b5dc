package app.util;

import app.model.ContestInfo;

import java.util.Comparator;

/**
 * Orders players by selected-by percentage, lowest first.
 */
public class WalletEComparator implements Comparator<ContestInfo> {

    @Override
    public int compare(ContestInfo first, ContestInfo second) {
        return Double.compare(first.getRate(), second.getRate());
    }
}
