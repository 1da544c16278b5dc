/*
 * Runs a UPI intent payment and related gateway calls for a SabPaisaActivity, using Retrofit.
 * startIntentPayment builds a CreditCardRequest and posts it via submitCreditCard. On success,
 * IntentUpiCallback copies the response fields onto the IntentUpiRequestModel, writes the shared
 * static RetrofitClients.stageBaseUrl, and then calls requestIntentUpi, whose result reaches the
 * caller's PaymentCallback. The status and event methods follow the same pattern of creating an
 * API, optionally logging the request and enqueueing the call, while encrypt and decrypt hand the
 * work to the activity. When a Retrofit client is null, no call is enqueued, so no callback fires.
 */
package app.payment2

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.callback.PaymentCallback
import app.payment.AppLogger
import app.payment.PaymentUtils
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.EventApiModelRequestModel
import com.sabpaisa.gateway.android.sdk.models.EventApiModelResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusModel
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusResponseModel
import network.PaymentApi
import network.RetrofitClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.round

class PaymentApi2 : ViewModel() {

    /**
     * Maps PaymentDetailsModel fields onto a new CreditCardRequest; a null mapping leaves payMode
     * and endPoint null, and paidAmount starts at 0.0 until startIntentPayment overwrites it.
     */
    private fun buildRequest(model: PaymentDetailsModel, mapping: ActiveMapping?): CreditCardRequest {
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        return CreditCardRequest(
            clientId = model.clientId?.toLong(),
            paidAmount = 0.0,
            mobileNumber = null,
            clientTxnId = model.clientTxnid,
            clientName = model.clientName,
            clientCode = model.clientCode,
            payeeAmount = model.requestAmount,
            payeeEmail = model.payerEmail,
            payeeMobileNo = model.payerMobNumber,
            amountType = model.amountType,
            payMode = mapping?.paymode,
            endPoint = mapping?.endpoint,
            currentWindowId = SabPaisaActivity.getCurrentWindowId(),
            deviceFamily = "Android",
            cardBean = null,
            iframe = false,
            donationAmount = model.donationAmount,
            deviceInfo = PaymentUtils.getDeviceInfo()
        )
    }

    /**
     * Posts the request to the secure-pay API; if getSecurePayRetrofit returns null, creditCard
     * stays null, logRequest receives null and enqueue is skipped, so the callback is never
     * called.
     */
    private fun submitCreditCard(request: CreditCardRequest, callback: PaymentCallback, intentRequest: IntentUpiRequestModel) {
        val mRetrofitClient = RetrofitClients.getSecurePayRetrofit()
        var creditCard: Call<CreditCardResponse>? = null
        val api = if (mRetrofitClient != null) mRetrofitClient.create(PaymentApi::class.java) as PaymentApi else null
        if (api != null) {
            creditCard = api.confirmIntentUpi(request)
        }
        // The request is serialized only for logging; Gson reflects over the object's fields, so
        // the sent request is unaffected.
        val reqJson = Gson().toJson(request)
        AppLogger.logRequest(creditCard, reqJson)
        creditCard?.enqueue(CreditCardCallback(request, callback))
    }



    /**
     * Queries transaction status through the wallet Retrofit client and reports the outcome
     * through StatusCallback.
     */
    fun checkPaymentStatus(creditCardRequest: PaymentStatusModel, iApiSuccessCallBack: PaymentCallback) {
        val mRetrofitClient = RetrofitClients.getWalletRetrofit()
        var creditCard: Call<PaymentStatusResponseModel>? = null
        val api = if (mRetrofitClient != null) mRetrofitClient.create(PaymentApi::class.java) as PaymentApi else null
        if (api != null) {
            creditCard = api.getTransactionStatus(creditCardRequest)
        }
        val reqJson = Gson().toJson(creditCardRequest)
        AppLogger.logRequest(creditCard, reqJson)
        creditCard?.enqueue(StatusCallback(creditCardRequest, iApiSuccessCallBack))
    }

    /**
     * Hands encryption to the activity; the result or error arrives at EncryptCallback, which
     * forwards only successes to the caller.
     */
    fun encrypt(activity: SabPaisaActivity, key: String, iv: String, string: String, iApiSuccessCallBack: PaymentCallback) {
        activity.encryptData(EncryptModel(key = key, iv = iv, string = string), EncryptCallback(iApiSuccessCallBack, activity))
    }

    /**
     * Same as encrypt but through decryptData and DecryptCallback.
     */
    fun decrypt(activity: SabPaisaActivity, key: String, iv: String, string: String, iApiSuccessCallBack: PaymentCallback) {
        activity.decryptData(EncryptModel(key = key, iv = iv, string = string), DecryptCallback(iApiSuccessCallBack, activity))
    }

