// Stand-in for the payment-gateway SDK's data models (SDK not served): only the members the app's code uses.
package com.sabpaisa.gateway.android.sdk.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.io.Serializable

class PayMode(
    var paymodeId: Int?,
    var paymodeName: String?,
    var paymodeDisplayName: String?,
    var performanceFlag: Boolean?,
    var active: Boolean?
)

class Endpoint(var bankId: Int? = null, var bankName: String? = null, var bankLogoUrl: String? = null)

class FeeList(
    var convchargesType: String? = null,
    var gstType: String? = null,
    var endPointchargesTypes: String? = null,
    var convcharges: Double? = null,
    var gst: Double? = null,
    var endPointcharge: Double? = null,
    var isTaxApplicableConvcharges: Boolean = false,
    var isTaxApplicableEndpointcharges: Boolean = false,
    var slabFloor: Double = 0.0,
    var slabCeiling: Double = 0.0
)

/** Checkout details handed to each payment screen; parcelled as its JSON form. */
class PaymentDetailsModel(
    var clientId: String? = null,
    var clientTxnid: String? = null,
    var clientName: String? = null,
    var clientCode: String? = null,
    var amountType: String? = null,
    var clientLogo: String? = null,
    var aes_api_key: String? = null,
    var aes_api_iv: String? = null,
    var payerEmail: String? = null,
    var payerMobNumber: String? = null,
    var payerName: String? = null,
    var requestAmount: Double? = null,
    var donationAmount: Double? = null,
    var activeMapping: ArrayList<ActiveMapping?>? = null,
    var chkoutCancelBtn: Boolean? = null,
    var roundOffFlag: Boolean? = null,
    var isClientLogoFlag: Boolean? = null,
    var isVpaVerify: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<PaymentDetailsModel> {
        override fun createFromParcel(source: Parcel): PaymentDetailsModel =
            Gson().fromJson(source.readString(), PaymentDetailsModel::class.java)
        override fun newArray(size: Int): Array<PaymentDetailsModel?> = arrayOfNulls(size)
    }
}

class CardBean(
    var cardNumber: String?,
    var cardHolderName: String?,
    var cvv: String?,
    var cardType: String?,
    var expMonth: String?,
    var expYY: String?
)

class CreditCardRequest(
    var clientId: Long?,
    var paidAmount: Double,
    var mobileNumber: String?,
    var clientTxnId: String?,
    var clientName: String?,
    var clientCode: String?,
    var payeeAmount: Double?,
    var payeeEmail: String?,
    var payeeMobileNo: String?,
    var amountType: String?,
    var payMode: PayMode?,
    var endPoint: Endpoint?,
    var currentWindowId: String?,
    var deviceFamily: String?,
    var cardBean: CardBean?,
    var iframe: Boolean,
    var donationAmount: Double? = null,
    var deviceInfo: String? = null
) {
    var binUpdateFlag: Boolean = false
    var udf1: String? = null
}

class CreditCardResponse(
    var bankUrl: String? = null,
    var errorMessage: String? = null,
    var mid: String? = null,
    var txnAmount: Double? = null,
    var clientName: String? = null,
    var clientCode: String? = null,
    var clientTxnId: String? = null,
    var sabpaisaTxnId: String? = null,
    var bankName: String? = null,
    var epUrl: String? = null
) {
    var udf1: String? = null
    var udf2: String? = null
    var udf3: String? = null
    var udf4: String? = null
    var udf5: String? = null
    var udf6: String? = null
    var udf7: String? = null
    var udf8: String? = null
    var udf9: String? = null
    var udf10: String? = null
}

class CardBrand(var card_brand_code: String, var logo_url: String?)

class CardBrands(var cardBrands: List<CardBrand> = ArrayList())

class CardTypeModel(
    var cardType: String,
    var cardName: String?,
    var cardCode: String?,
    var cardId: Int,
    var index: Int,
    var imageUrl: String?
)

