/*
 * Converts a string of hexadecimal digit pairs into bytes, two characters for each byte. Odd
 * lengths and non-hex characters throw IllegalArgumentException. An empty string gives an empty
 * array.
 */
package app.codec;

/**
 * Turns hexadecimal text (as written by CryptoUtils.sha256Hex) back into bytes.
 */
public final class TextCodec {

    private TextCodec() {
    }

    public static byte[] decode(String text) {
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + text.length());
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit accepts upper and lower case and returns -1 for any other character.
            int high = Character.digit(text.charAt(2 * i), 16);
            int low = Character.digit(text.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit at " + 2 * i);
            }
            // For example, "a3" gives high 10 and low 3, so (10 << 4) | 3 is 163, which is stored
            // as byte -93.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
