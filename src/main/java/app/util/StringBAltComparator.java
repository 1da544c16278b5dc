package app.util;

/**
 * The StringBComparator under the name the player points screen uses.
 */
public class StringBAltComparator extends StringBComparator {
}