class DebitCreditCardInfoRequest(var cardBin: String, var binUpdateFlag: Boolean)

class DebitCreditCardInfoResponse(
    var card_Brand: String? = null,
    var card_Brand_Code: String? = null,
    var card_Type_Code: String? = null,
    var detail: String? = null,
    var paymentMode: String? = null,
    var repeatedCard: String? = null
)

class EncryptModel(
    var cardNumber: String? = null,
    var cardHolderName: String? = null,
    var cvv: String? = null,
    var expMonth: String? = null,
    var expYY: String? = null,
    var key: String? = null,
    var iv: String? = null,
    var string: String? = null,
    var encdata: String? = null,
    var clientCode: String? = null,
    var amount: String? = null
)

class EncryptModelResponse(
    var value: String? = null,
    var cardNumber: String? = null,
    var cardHolderName: String? = null,
    var cvv: String? = null,
    var cardType: String? = null,
    var expMonth: String? = null,
    var expYY: String? = null
)

class IntentUpiRequestModel(
    var clientTxnId: String?,
    var txnAmount: String?,
    var payerName: String?,
    var payerEmail: String?,
    var payerMobNumber: String?,
    var mid: String?,
    var clientName: String?,
    var clientCode: String?,
    var sabpaisaTxnId: String?,
    var spTxnId: String?,
    var bankName: String?
) {
    var udf1: String? = null
    var udf2: String? = null
    var udf3: String? = null
    var udf4: String? = null
    var udf5: String? = null
    var udf6: String? = null
    var udf7: String? = null
    var udf8: String? = null
    var udf9: String? = null
    var udf10: String? = null
}

class IntentUPIResponseModel(
    var bhim: String? = null,
    var paytm: String? = null,
    var gpay: String? = null,
    var phonepe: String? = null
)

class VpaValidationUPiIdRequestBody(var vpa: String, var clientCode: String)

class VpaValidationUPiIdResponseBody(var valid: Boolean = false)

class DonationData(var donationName: String, var donationAmount: Double?, var donationDetailsId: Int?)

class MerchantInitResponse
/** The transaction enquiry's request: the order asked about. */
class PaymentStatusModel(var clientTxnId: String? = null)

/** The transaction enquiry's answer: the order's state (SUCCESS once paid). */
class PaymentStatusResponseModel(var clientTxnId: String? = null, var status: String? = null, var amount: String? = null)
class EventApiModelRequestModel
class EventApiModelResponseModel
class ImageVersionModel

/** A transaction's outcome, as the gateway reports it (also filled by Gson from its k=v answer). */
class TransactionResponsesModel(
    var payerName: String? = null,
    var payerEmail: String? = null,
    var payerMobile: String? = null,
    var clientTxnId: String? = null,
    var payerAddress: String? = null,
    var amount: String? = null,
    var clientCode: String? = null,
    var approvalRefNo: String? = null,
    var paidAmount: String? = null,
    var paymentMode: String? = null,
    var bankName: String? = null,
    var status: String? = null,
    var statusCode: String? = null,
    var sabpaisaTxnId: String? = null,
    var sabpaisaMessage: String? = null,
    var transDate: String? = null,
    var bankMessage: String? = null,
    var bankErrorCode: String? = null,
    var sabpaisaErrorCode: String? = null,
    var responseCode: String? = null,
    var udf1: String? = null, var udf2: String? = null, var udf3: String? = null, var udf4: String? = null,
    var udf5: String? = null, var udf6: String? = null, var udf7: String? = null, var udf8: String? = null,
    var udf9: String? = null, var udf10: String? = null, var udf11: String? = null, var udf12: String? = null,
    var udf13: String? = null, var udf14: String? = null, var udf15: String? = null, var udf16: String? = null,
    var udf17: String? = null, var udf18: String? = null, var udf19: String? = null, var udf20: String? = null,
    var challanNumber: String? = null
) : Serializable
