package app.util;

import app.model.ContestInfo;

import java.util.Comparator;

/**
 * The default player order: by name, A to Z.
 */
public class DefaultPlayerComparator implements Comparator<ContestInfo> {

    @Override
    public int compare(ContestInfo first, ContestInfo second) {
        return String.CASE_INSENSITIVE_ORDER.compare(first.getTitle(), second.getTitle());
    }
}
