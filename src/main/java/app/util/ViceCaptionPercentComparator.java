package app.util;

/**
 * The WalletNComparator under the name SelectCaptionActivity uses.
 */
public class ViceCaptionPercentComparator extends WalletNComparator {
}
