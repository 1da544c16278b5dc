// Stand-in for an SMS one-time-code helper library (not on Maven Central): finds the code in a message's text.
package otp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpHelper {

    private static final OtpHelper instance = new OtpHelper();
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    private OtpHelper() {
    }

    public static OtpHelper getInstance() {
        return instance;
    }

    /** The first run of 4 to 8 digits in the message, or "" when there is none. */
    public String extractCode(String message) {
        if (message == null) return "";
        Matcher m = CODE.matcher(message);
        return m.find() ? m.group() : "";
    }
}
