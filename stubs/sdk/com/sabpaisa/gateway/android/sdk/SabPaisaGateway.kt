// Stand-in for the payment-gateway SDK's entry point (SDK not served): opens its checkout, which answers unpaid unless the billing side (a test's StubBackend.markPaid) reports the order paid.
package com.sabpaisa.gateway.android.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.interfaces.IPaymentSuccessCallBack
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import java.util.UUID

class SabPaisaGateway private constructor() {
    companion object {
        private const val BASE_URL = "https://securepay.paygate.example"

        /** The caller that started the open checkout; told the outcome when it closes. */
        @JvmStatic
        var resultCallback: IPaymentSuccessCallBack<TransactionResponsesModel>? = null
            private set

        /** The stand-in keeps no bank images to refresh. */
        @JvmStatic
        fun syncImages(context: Context) {}

        @JvmStatic
        fun randomID(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 20)

        @JvmStatic
        fun getBaseUrl(): String = BASE_URL

        @JvmStatic
        fun getSappaisaUrl(): String = "$BASE_URL/PayGate/payGateInit?v=1"

        @JvmStatic
        fun getWalletBaseUrl(): String = "https://wallet.paygate.example"

        @JvmStatic
        fun getCallbackUrl(): String = "$BASE_URL/callback"

        @JvmStatic
        fun isDebugMode(): Boolean = false

        /** Opens the checkout for one order; the outcome reaches callback. */
        @JvmStatic
        fun startPayment(activity: Activity, clientTxnId: String, amount: String,
                         callback: IPaymentSuccessCallBack<TransactionResponsesModel>) {
            resultCallback = callback
            activity.startActivity(Intent(activity, FinalCheckOutPageActivity::class.java)
                .putExtra("clienttransactionid", clientTxnId)
                .putExtra("amount", amount))
        }
    }
}
