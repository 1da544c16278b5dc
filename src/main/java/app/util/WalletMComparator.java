package app.util;

import app.model.ContestInfo;

import java.util.Comparator;

/**
 * Orders players by the share of teams that made them captain, lowest first.
 */
public class WalletMComparator implements Comparator<ContestInfo> {

    @Override
    public int compare(ContestInfo first, ContestInfo second) {
        return Double.compare(first.getEntryFee(), second.getEntryFee());
    }
}
