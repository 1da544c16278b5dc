/*
 * Works out payment totals and fees, builds the payment request parameters and query string,
 * formats device details, and routes encrypted gateway responses to a decryption callback. Both
 * fee methods use the same steps: each charge is a fixed amount or a percentage of the request
 * amount, it is rounded up to whole cents, optional tax is added and the sum is rounded up again.
 * The decryption entry points all go through one private helper that pulls the encrypted value out
 * of a redirect URL and passes it, with the model's AES key and IV, to the caller's callback.
 * buildPaymentParams also writes the shared base URLs in RetrofitClients each time it runs. The
 * remaining helpers handle images and logos on Android views.
 */
package app.payment

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.callback.DecryptionCallback
import network.RetrofitClients
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.ColorIds
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.WebViewActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiBoldTextView
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.FeeList
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import com.squareup.picasso.Picasso
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

object PaymentUtils {
    private val cardPatterns = ArrayList<String>()

    init {
        cardPatterns.add("^4[0-9]{6,}$")
        cardPatterns.add("^5[1-5][0-9]{5,}$")
        cardPatterns.add("^3[47][0-9]{5,}$")
        cardPatterns.add("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$")
        cardPatterns.add("^6(?:011|5[0-9]{2})[0-9]{3,}$")
        cardPatterns.add("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$")
    }

    // Shared decryption handler: extracts the encrypted value from the url and hands it to the callback.
    // The result is delivered through the callback, so this always returns null.
    private fun decryptResponse(
        url: String,
        splitWith: String,
        aesKey: String?,
        aesIv: String?,
        callback: DecryptionCallback
    ): TransactionResponsesModel? {
        var model: TransactionResponsesModel? = null
        // If the URL does not contain the marker, nothing is extracted and the callback is never
        // invoked.
        if (url.contains(splitWith)) {
            // Only the first occurrence of the marker splits the URL, so any later text that
            // repeats the marker stays inside the value.
            val splitUrl = url.split(splitWith, limit = 2)
            // The value runs from the marker up to the next "&", or to the end of the URL. For
            // example, "...?encResponse=ab%2Bcd:9&x=1" gives "ab%2Bcd:9".
            val decryptstring1 = splitUrl[1].split("&")[0]
            println(decryptstring1)
            // Only the "%2B" escape is turned back into "+". No other percent escapes are decoded
            // before decryption.
            var decryptString = decryptstring1.replace("%2B", "+")

            // Anything from the first ":" onward is dropped, so the example above becomes "ab+cd".
            if (decryptString.contains(":")) {
                decryptString = decryptString.split(":")[0]
            }
            AppLogger.logDebug("URL_TODECRYPT $url", true)
            // A null key or IV throws a NullPointerException here through !!, after the URL has
            // already been logged.
            callback.decrypt(decryptString, aesKey!!, aesIv!!)
        }
        return model
    }

    // Rounds up to two decimal places.
    private fun roundUp(decimal: BigDecimal): BigDecimal {
        // Rounds up to whole cents. For example, 12.341 becomes 12.35. Negative values move
        // toward zero.
        return decimal.setScale(2, RoundingMode.CEILING)
    }


