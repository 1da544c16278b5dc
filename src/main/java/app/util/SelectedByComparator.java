package app.util;

/**
 * The WalletEComparator under the name SelectCaptionActivity uses.
 */
public class SelectedByComparator extends WalletEComparator {
}