    fun startIntentPayment(intentUpiRequestModel: IntentUpiRequestModel, iApiSuccessCallBack: PaymentCallback, paymentDetailsModel: PaymentDetailsModel?, activeMapping: ActiveMapping?) {
        // The !! operators throw NullPointerException when paymentDetailsModel is null, and also
        // below when txnAmount or donationAmount is null.
        val request = buildRequest(paymentDetailsModel!!, activeMapping)
        // Sums the amount and donation and rounds to two decimals; for example, 199.5 + 0.456 =
        // 199.956, which times 100 gives 19995.6, rounds to 19996 and divides back to 199.96.
        request.paidAmount = round((intentUpiRequestModel.txnAmount!!.toDouble() + paymentDetailsModel.donationAmount!!.toDouble()) * 100.0) / 100.0
        // The callback holds this ViewModel so that after the first call succeeds it can chain
        // into requestIntentUpi with the same request object.
        val callback = IntentUpiCallback(intentUpiRequestModel, this, iApiSuccessCallBack)
        submitCreditCard(request, callback, intentUpiRequestModel)
    }

    /**
     * Second step of the intent flow, sent through the intent Retrofit client;
     * IntentUpiStatusCallback delivers the outcome.
     */
    fun requestIntentUpi(intentUpiRequestModel: IntentUpiRequestModel, iApiSuccessCallBack: PaymentCallback) {
        val mRetrofitClient = RetrofitClients.getIntentRetrofit()
        var creditCard: Call<IntentUPIResponseModel>? = null
        val api = if (mRetrofitClient != null) mRetrofitClient.create(PaymentApi::class.java) as PaymentApi else null
        if (api != null) {
            creditCard = api.requestIntentUpi(intentUpiRequestModel, "")
        }
        val reqJson = Gson().toJson(intentUpiRequestModel)
        AppLogger.logRequest(creditCard, reqJson)
        creditCard?.enqueue(IntentUpiStatusCallback(intentUpiRequestModel, iApiSuccessCallBack))
    }

    /**
     * Unlike the other network methods, this one does not log the request before enqueueing.
     */
    fun sendEvent(eventApiModelRequestModel: EventApiModelRequestModel, iApiSuccessCallBack: PaymentCallback) {
        val mRetrofitClient = RetrofitClients.getSecurePayRetrofit()
        var creditCard: Call<EventApiModelResponseModel>? = null
        val api = if (mRetrofitClient != null) mRetrofitClient.create(PaymentApi::class.java) as PaymentApi else null
        if (api != null) {
            creditCard = api.trackPgAction(eventApiModelRequestModel)
        }
        creditCard?.enqueue(EventCallback(iApiSuccessCallBack))
    }

    /**
     * Bridges the first call's response into the second call by mutating request in place and
     * reusing it for requestIntentUpi.
     */
    class IntentUpiCallback(private val request: IntentUpiRequestModel, private val outer: PaymentApi2, private val callback: PaymentCallback) : PaymentCallback {
        override fun onSuccess(result: Any?) {
            // The non-null cast throws if result is null or of another type; CreditCardCallback
            // passes only a non-null body here.
            handleCardResponse(confirmOrderResponse = result as CreditCardResponse)
        }

        private fun handleCardResponse(confirmOrderResponse: CreditCardResponse) {
            val json = Gson().toJson(confirmOrderResponse)
            AppLogger.logDebug(json)
            // Fall back to a default merchant id when the response carries none
            request.mid = if (confirmOrderResponse.mid == null) "YOUR_MERCHANT_ID" else confirmOrderResponse.mid
            // Every assignment below overwrites the caller's IntentUpiRequestModel, so the caller
            // sees these values after the flow runs.
            request.txnAmount = confirmOrderResponse.txnAmount.toString()
            request.clientName = confirmOrderResponse.clientName
            request.clientCode = confirmOrderResponse.clientCode
            request.clientTxnId = confirmOrderResponse.clientTxnId
            request.sabpaisaTxnId = confirmOrderResponse.sabpaisaTxnId
            // spTxnId and sabpaisaTxnId both receive the same response value.
            request.spTxnId = confirmOrderResponse.sabpaisaTxnId
            request.bankName = confirmOrderResponse.bankName
            request.udf1 = confirmOrderResponse.udf1
            request.udf2 = confirmOrderResponse.udf2
            request.udf3 = confirmOrderResponse.udf3
            request.udf4 = confirmOrderResponse.udf4
            request.udf5 = confirmOrderResponse.udf5
            request.udf6 = confirmOrderResponse.udf6
            request.udf7 = confirmOrderResponse.udf7
            request.udf8 = confirmOrderResponse.udf8
            request.udf9 = confirmOrderResponse.udf9
            request.udf10 = confirmOrderResponse.udf10
            // Writes shared static state before the next call; if epUrl is a null String, Kotlin's
            // string concatenation yields the text null/.
            RetrofitClients.stageBaseUrl = confirmOrderResponse.epUrl + "/"

            // The caller's callback is passed through unchanged, so the caller hears only the
            // outcome of this second call.
            outer.requestIntentUpi(request, callback)


        }

        /**
         * Errors from the first call are forwarded as a success with null and no message, so
         * callers must treat a null result as failure.
         */
        override fun onError(message: String?, throwable: Throwable?) {
            this.callback.onSuccess(null)
        }
    }

