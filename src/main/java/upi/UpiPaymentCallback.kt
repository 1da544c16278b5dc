package upi

import model.TransactionDetails

/** Progress of a payment handed to a UPI app. */
interface UpiPaymentCallback {
    fun onAppLaunched()

    fun onTransactionSuccess(transactionDetails: TransactionDetails)

    fun onTransactionFailed()
}
