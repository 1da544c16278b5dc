package model

/** UPI apps a payment can be handed to, with their Android package names. */
enum class UpiApp(val packageName: String) {
    BHIM_UPI("in.org.npci.upiapp"),
    PAYTM("net.one97.paytm"),
    GOOGLE_PAY("com.google.android.apps.nbu.paisa.user"),
    PHONE_PE("com.phonepe.app")
}
