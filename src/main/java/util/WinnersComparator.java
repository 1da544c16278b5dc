package util;

import app.util.WinningComparator;

/**
 * The WinningComparator (contests by number of winners) under the name the "view more" list uses.
 */
public class WinnersComparator extends WinningComparator {
}
