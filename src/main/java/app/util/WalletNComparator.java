package app.util;

import app.model.ContestInfo;

import java.util.Comparator;

/**
 * Orders players by the share of teams that made them vice-captain, lowest first.
 */
public class WalletNComparator implements Comparator<ContestInfo> {

    @Override
    public int compare(ContestInfo first, ContestInfo second) {
        return Double.compare(first.getPrizePool(), second.getPrizePool());
    }
}
