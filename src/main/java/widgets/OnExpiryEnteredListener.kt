package widgets

/** Told by the expiry field once a full MM/YY has been typed. */
fun interface OnExpiryEnteredListener {
    fun onExpiryEntered()
}
