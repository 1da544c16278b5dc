package app.util;

import app.model.StateItem;

import java.util.ArrayList;
import java.util.Random;

/**
 * App-wide values: the dashboard's states and sports, the selected sport, and the web pages.
 */
public class AppConstants {

    /**
     * The states from the dashboard reply; entry 0 is the "Select State" placeholder.
     */
    public static ArrayList<StateItem> contestList = new ArrayList<>();

    /**
     * The sport types the dashboard allows, in the order the server sent them.
     */
    public static ArrayList<String> allowedCodes = new ArrayList<>();

    public static String appName = "Cricket";
    public static String sportName = "Cricket";

    public static String termsUrl = "https://sportsapp.example/terms-and-conditions";
    public static String privacyUrl = "https://sportsapp.example/privacy-policy";
    public static String faqUrl = "https://sportsapp.example/faq";
    public static String legalityUrl = "https://sportsapp.example/legality";
    public static String aboutUrl = "https://sportsapp.example/about-us";
    public static String responsibleGamingUrl = "https://sportsapp.example/responsible-gaming";
    public static String referralPolicyUrl = "https://sportsapp.example/referral-policy";
    public static String withdrawPolicyUrl = "https://sportsapp.example/withdraw-policy";
    public static String checksumUrl = "https://sportsapp.example/webservices/paytm/generate_checksum.php";
    public static String paytmCallbackUrl = "";

    private static final Random random = new Random();

    public static boolean isAllowedCode(String code) {
        return allowedCodes.contains(code);
    }

    /**
     * The position of the sport in allowedCodes, or -1 when it is not allowed.
     */
    public static int getCodeIndex(String code) {
        return allowedCodes.indexOf(code);
    }

    /**
     * A six-digit code.
     */
    public static String generateOrderId() {
        return String.valueOf(100000 + random.nextInt(900000));
    }
}
