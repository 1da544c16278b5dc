/*
 * Compares two ContestInfo items by getScore() as doubles, so the smaller score sorts first.
 */
package app.util;

import app.model.ContestInfo;

import java.util.Comparator;

/**
 * Orders players by credit, lowest first.
 */
public class CreditComparator implements Comparator<ContestInfo> {

    @Override
    public int compare(ContestInfo first, ContestInfo second) {
        return Double.compare(first.getScore(), second.getScore());
    }
}
