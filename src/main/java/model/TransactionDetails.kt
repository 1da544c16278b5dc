package model

/** Result a UPI app returns: the fields of its "k=v&k=v" response. */
class TransactionDetails(
    private val transactionId: String?,
    private val responseCode: String?,
    private val approvalRefNo: String?,
    private val transactionStatus: Status
) {
    enum class Status { SUCCESS, FAILURE, SUBMITTED }

    fun transactionId(): String? = transactionId

    fun responseCode(): String? = responseCode

    fun approvalRefNo(): String? = approvalRefNo

    fun transactionStatus(): Status = transactionStatus
}