    /**
     * Reports both transport failures and empty bodies as onSuccess(null), never through onError.
     */
    class IntentUpiStatusCallback(private val request: IntentUpiRequestModel, private val callback: PaymentCallback) : Callback<IntentUPIResponseModel> {
        override fun onFailure(call: Call<IntentUPIResponseModel>, t: Throwable) {
            AppLogger.logRequestFailure(call, t)
            callback.onSuccess(null)
        }

        override fun onResponse(call: Call<IntentUPIResponseModel>, response: Response<IntentUPIResponseModel>) {
            // A non-null body is delivered first and logged afterwards in the else branch below.
            val confirmOrderResponse = response.body() as IntentUPIResponseModel?
            confirmOrderResponse?.let {
                callback.onSuccess(it)
            }

            // Retrofit leaves body null for non-2xx responses, so an HTTP error ends here with the
            // request logged as JSON.
            if (response.body() == null) {
                val reqJson = Gson().toJson(request)

                AppLogger.logErrorResponseDetails(response, reqJson)
                callback.onSuccess(null)
            } else {
                val reqJson = Gson().toJson(response.body())
                AppLogger.logResponseBody(call, reqJson)
            }

        }
    }

    /**
     * Successes reach the caller's callback, but errors are handled in the activity alone and the
     * caller's callback is not told.
     */
    class EncryptCallback(private val callback: PaymentCallback, private val activity: SabPaisaActivity) : PaymentCallback {
        override fun onSuccess(result: Any?) {
            handleEncryptResponse(result as EncryptModelResponse)
        }

        private fun handleEncryptResponse(confirmOrderResponse: EncryptModelResponse) {
            callback.onSuccess(confirmOrderResponse)
        }

        override fun onError(message: String?, throwable: Throwable?) {
            // A throwable goes to the activity's handler, a non-empty message is shown in a
            // dialog, and the loader is hidden in every case.
            throwable?.let {
                activity.handleError(activity, it)
            }

            if (message != null && message.isNotEmpty()) {
                activity.showAlertDialog("Error", message, false)
            }

            activity.hideLoader()
        }
    }

    /**
     * Mirrors EncryptCallback: successes go to the caller, while errors only update the activity's
     * UI.
     */
    class DecryptCallback(private val callback: PaymentCallback, private val activity: SabPaisaActivity) : PaymentCallback {
        override fun onSuccess(result: Any?) {
            handleDecryptResponse(result as EncryptModelResponse)
        }

        private fun handleDecryptResponse(confirmOrderResponse: EncryptModelResponse) {
            callback.onSuccess(confirmOrderResponse)
        }

        override fun onError(message: String?, throwable: Throwable?) {
            throwable?.let {
                activity.handleError(activity, it)
            }

            if (message != null && message.isNotEmpty()) {
                activity.showAlertDialog("Error", message, false)
            }

            activity.hideLoader()

        }
    }


    /**
     * Adapts the Retrofit response to PaymentCallback; in startIntentPayment the callback is an
     * IntentUpiCallback.
     */
    class CreditCardCallback(private val request: CreditCardRequest, private val callback: PaymentCallback) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable) {
            AppLogger.logRequestFailure(call, t)
            // If the throwable has no message, toString on the null gives the text null.
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            val confirmOrderResponse = response.body() as CreditCardResponse?
            confirmOrderResponse?.let {
                callback.onSuccess(it)
            }

            // A null body, including any non-2xx response, logs the request and reports an error
            // with an empty message.
            if (response.body() == null) {
                val reqJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, reqJson)
                callback.onError("", null)
            }
        }
    }

    /**
     * Delivers a status body to onSuccess, while a network failure or null body goes to onError.
     */
    class StatusCallback(private val request: PaymentStatusModel, private val callback: PaymentCallback) : Callback<PaymentStatusResponseModel> {
        override fun onFailure(call: Call<PaymentStatusResponseModel>, t: Throwable) {

            AppLogger.logRequestFailure(call, t)
            // Only the throwable is passed; the message is null, unlike CreditCardCallback.
            callback.onError(null, t)
        }

        override fun onResponse(call: Call<PaymentStatusResponseModel>, response: Response<PaymentStatusResponseModel>) {
            val confirmOrderResponse = response.body() as PaymentStatusResponseModel?
            confirmOrderResponse?.let {
                callback.onSuccess(it)
            }

            if (response.body() == null) {
                val reqJson = Gson().toJson(request)
                AppLogger.logErrorResponseDetails(response, reqJson)
                callback.onError("", null)
            }
        }
    }

    /**
     * A network failure reaches onError with the throwable and a null message.
     */
    class EventCallback(private val callback: PaymentCallback) : Callback<EventApiModelResponseModel> {
        override fun onFailure(call: Call<EventApiModelResponseModel>, t: Throwable) {
            callback.onError(null, t)
        }

        override fun onResponse(call: Call<EventApiModelResponseModel>, response: Response<EventApiModelResponseModel>) {
            // A null body, as on non-2xx responses, triggers no callback at all, so the caller
            // hears nothing.
            val confirmOrderResponse = response.body() as EventApiModelResponseModel?
            confirmOrderResponse?.let {
                callback.onSuccess(it)
            }
        }
    }
}
