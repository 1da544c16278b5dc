/*
 * Static helpers that scan pipe-delimited status strings, decrypt AES/CBC text, and produce a
 * lowercase hex SHA-256 digest. decrypt builds its key from TextCodec-decoded input and its IV
 * through the private factories on every call.
 */
package app.crypto;

import android.util.Log;

import app.codec.TextCodec;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    public static boolean hasSuccessfulResult(String[] resultBits) {
        for (String bit : resultBits) {
            // Limit -1 keeps trailing empty fields; only the first field is compared,
            // case-insensitively, so "SUCCESSFUL|x" matches while "x|successful" does not.
            String[] parts = bit.split("\\|", -1);
            if (parts.length > 0 && parts[0].equalsIgnoreCase("successful")) {
                return true;
            }
        }

        return false;
    }

    public static String decrypt(String encryptedText, String key) {
        if (encryptedText == null || encryptedText.trim().length() == 0) {
            // Null or whitespace-only input is returned unchanged instead of being decrypted.
            return encryptedText;
        } else {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                c.init(2, createKey(key), createIv());
                byte[] plainTextBytes = c.doFinal(TextCodec.decode(encryptedText));
                // The bytes become text with the platform default charset.
                return new String(plainTextBytes);
            } catch (Exception e) {
                // Any failure, such as a bad key or padding, surfaces as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
    }

    private static AlgorithmParameterSpec createIv() {
        try {
            return new IvParameterSpec("0123456789abcdef".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Key createKey(String hash) {
        try {
            byte[] bytes = TextCodec.decode(hash);
            return new SecretKeySpec(bytes, "AES");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String sha256Hex(String raw) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("SHA-256");
            byte[] digestBytes = md5.digest(raw.getBytes("UTF-8"));

            StringBuilder md5StringBuilder = new StringBuilder();
            for (byte digestByte : digestBytes) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
                // "ffffffff"; byte 10 gives "a", padded below to "0a", so the result is always 64
                // characters.
                String s_id = Integer.toHexString(0xFF & digestByte);
                if (s_id.length() == 1) {
                    // Uses '0' formatting as opposed to ' '
                    md5StringBuilder.append('0');
                }
                md5StringBuilder.append(s_id);
            }

            return md5StringBuilder.toString();
        } catch (Exception ex) {
            Log.e("CryptoUtils", "SHA-256 hashing failed", ex);
            return null;
        }
    }
}
