/*
 * Sends payment, card lookup, UPI and merchant-setup requests to remote services through Retrofit
 * and hands each outcome to a PaymentCallback. Each public request method gets a Retrofit instance
 * from RetrofitClients, creates the service interface and builds a Call. Most of them log the
 * request JSON through AppLogger, and each enqueues the Call with a matching nested Callback
 * class. Each callback turns a non-null body into onSuccess and a null body or transport failure
 * into onError, so callers only get results asynchronously. The one piece of shared state touched
 * is RetrofitClients.authToken, which validateVpaUpiId writes before its call is created, and
 * buildCreditCardRequest assembles the request object the card methods send from checkout values.
 */
package app.payment2

import androidx.lifecycle.ViewModel

import app.payment.AppLogger
import app.payment.PaymentUtils
import app.callback.PaymentCallback
import network.PaymentApi as PaymentService
import network.RetrofitClients

import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.activity.CheckoutActivity
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CardBrands
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.MerchantInitResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.round

/**
 * Holds no fields. The callbacks are nested rather than inner classes, so a queued request keeps
 * no reference to this ViewModel, and nothing in this class cancels a request in flight when the
 * ViewModel is cleared.
 */
class PaymentApi : ViewModel() {

    /**
     * Posts to the secure-pay client's confirmCardTransaction endpoint. If RetrofitClients returns
     * no Retrofit instance or create yields null, call stays null, nothing is enqueued and
     * iApiSuccessCallBack is never invoked.
     */
    fun submitCreditCard(creditCardRequest: CreditCardRequest, iApiSuccessCallBack: PaymentCallback) {
        val call = RetrofitClients.getSecurePayRetrofit()?.create(
            PaymentService::class.java)?.confirmCardTransaction(creditCardRequest)
        // Logging happens before enqueue and receives the possibly null call together with the
        // serialized request.
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(CreditCardCallback(creditCardRequest, iApiSuccessCallBack))
    }

