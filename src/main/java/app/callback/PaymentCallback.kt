package app.callback

/** The gateway answer callback for callers that take any result type. */
typealias PaymentCallback = callbacks.PaymentCallback<Any?>
