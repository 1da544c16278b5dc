package app.util;

/**
 * The WalletMComparator under the name SelectCaptionActivity uses.
 */
public class CaptionPercentComparator extends WalletMComparator {
}
