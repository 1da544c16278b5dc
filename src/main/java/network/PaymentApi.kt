/*
 * Declares the Retrofit endpoints for gateway initialisation, per-mode transaction confirmation,
 * encryption, card BIN lookup, VPA validation, event tracking, status enquiry and configuration
 * fetches. Each method only describes a request: Retrofit turns it into a Call that the caller
 * must execute or enqueue. The host reached depends on the Retrofit instance that creates the
 * proxy. Paths starting with a slash resolve against that base URL's host root, and the others
 * resolve under its path.
 */
package network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.sabpaisa.gateway.android.sdk.models.CardBrands
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.EventApiModelRequestModel
import com.sabpaisa.gateway.android.sdk.models.EventApiModelResponseModel
import com.sabpaisa.gateway.android.sdk.models.ImageVersionModel
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.MerchantInitResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusModel
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusResponseModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PaymentApi {

    /**
     * Sends encData and clientCode as a form-urlencoded body, with the fixed v=1 query kept on the
     * URL. The reply comes back as a raw ResponseBody, so the caller parses it and must close it.
     */
    @Headers("Cache-control: no-cache")
    @POST("/PayGate/payGateInit?v=1")
    @FormUrlEncoded
    fun initPayment(

        @Field("encData") encData: String,
        @Field("clientCode") clientCode: String

    ): Call<ResponseBody>

    // #### applicable for all payment mode API's start ####
    @Headers("Cache-control: no-cache")
    @POST("PayGate/REST/upi/upItransaction")
    fun submitUpiTransaction(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>


    /**
     * This call and the UPI, net banking, wallet, cash, BQR and intent UPI calls all post
     * CreditCardRequest and read CreditCardResponse, differing only by path. A field added to that
     * model therefore reaches every mode.
     */
    @Headers("Cache-control: no-cache")
    @POST("/PayGate/REST/card/confirmCardTransaction")
    fun confirmCardTransaction(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>


    @Headers("Cache-control: no-cache")
    @POST("/PayGate/REST/nb/confirmNbTransaction")
    fun confirmNetBankingTransaction(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>


    @Headers("Cache-control: no-cache")
    @POST("/PayGate/REST/wallet/walletRequest")
    fun submitWalletRequest(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>


    @Headers("Cache-control: no-cache")
    @POST("/PayGate/REST/cash/confirmCashTransaction")
    fun confirmCashTransaction(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>


    /**
     * This path has no leading slash, so it resolves under the base URL's path instead of at the
     * host root.
     */
    @Headers("Cache-control: no-cache")
    @POST("PayGate/REST/BQR/confirmBqr")
    fun confirmBqrTransaction(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>


    @Headers("Cache-control: no-cache")
    @POST("PayGate/rest/intent/confirmintentupi")
    fun confirmIntentUpi(

        @Body request: CreditCardRequest

    ): Call<CreditCardResponse>

    // #### applicable for all payment mode API's end ####

    // #### Additional API's ####

    @Headers("Cache-control: no-cache")
    @POST("/encrypt")
    fun encryptData(

        @Body model: EncryptModel

    ): Call<EncryptModelResponse>


    /**
     * Takes the same EncryptModel and returns the same EncryptModelResponse as encryptData; only
     * the path selects the direction.
     */
    @Headers("Cache-control: no-cache")
    @POST("/decrypt")
    fun decryptData(

        @Body model: EncryptModel

    ): Call<EncryptModelResponse>


    /**
     * Sent as multipart/form-data. Both parts are prebuilt RequestBody values, so the caller
     * chooses their media type.
     */
    @Headers("Cache-control: no-cache")
    @Multipart
    @POST("/merchant")
    fun initMerchant(

        @Part("merchantid") merchantId: RequestBody,
        @Part("secretkey") secretKey: RequestBody

    ): Call<MerchantInitResponse>


    @Headers("Cache-control: no-cache")
    @POST("/getByBinCode/")
    fun fetchCardBinInfo(

        @Body request: DebitCreditCardInfoRequest

    ): Call<DebitCreditCardInfoResponse>


    /**
     * The annotation has no path, so the url argument supplies the whole target, relative or
     * absolute.
     */
    @Headers("Cache-control: no-cache")
    @POST
    fun requestIntentUpi(

        @Body request: IntentUpiRequestModel,
        @Url url: String

    ): Call<IntentUPIResponseModel>


    /**
     * Sends a JSON Content-Type header instead of the no-cache header used by most calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/SPTxtnEnquiry/getTxnStatusByClientxnId")
    fun getTransactionStatus(

        @Body request: PaymentStatusModel

    ): Call<PaymentStatusResponseModel>


    @Headers("Content-Type: application/json")
    @POST("VPA_VALIDATION/vpa/validate")
    fun validateVpa(

        @Body body: VpaValidationUPiIdRequestBody

    ): Call<VpaValidationUPiIdResponseBody>


    @Headers("Cache-control: no-cache")
    @POST("/PayGate/pgActionTrack")
    fun trackPgAction(

        @Body request: EventApiModelRequestModel

    ): Call<EventApiModelResponseModel>


    @GET("/getCardBrands/")
    @Headers("Cache-control: no-cache")
    fun getCardBrands(): Call<CardBrands>


    @GET
    @Headers("Cache-control: no-cache")
    fun fetchImageVersion(@Url url: String?): Call<ImageVersionModel>


    /**
     * Each map entry becomes one query parameter, e.g. mapOf("a" to "1", "b" to "2") gives
     * ?a=1&b=2.
     */
    @GET("/PayGate/getPaymodeDetails")
    @Headers("Cache-control: no-cache")
    fun getPaymodeDetails(@QueryMap paymodeParams: Map<String, String>): Call<PaymentDetailsModel>


    /**
     * Unlike the other calls it sets no cache header, and it returns the body unparsed, so any
     * content type can be fetched.
     */
    @GET
    fun fetchFromUrl(@Url url: String?): Call<ResponseBody>
}
