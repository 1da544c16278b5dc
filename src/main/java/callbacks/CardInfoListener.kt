package callbacks

import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse

/** Receives the card type the payer picked by hand. */
interface CardInfoListener {
    fun onCardInfoSelected(info: DebitCreditCardInfoResponse)
}
