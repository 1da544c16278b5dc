package callbacks

/**
 * Answer of one gateway request: the result, or a message and/or the throwable that stopped it.
 */
interface PaymentCallback<out T> {
    fun onSuccess(result: @UnsafeVariance T)

    fun onError(message: String?, throwable: Throwable?)
}