    /**
     * Returns the amount to charge the payer, which is the request amount plus the convenience
     * charge and the endpoint charge, each with its tax. Each charge is rounded up to cents before
     * its tax is worked out, and the charge plus tax is rounded up again.
     */
    fun calculateTotalAmount(
        selectedFee: FeeList,
        model: PaymentDetailsModel?,
        activeMapping: ActiveMapping
    ): BigDecimal {
        var totalAmount = BigDecimal(0)
        // When fees are not forwarded to the payer, the request amount is returned unchanged and
        // no charge is worked out. The comparison ignores case.
        if (activeMapping.feeForward.equals("No", true)) {
            totalAmount = BigDecimal(model?.requestAmount!!)
            return totalAmount
        }

        var convChargeAmount = BigDecimal("0.0")
        // A charge type other than "fixed" or "percentage" leaves the charge at zero, which rounds
        // to 0.00.
        if (selectedFee.convchargesType.equals("fixed", true)) {
            convChargeAmount =
                convChargeAmount.add(BigDecimal("${selectedFee.convcharges}"))
        } else if (selectedFee.convchargesType.equals("percentage", true)) {
            // A null model or null requestAmount throws a NullPointerException in every percentage
            // branch and in the final sum.
            convChargeAmount = BigDecimal("${model?.requestAmount!!}")
                .multiply(BigDecimal("${selectedFee.convcharges}"))
                .divide(BigDecimal("100"))
        }
        AppLogger.logDebug("Intermidiate Amount convCharge: $convChargeAmount", true)
        convChargeAmount = roundUp(convChargeAmount)
        AppLogger.logDebug("Intermidiate Amount convCharge rounded: $convChargeAmount", true)
        var convChargeGst = BigDecimal("0.0")
        // Percentage tax is taken on the charge after it has been rounded to cents, not on the raw
        // value.
        if (selectedFee.isTaxApplicableConvcharges) {
            if (selectedFee.gstType.equals("fixed", true)) {
                convChargeGst = convChargeGst.add(BigDecimal("${selectedFee.gst}"))
            } else if (selectedFee.gstType.equals("percentage", true)) {
                convChargeGst = convChargeAmount.multiply(BigDecimal("${selectedFee.gst}"))
                    .divide(BigDecimal("100"))
            }
        }

        // This variable now holds the charge plus its tax, not the tax alone. Example: a request
        // of 1000 with a 2 percentage charge gives 20.00, and 18 percentage tax adds 3.60, giving
        // 23.60.
        convChargeGst = convChargeAmount.add(convChargeGst)
        AppLogger.logDebug("Intermidiate Amount convCharge after gst: $convChargeGst", true)
        convChargeGst = roundUp(convChargeGst)
        AppLogger.logDebug(
            "Intermidiate Amount convCharge after gst rounded: $convChargeGst",
            true
        )

        // Endpoint charges follow the same steps as the convenience charge but read their own type
        // and amount fields.
        var endPointChartAmount = BigDecimal("0.0")
        if (selectedFee.endPointchargesTypes.equals("fixed", true)) {
            endPointChartAmount = BigDecimal("${selectedFee.endPointcharge}")
        } else if (selectedFee.endPointchargesTypes.equals("percentage", true)) {
            endPointChartAmount = BigDecimal("${model?.requestAmount!!}")
                .multiply(BigDecimal("${selectedFee.endPointcharge}"))
                .divide(BigDecimal("100"))
        }
        AppLogger.logDebug("Intermidiate Amount endPointCharge : $endPointChartAmount", true)
        endPointChartAmount = roundUp(endPointChartAmount)
        AppLogger.logDebug(
            "Intermidiate Amount endPointCharge rounded: $endPointChartAmount",
            true
        )
        var endPointChargeGst = BigDecimal("0.0")
        if (selectedFee.isTaxApplicableEndpointcharges) {
            // Endpoint tax reuses the same gstType and gst values as the convenience-charge tax.
            // Only the isTaxApplicableEndpointcharges flag is separate.
            if (selectedFee.gstType.equals("fixed", true)) {
                endPointChargeGst = BigDecimal("${selectedFee.gst}")
            } else if (selectedFee.gstType.equals("percentage", true)) {
                endPointChargeGst =
                    endPointChartAmount.multiply(BigDecimal("${selectedFee.gst}"))
                        .divide(BigDecimal("100"))
            }
        }
        endPointChargeGst = endPointChartAmount.add(endPointChargeGst)
        AppLogger.logDebug("Intermidiate Amount endPointCharge After gst: $endPointChargeGst", true)
        endPointChargeGst = roundUp(endPointChargeGst)
        AppLogger.logDebug(
            "Intermidiate Amount endPointCharge after gst rounded: $endPointChargeGst",
            true
        )
        // With round-off on, the sum goes through a double and is raised to the next whole number.
        // Example: 1000 + 23.60 + 5.00 = 1028.60 gives ceil 1029.0, and the result is
        // BigDecimal("1029.0").
        if (model?.roundOffFlag == true) {
            totalAmount =
                BigDecimal(
                    ceil(
                        BigDecimal("${model?.requestAmount!!}")
                            .add(convChargeGst)
                            .add(endPointChargeGst).toDouble()
                    ).toString()
                )
            AppLogger.logDebug(
                "Intermidiate Total Amount : ${
                    ceil(
                        BigDecimal("${model?.requestAmount!!}")
                            .add(convChargeGst)
                            .add(endPointChargeGst).toDouble()
                    )
                }", true
            )
        } else {
            // Without round-off, the exact BigDecimal sum is kept at two decimal places.
            totalAmount = BigDecimal("${model?.requestAmount!!}")
                .add(convChargeGst)
                .add(endPointChargeGst)
            AppLogger.logDebug(
                "Intermidiate Total Amount : ${BigDecimal("${model?.requestAmount!!}")
                    .add(convChargeGst)
                    .add(endPointChargeGst)}", true
            )
        }
        return totalAmount

    }


    /**
     * Returns only the fees, which are the convenience charge and the endpoint charge, each with
     * its tax, using the same rounding as calculateTotalAmount. It does not check feeForward and
     * does not apply the round-off flag.
     */
    fun calculateCharges(selectedFee: FeeList, model: PaymentDetailsModel?): BigDecimal {
        var convChargeAmount = BigDecimal("0.0")
        if (selectedFee.convchargesType.equals("fixed", true)) {
            convChargeAmount = BigDecimal("${selectedFee.convcharges}")
        } else if (selectedFee.convchargesType.equals("percentage", true)) {
            // Dividing by "100.0" instead of "100" only changes the scale, and roundUp then sets
            // the scale to 2 in any case.
            convChargeAmount = BigDecimal("${model?.requestAmount!!}")
                .multiply(BigDecimal("${selectedFee.convcharges}"))
                .divide(BigDecimal("100.0"))
        }
        convChargeAmount = roundUp(convChargeAmount)
        var convChargeGst = BigDecimal("0.0")
        if (selectedFee.isTaxApplicableConvcharges) {
            if (selectedFee.gstType.equals("fixed", true)) {
                convChargeGst = BigDecimal("${selectedFee.gst}")
            } else if (selectedFee.gstType.equals("percentage", true)) {
                convChargeGst = convChargeAmount.multiply(BigDecimal("${selectedFee.gst}"))
                    .divide(BigDecimal("100.0"))
            }
        }
        convChargeGst = convChargeAmount.add(convChargeGst)
        convChargeGst = roundUp(convChargeGst)


        var endPointChartAmount = BigDecimal("0.0")
        if (selectedFee.endPointchargesTypes.equals("fixed", true)) {
            endPointChartAmount = BigDecimal("${selectedFee.endPointcharge}")
        } else if (selectedFee.endPointchargesTypes.equals("percentage", true)) {
            endPointChartAmount = BigDecimal("${model?.requestAmount!!}")
                .multiply(BigDecimal("${selectedFee.endPointcharge}"))
                .divide(BigDecimal("100.0"))
        }
        endPointChartAmount = roundUp(endPointChartAmount)
        var endPointChargeGst = BigDecimal("0.0")
        if (selectedFee.isTaxApplicableEndpointcharges) {
            if (selectedFee.gstType.equals("fixed", true)) {
                endPointChargeGst = BigDecimal("${selectedFee.gst}")
            } else if (selectedFee.gstType.equals("percentage", true)) {
                endPointChargeGst = endPointChartAmount.multiply(BigDecimal("${selectedFee.gst}"))
                    .divide(BigDecimal("100.0"))
            }
        }
        endPointChargeGst = endPointChartAmount.add(endPointChargeGst)
        endPointChargeGst = roundUp(endPointChargeGst)

        // Each part has already been rounded to cents, so the sum also has exactly two decimal
        // places.
        return convChargeGst.add(endPointChargeGst)
    }

    // Turns a "key=value&key=value" response into JSON and parses it.
    fun parseTransactionResponse(decryptedResponse: String?): TransactionResponsesModel? {
        // Every "=" becomes a key/value separator and every "&" becomes a field separator. For
        // example, "status=SUCCESS&amount=10" becomes {"status":"SUCCESS","amount":"10"}, so Gson
        // receives every field as a JSON string.
        val modifiedData = decryptedResponse
            ?.replace("=", "\":\"")
            ?.replace("&", "\",\"")

        val jsonObject = "{\"" + modifiedData + "\"}"
        AppLogger.logDebug(
            "decrypted response >>>>>>>>>>>>>>>>>>>>>>>>\n$jsonObject"
        )

        return Gson().fromJson(
            jsonObject,
            TransactionResponsesModel::class.java
        )
    }

    /**
     * Gathers payer, amount, credential, user-defined and AES fields from the bundle into a map.
     * It also builds the plain query string stored under "spURL" and points the shared Retrofit
     * base URLs at the gateway.
     */
    fun buildPaymentParams(
        firstName: String,
        lastName: String,
        mobileNumber: String,
        clientCode: String,
        checkoutFlag: Boolean,
        itBundle: Bundle
    ): java.util.HashMap<String, String?> {
        // A missing amount becomes 0.0 and goes out as "0.0", because Double.toString always
        // writes a decimal point.
        val amount = itBundle.getDouble("amount", 0.0)
        val email = itBundle.getString("email_id", "")
        val transUserName = itBundle.getString("transUserName", "")
        val transUserPassword = itBundle.getString("transUserPassword", "")

        val parameters: java.util.HashMap<String, String?> = HashMap()
        // A transaction id missing from the bundle is replaced with a freshly generated random id.
        // That id is used both in the map and as clientTxnId in the query string.
        itBundle.getString("clienttransactionid", SabPaisaGateway.randomID()).apply {
            parameters["txn"] = this
        }
        val callback_url = itBundle.getString("callback_url")
        parameters["firstname"] = firstName
        parameters["lastname"] = lastName
        parameters["mobile_number"] = mobileNumber
        parameters["amount"] = amount.toString()
        parameters["email_id"] = email
        parameters["transUserName"] = transUserName
        parameters["transUserPassword"] = transUserPassword

        // Bundle.getString with a default returns "" both when a key is absent and when it holds
        // null, so these entries are never null.
        parameters["udf1"] = itBundle.getString("udf1", "")
        parameters["udf2"] = itBundle.getString("udf2", "")
        parameters["udf3"] = itBundle.getString("udf3", "")
        parameters["udf4"] = itBundle.getString("udf4", "")
        parameters["udf5"] = itBundle.getString("udf5", "")
        parameters["udf6"] = itBundle.getString("udf6", "")
        parameters["udf7"] = itBundle.getString("udf7", "")
        parameters["udf8"] = itBundle.getString("udf8", "")
        parameters["udf9"] = itBundle.getString("udf9", "")
        parameters["udf10"] = itBundle.getString("udf10", "")
        parameters["udf11"] = itBundle.getString("udf11", "")
        parameters["udf12"] = itBundle.getString("udf12", "")
        parameters["udf13"] = itBundle.getString("udf13", "")
        parameters["udf14"] = itBundle.getString("udf14", "")
        parameters["udf15"] = itBundle.getString("udf15", "")
        parameters["udf16"] = itBundle.getString("udf16", "")
        parameters["udf17"] = itBundle.getString("udf17", "")
        parameters["udf18"] = itBundle.getString("udf18", "")
        parameters["udf19"] = itBundle.getString("udf19", "")
        parameters["udf20"] = itBundle.getString("udf20", "")
        parameters["payerAddress"] = itBundle.getString("payerAddress", "")
        parameters["amountType"] = itBundle.getString("amountType", "")
        parameters["mcc"] = itBundle.getString("mcc", "")
        parameters["transDate"] = itBundle.getString("transDate", "")
        parameters["programId"] = itBundle.getString("programId", "")
        // The AES key and IV from the bundle are passed on under different keys, "sec_key" and
        // "sec_iv".
        parameters["sec_key"] = itBundle.getString("aes_api_key", "").toString()
        parameters["sec_iv"] = itBundle.getString("aes_api_iv", "").toString()
        parameters["clientCode"] = clientCode
        parameters["sappaisa_url"] = SabPaisaGateway.getSappaisaUrl()
        // This writes shared static state, so every call points the Retrofit clients at whatever
        // base URLs the gateway reports at that moment.
        RetrofitClients.dynamicBaseUrl = SabPaisaGateway.getBaseUrl()
        RetrofitClients.securePayBaseUrl = SabPaisaGateway.getBaseUrl()
        RetrofitClients.walletBaseUrl = SabPaisaGateway.getWalletBaseUrl()

        // The values are joined as given, with no URL encoding. channelId is always "mobile" and
        // payerAddress is always "no address", whatever the bundle holds.
        val spURL = "payerName=" + firstName + " " + lastName + "&payerEmail=" + email +
                "&payerMobile=" + mobileNumber + "&clientTxnId=" + parameters["txn"] + "&amount=" + amount +
                "&clientCode=" + clientCode + "&transUserName=" + transUserName + "&transUserPassword=" + transUserPassword+
                "&callbackUrl=" + callback_url + "&channelId=mobile"+
                "&udf1=" + parameters["udf1"] + "&udf2=" + parameters["udf2"] + "&udf3=" + parameters["udf3"] +
                "&udf4=" + parameters["udf4"] + "&udf5=" + parameters["udf5"] + "&udf6=" + parameters["udf6"] +
                "&udf7=" + parameters["udf7"] + "&udf8=" + parameters["udf8"] + "&udf9=" + parameters["udf9"] +
                "&udf10=" + parameters["udf10"] +
                "&udf11=" + parameters["udf11"] + "&udf12=" + parameters["udf12"] + "&udf13=" + parameters["udf13"] +
                "&udf14=" + parameters["udf14"] + "&udf15=" + parameters["udf15"] + "&udf16=" + parameters["udf16"] +
                "&udf17=" + parameters["udf17"] + "&udf18=" + parameters["udf18"] + "&udf19=" + parameters["udf19"] +
                "&udf20=" + parameters["udf20"] + "&payerAddress=no address&amountType=" + parameters["amountType"] +
                "&mcc=" + parameters["mcc"] + "&transDate=" + parameters["transDate"] + "&programId=" + parameters["programId"]

        // The password is masked before the request string is logged.
        AppLogger.logInfo(
            "before encrypt: " + spURL.replace(
                "&transUserPassword=$transUserPassword&",
                "&transUserPassword=****&"
            ), true
        )
        parameters["spURL"] = spURL
        AppLogger.logInfo("after encrypt: ${parameters["encryptedData"]}", true)

        return parameters
    }

    // Format: languageTag|colorDepth|height|width|timezoneOffset
    fun getDeviceInfo(): String {
        // On any exception the method returns a fixed fallback string in the same five-field
        // format.
        var deviceInfo: String
        try {
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            val displayHeight = Resources.getSystem().displayMetrics.heightPixels
            // getOffset returns milliseconds, which are divided by 3.6E6 to give hours and then
            // multiplied by 100. For example, +19,800,000 ms gives 5.5 hours, so the value is 550.
            val timezoneOffset =
                (TimeZone.getDefault().getOffset(Date().time) / 3.6E6 * 100).toInt()
            // The language tag is taken from the default locale, and the height comes before the
            // width.
            deviceInfo = Locale.getDefault().toLanguageTag().replace("_", "-") +
                    "|32|" + displayHeight +
                    "|" + displayWidth + "|" + timezoneOffset
        } catch (ignored: Exception) {
            deviceInfo = "en-US|24|728|1366|-330"
        }
        return deviceInfo
    }

    /**
     * Returns true only when the image came from a local file, so a false result tells the caller
     * to load the image some other way.
     */
    fun loadCachedImage(
        activity: Context,
        image: ImageView?,
        name: String
    ): Boolean {
        // The local lookup happens only in the gateway's debug mode. Otherwise the method returns
        // false at once.
        if (SabPaisaGateway.isDebugMode()) {
            val filesDir: File? = activity.getFilesDir()
            val file =
                File(filesDir?.absoluteFile.toString() + File.separator + "$name.png")
            AppLogger.logDebug(
                "ImageDownloaderService ImagePath: for name `$name` is :${file.absolutePath}"
            )
            // Returns true whenever the file exists, even if decoding gives a null bitmap or the
            // ImageView is null.
            if (file.exists()) {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                image?.setImageBitmap(bitmap)
                return true
            }

        }
        return false
    }

    // Public APIs
    fun decryptFinalCheckout(
        url: String,
        activity: FinalCheckOutPageActivity?,
        model: PaymentDetailsModel?,
        invoke: DecryptionCallback
    ): TransactionResponsesModel? {
        // The FinalCheckOutPageActivity argument is not passed on. Only the URL, the model's AES
        // key and IV, and the callback reach the helper.
        return decryptResponse(
            url,
            "encResponse=",
            model?.aes_api_key,
            model?.aes_api_iv,
            invoke
        )
    }

    fun handleWebViewResponse(
        url: String,
        activity: WebViewActivity?,
        model: PaymentDetailsModel?,
        invoke: DecryptionCallback
    ) {
        // When no model comes back, the failure handler runs and the method stops. The second
        // return covers a null activity.
        val decryptedModel = decryptResponse(
            url,
            "encResponse=",
            model?.aes_api_key,
            model?.aes_api_iv,
            invoke
        ) ?: return activity?.onTransactionFailed() ?: return

        activity?.updateTransactionResponse(decryptedModel)
        activity?.onResponseReceived()
        // Status is compared with case-sensitive String?.equals. CHALLAN_GENERATED only logs, and
        // any other value, including null, is handled as a failure.
        when {
            activity?.currentTransactionResponse()?.status.equals("FAILED") ->
                activity?.onTransactionFailed()

            activity?.currentTransactionResponse()?.status.equals("SUCCESS") ->
                activity?.onTransactionSuccess()

            activity?.currentTransactionResponse()?.status.equals("CHALLAN_GENERATED") -> {
                AppLogger.logDebug("Show Challan")
            }

            else -> activity?.onTransactionFailed()
        }
    }

    /**
     * Same as decryptFinalCheckout, except that the caller chooses the marker in the URL that
     * comes before the encrypted value.
     */
    fun decryptWithDelimiter(
        url: String,
        splitWith: String,
        model: PaymentDetailsModel?,
        invoke: DecryptionCallback
    ): TransactionResponsesModel? {
        return decryptResponse(
            url,
            splitWith,
            model?.aes_api_key,
            model?.aes_api_iv,
            invoke
        )
    }

    fun loadClientLogo(container: Context?, view: View?, model: PaymentDetailsModel?) {
        try {
            // Without a view context, Picasso cannot be built, so nothing is changed.
            if (view?.context == null) {
                return
            }
            // A new Picasso instance is built on every call instead of a shared one.
            val client = Picasso.Builder(view.context).build()
            // When the logo flag is off, the logo and name views are left exactly as they are.
            if (model?.isClientLogoFlag == true) {
                val ivHeader = view.findViewById<ImageView>(IdRes.clientLogo)
                if (ivHeader != null) {
                    ivHeader.visibility = View.VISIBLE
                    client.load(model.clientLogo).into(ivHeader)
                    // The background colour is applied only when a container context is supplied,
                    // but the logo is loaded either way.
                    container?.let {
                        ivHeader.setBackgroundColor(
                            ContextCompat.getColor(
                                it, ColorIds.logoBackground
                            )
                        )
                    }
                }
                val viewById = view.findViewById<SatoshiBoldTextView>(IdRes.clientName)
                if (viewById != null) {
                    // INVISIBLE hides the client name but keeps its space in the layout.
                    viewById.visibility = View.INVISIBLE
                }

            }
        } catch (e: Exception) {

        }
    }

}
