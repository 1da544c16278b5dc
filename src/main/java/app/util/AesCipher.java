package app.util;

/**
 * The session store's cipher. UserSession creates one per instance; nothing is ciphered through
 * it yet.
 */
public class AesCipher {

    public AesCipher() {
    }
}