    /**
     * A parsed body goes to onSuccess. Otherwise the error is logged together with the original
     * request, and the server's own error message is read from the error body when possible.
     */
    class CreditCardCallback(
        private val request: CreditCardRequest,
        private val callback: PaymentCallback
    ) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            // t?.message.toString() uses Kotlin's nullable toString, so a null throwable or one
            // without a message reaches onError as the text "null".
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            // onSuccess runs first and body() is read again below. Only a null body enters that
            // branch, so exactly one of onSuccess or onError is called per response.
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                val requestJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, requestJson)
                try {
                    // The error body is parsed as the same CreditCardResponse type. A missing
                    // error body makes the !! throw, and that, like malformed JSON, is caught
                    // below and replaced with the generic message.
                    val errorResponse = Gson().fromJson<CreditCardResponse>(
                        response.errorBody()?.string()!!, CreditCardResponse::class.java)
                    // The parsed errorMessage is passed as-is, with no throwable, since the HTTP
                    // exchange itself completed.
                    callback.onError(errorResponse.errorMessage, null)
                } catch (ex: kotlin.Exception) {
                    // This fixed text is what the caller receives whenever the server's own
                    // message cannot be read.
                    callback.onError("Something Went Wrong. Please Try Again.", null)
                }
            }
        }
    }

    /**
     * Follows the same flow as submitCreditCard but targets confirmCashTransaction, and its
     * callback also logs the response body.
     */
    fun submitCreditCardWithLog(creditCardRequest: CreditCardRequest, iApiSuccessCallBack: PaymentCallback) {
        val call = RetrofitClients.getSecurePayRetrofit()?.create(
            PaymentService::class.java)?.confirmCashTransaction(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(CreditCardLoggingCallback(creditCardRequest, iApiSuccessCallBack))
    }

    class CreditCardLoggingCallback(
        private val request: CreditCardRequest,
        private val callback: PaymentCallback
    ) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            // This log runs after onSuccess and also for a null body, where Gson serializes null
            // as the text "null". A failed response is therefore logged both here and through
            // logErrorResponse below.
            AppLogger.logResponseBody(call, Gson().toJson(response.body()))
            if(response.body() == null) {
                val requestJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, requestJson)
                try {
                    val errorResponse = Gson().fromJson<CreditCardResponse>(
                        response.errorBody()?.string()!!, CreditCardResponse::class.java)
                    callback.onError(errorResponse.errorMessage, null)
                } catch (ex: kotlin.Exception) {
                    callback.onError("Something Went Wrong. Please Try Again.", null)
                }
            }
        }
    }


    /**
     * Targets confirmNetBankingTransaction, and its callback behaves exactly like
     * CreditCardLoggingCallback.
     */
    fun submitCreditCardForm(creditCardRequest: CreditCardRequest, iApiSuccessCallBack: PaymentCallback) {
        val call = RetrofitClients.getSecurePayRetrofit()?.create(
            PaymentService::class.java)?.confirmNetBankingTransaction(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(CreditCardBodyLogCallback(creditCardRequest, iApiSuccessCallBack))
    }


    /**
     * Keeps the same order as CreditCardLoggingCallback: onSuccess first, then response-body
     * logging, then error-body parsing when the body is null.
     */
    class CreditCardBodyLogCallback(
        private val request: CreditCardRequest,
        private val callback: PaymentCallback
    ) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            AppLogger.logResponseBody(call, Gson().toJson(response.body()))
            if(response.body() == null) {
                val requestJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, requestJson)
                try {
                    val errorResponse = Gson().fromJson<CreditCardResponse>(
                        response.errorBody()?.string()!!, CreditCardResponse::class.java)
                    callback.onError(errorResponse.errorMessage, null)
                } catch (ex: kotlin.Exception) {
                    callback.onError("Something Went Wrong. Please Try Again.", null)
                }
            }
        }
    }

    //Common Request Builder
    fun buildCreditCardRequest(paymentDetailsModel: PaymentDetailsModel, mapping: ActiveMapping?  ): CreditCardRequest {
        val paymentRequest: CreditCardRequest
        run {
            // The amount is the checkout amount plus donationAmount, rounded to two decimals by
            // scaling by 100, rounding and dividing back, and kotlin.math.round sends exact ties
            // to the even neighbour. For example, 199.999 + 10.0 scales to about 20999.9, rounds
            // to 21000.0, and 210.0 is sent. The donation is also passed separately further down.
            // A null donationAmount throws at the !! before the request exists, while a null
            // clientId or a null mapping only leaves those fields null.
            paymentRequest = CreditCardRequest(
                paymentDetailsModel.clientId?.toLong(),
                round((FinalCheckOutPageActivity.Companion.getAmount().toDouble() + paymentDetailsModel.donationAmount!!.toDouble()) * 100.0) / 100.0,
                null,
                paymentDetailsModel.clientTxnid,
                paymentDetailsModel.clientName,
                paymentDetailsModel.clientCode,
                paymentDetailsModel.requestAmount,
                paymentDetailsModel.payerEmail,
                paymentDetailsModel.payerMobNumber,
                paymentDetailsModel.amountType,
                mapping?.paymode,
                mapping?.endpoint,
                CheckoutActivity.Companion.getRequestInfo(),
                "Android",
                null,
                false,
                paymentDetailsModel.donationAmount,
                PaymentUtils.getDeviceInfo()
            )
        }
        return paymentRequest
    }


    /**
     * Asks the bin client for card brands. Unlike the card submissions it logs no request, and
     * CardBrandsCallback has no request to attach to error logs.
     */
    fun fetchCardBrands(iApiSuccessCallBack: PaymentCallback) {
        val call = RetrofitClients.getBinRetrofit()?.create(
            PaymentService::class.java)?.getCardBrands()
        call?.enqueue(CardBrandsCallback(iApiSuccessCallBack))
    }

    //Bank Card Info
    fun checkDebitCardInfo(creditCardRequest: DebitCreditCardInfoRequest, iApiSuccessCallBack: PaymentCallback) {
        // Looks up card details through the bin client's fetchCardBinInfo, and the serialized
        // lookup request is logged before enqueueing.
        val call = RetrofitClients.getBinRetrofit()?.create(
            PaymentService::class.java)?.fetchCardBinInfo(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(DebitCardInfoCallback(iApiSuccessCallBack))
    }

    /**
     * A null body is reported through onError with the generic message.
     */
    class CardBrandsCallback(
        private val callback: PaymentCallback
    ) : Callback<CardBrands?> {
        override fun onFailure(call: Call<CardBrands?>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CardBrands?>, response: Response<CardBrands?>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                callback.onError("Something Went Wrong. Please Try Again.", null)
            }
        }
    }

    /**
     * Unlike the card-submission callbacks, a null body here is neither logged nor parsed,
     * whatever the HTTP status. The caller always gets the fixed invalid-card message.
     */
    class DebitCardInfoCallback(
        private val callback: PaymentCallback
    ) : Callback<DebitCreditCardInfoResponse> {

        override fun onFailure(call: Call<DebitCreditCardInfoResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<DebitCreditCardInfoResponse>, response: Response<DebitCreditCardInfoResponse>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                callback.onError("The given card details are not valid.", null)
            }
        }
    }

    //Intent UPI
    fun submitIntentUpi(intentUpiRequestModel:IntentUpiRequestModel, iApiSuccessCallBack: PaymentCallback) {
        // Sends the intent UPI model through the intent client. The model itself is kept in
        // IntentUpiCallback so a failed response can be logged against it.
        val call = RetrofitClients.getIntentRetrofit()?.create(
            PaymentService::class.java)?.requestIntentUpi(intentUpiRequestModel, "")
        AppLogger.logRequest(call, Gson().toJson(intentUpiRequestModel))
        call?.enqueue(IntentUpiCallback(intentUpiRequestModel, iApiSuccessCallBack))
    }

    class IntentUpiCallback(
        private val model: IntentUpiRequestModel,
        private val callback: PaymentCallback
    ) : Callback<IntentUPIResponseModel> {
        override fun onFailure(call: Call<IntentUPIResponseModel>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<IntentUPIResponseModel>, response: Response<IntentUPIResponseModel>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            // A null body is logged with the request JSON through logErrorResponseDetails and
            // reported with an empty message, so the caller receives no server text for it. A
            // non-null body is logged only after onSuccess returns.
            if(response.body() == null) {
                val requestJson = Gson().toJson(model)
                AppLogger.logErrorResponseDetails(response, requestJson)
                callback.onError("", null)
            } else {
                // The success log serializes only the response body.
                val requestJson = Gson().toJson(response.body())
                AppLogger.logResponseBody(call, requestJson)
            }
        }
    }

    /**
     * Targets submitUpiTransaction on the secure-pay client with a CreditCardRequest.
     * CreditCardErrorCallback handles the response exactly as CreditCardCallback does, with no
     * response-body logging.
     */
    fun submitCreditCardDirect(
        creditCardRequest: CreditCardRequest, iApiSuccessCallBack: PaymentCallback
    ) {
        val call = RetrofitClients.getSecurePayRetrofit()?.create(
            PaymentService::class.java)?.submitUpiTransaction(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(CreditCardErrorCallback(creditCardRequest, iApiSuccessCallBack))
    }


    class CreditCardErrorCallback(
        private val request: CreditCardRequest,
        private val callback: PaymentCallback
    ) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                val requestJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, requestJson)
                try {
                    val errorResponse = Gson().fromJson<CreditCardResponse>(
                        response.errorBody()?.string()!!, CreditCardResponse::class.java)
                    callback.onError(errorResponse.errorMessage, null)
                } catch (ex: kotlin.Exception) {
                    callback.onError("Something Went Wrong. Please Try Again.", null)
                }
            }
        }
    }


    /**
     * Targets confirmBqrTransaction, and CreditCardStatusCallback applies the same
     * parse-the-error-body fallback.
     */
    fun submitCreditCardSecure(
        creditCardRequest: CreditCardRequest, iApiSuccessCallBack: PaymentCallback
    ) {
        val call = RetrofitClients.getSecurePayRetrofit()?.create(
            PaymentService::class.java)?.confirmBqrTransaction(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(CreditCardStatusCallback(creditCardRequest, iApiSuccessCallBack))
    }

    class CreditCardStatusCallback(
        private val request: CreditCardRequest,
        private val callback: PaymentCallback
    ) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                val requestJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, requestJson)
                try {
                    val errorResponse = Gson().fromJson<CreditCardResponse>(
                        response.errorBody()?.string()!!, CreditCardResponse::class.java)
                    callback.onError(errorResponse.errorMessage, null)
                } catch (ex: kotlin.Exception) {
                    callback.onError("Something Went Wrong. Please Try Again.", null)
                }
            }
        }
    }


    //UPI id validation
    fun validateVpaUpiId(authToken: String?, creditCardRequest: VpaValidationUPiIdRequestBody, iApiSuccessCallBack: PaymentCallback) {
        // The assignment happens before getVpaRetrofit is called. A null token leaves the
        // previously stored value in place, so a token persists across calls until another
        // non-null one replaces it.
        if(authToken != null) {
            RetrofitClients.authToken = authToken
        }
        val call = RetrofitClients.getVpaRetrofit()?.create(
            PaymentService::class.java)?.validateVpa(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(VpaValidationCallback(creditCardRequest, iApiSuccessCallBack))
    }

    /**
     * A null body logs the original request through the detailed error log and reports an empty
     * message. A successful body is passed on without being logged.
     */
    class VpaValidationCallback(
        private val body: VpaValidationUPiIdRequestBody,
        private val callback: PaymentCallback
    ) :
        Callback<VpaValidationUPiIdResponseBody> {
        override fun onFailure(call: Call<VpaValidationUPiIdResponseBody>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(
            call: Call<VpaValidationUPiIdResponseBody>,
            response: Response<VpaValidationUPiIdResponseBody>
        ) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                val requestJson = Gson().toJson(body)
                AppLogger.logErrorResponseDetails(response, requestJson)
                callback.onError("", null)
            }
        }
    }


    //MerchantInitiation
    fun initMerchant(iApiSuccessCallBack: PaymentCallback, merchantId: String, secretKey: String) {
        // merchantId and secretKey are each wrapped as a text/plain request body, and this request
        // is not logged before it is enqueued, unlike most others here.
        val call = RetrofitClients.getEmiRetrofit()?.create(
            PaymentService::class.java)?.initMerchant(merchantId.toRequestBody("text/plain".toMediaType()),
            secretKey.toRequestBody("text/plain".toMediaType()))
        call?.enqueue(MerchantInitCallback(iApiSuccessCallBack))
    }

    class MerchantInitCallback(
        private val callback: PaymentCallback
    ) :
        Callback<MerchantInitResponse?> {
        /**
         * Here the throwable is declared non-null, so t.message needs no safe call, but a
         * throwable without a message still yields "null".
         */
        override fun onFailure(call: Call<MerchantInitResponse?>, t: Throwable) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t.message.toString(), t)
        }

        override fun onResponse(
            call: Call<MerchantInitResponse?>,
            response: Response<MerchantInitResponse?>
        ) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            // A null body reports an empty message without any error log. A non-null body is
            // logged only after onSuccess has run.
            if(response.body() == null) {
                callback.onError("", null)
            } else {
                AppLogger.logResponseBody(call, Gson().toJson(response.body()))
            }
        }
    }

    /**
     * Targets submitWalletRequest, and the callback follows the same parse-the-error-body fallback
     * as CreditCardCallback.
     */
    fun submitCreditCardFallback(
        creditCardRequest: CreditCardRequest, iApiSuccessCallBack: PaymentCallback
    ) {
        val call = RetrofitClients.getSecurePayRetrofit()?.create(
            PaymentService::class.java)?.submitWalletRequest(creditCardRequest)
        AppLogger.logRequest(call, Gson().toJson(creditCardRequest))
        call?.enqueue(CreditCardFallbackCallback(creditCardRequest, iApiSuccessCallBack))
    }

    class CreditCardFallbackCallback(
        private val request: CreditCardRequest,
        private val callback: PaymentCallback
    ) : Callback<CreditCardResponse> {
        override fun onFailure(call: Call<CreditCardResponse>, t: Throwable?) {
            AppLogger.logRequestFailure(call, t)
            callback.onError(t?.message.toString(), t)
        }

        override fun onResponse(call: Call<CreditCardResponse>, response: Response<CreditCardResponse>) {
            response.body()?.let {
                callback.onSuccess(it)
            }
            if(response.body() == null) {
                val requestJson = Gson().toJson(request)
                AppLogger.logErrorResponse(response, requestJson)
                try {
                    val errorResponse = Gson().fromJson<CreditCardResponse>(
                        response.errorBody()?.string()!!, CreditCardResponse::class.java)
                    callback.onError(errorResponse.errorMessage, null)
                } catch (ex: kotlin.Exception) {
                    callback.onError("Something Went Wrong. Please Try Again.", null)
                }
            }
        }
    }
}
