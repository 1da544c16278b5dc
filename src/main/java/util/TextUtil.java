package util;

/**
 * Text checks of the payment events.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** True for null and empty text. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
