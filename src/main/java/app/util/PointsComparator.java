package app.util;

/**
 * The WalletOComparator under the name SelectCaptionActivity uses.
 */
public class PointsComparator extends WalletOComparator {
}
