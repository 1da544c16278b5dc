package callbacks

import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse

/** Receives the credit/debit choice and card sub type from CardTypeDialog. */
fun interface PaymentCallback2 {
    fun onPaymentResponse(response: DebitCreditCardInfoResponse)
}
