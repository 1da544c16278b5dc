package network

import Y7.D_2
import Y7.F_2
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
import x8.d_2
import z8.a_2
import z8.c_2
import z8.e_2
import z8.f_2
import z8.k_2
import z8.l_2
import z8.o_2
import z8.q_2
import z8.u_2
import z8.y_2

interface PaymentApi {

    @k_2("Cache-control: no-cache")
    @o_2("/PayGate/payGateInit?v=1")
    @e_2
    fun initPayment(

        @c_2("encData") encData: String,
        @c_2("clientCode") clientCode: String

    ): d_2<F_2>

    // #### applicable for all payment mode API's start ####
    @k_2("Cache-control: no-cache")
    @o_2("PayGate/REST/upi/upItransaction")
    fun submitUpiTransaction(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>


    @k_2("Cache-control: no-cache")
    @o_2("/PayGate/REST/card/confirmCardTransaction")
    fun confirmCardTransaction(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>


    @k_2("Cache-control: no-cache")
    @o_2("/PayGate/REST/nb/confirmNbTransaction")
    fun confirmNetBankingTransaction(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>


    @k_2("Cache-control: no-cache")
    @o_2("/PayGate/REST/wallet/walletRequest")
    fun submitWalletRequest(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>


    @k_2("Cache-control: no-cache")
    @o_2("/PayGate/REST/cash/confirmCashTransaction")
    fun confirmCashTransaction(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>


    @k_2("Cache-control: no-cache")
    @o_2("PayGate/REST/BQR/confirmBqr")
    fun confirmBqrTransaction(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>


    @k_2("Cache-control: no-cache")
    @o_2("PayGate/rest/intent/confirmintentupi")
    fun confirmIntentUpi(

        @a_2 request: CreditCardRequest

    ): d_2<CreditCardResponse>

    // #### applicable for all payment mode API's end ####

    // #### Additional API's ####

    @k_2("Cache-control: no-cache")
    @o_2("/encrypt")
    fun encryptData(

        @a_2 model: EncryptModel

    ): d_2<EncryptModelResponse>


    @k_2("Cache-control: no-cache")
    @o_2("/decrypt")
    fun decryptData(

        @a_2 model: EncryptModel

    ): d_2<EncryptModelResponse>


    @k_2("Cache-control: no-cache")
    @l_2
    @o_2("/merchant")
    fun initMerchant(

        @q_2("merchantid") merchantId: D_2,
        @q_2("secretkey") secretKey: D_2

    ): d_2<MerchantInitResponse>


    @k_2("Cache-control: no-cache")
    @o_2("/getByBinCode/")
    fun fetchCardBinInfo(

        @a_2 request: DebitCreditCardInfoRequest

    ): d_2<DebitCreditCardInfoResponse>


    @k_2("Cache-control: no-cache")
    @o_2
    fun requestIntentUpi(

        @a_2 request: IntentUpiRequestModel,
        @y_2 url: String

    ): d_2<IntentUPIResponseModel>


    @k_2("Content-Type: application/json")
    @o_2("/SPTxtnEnquiry/getTxnStatusByClientxnId")
    fun getTransactionStatus(

        @a_2 request: PaymentStatusModel

    ): d_2<PaymentStatusResponseModel>


    @k_2("Content-Type: application/json")
    @o_2("VPA_VALIDATION/vpa/validate")
    fun validateVpa(

        @a_2 body: VpaValidationUPiIdRequestBody

    ): d_2<VpaValidationUPiIdResponseBody>


    @k_2("Cache-control: no-cache")
    @o_2("/PayGate/pgActionTrack")
    fun trackPgAction(

        @a_2 request: EventApiModelRequestModel

    ): d_2<EventApiModelResponseModel>


    @f_2("/getCardBrands/")
    @k_2("Cache-control: no-cache")
    fun getCardBrands(): d_2<CardBrands>


    @f_2
    @k_2("Cache-control: no-cache")
    fun fetchImageVersion(@y_2 url: String?): d_2<ImageVersionModel>


    @f_2("/PayGate/getPaymodeDetails")
    @k_2("Cache-control: no-cache")
    fun getPaymodeDetails(@u_2 paymodeParams: Map<String, String>): d_2<PaymentDetailsModel>


    @f_2
    fun fetchFromUrl(@y_2 url: String?): d_2<F_2>
}
