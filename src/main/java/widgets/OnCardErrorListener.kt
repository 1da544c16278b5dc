package widgets

/** Told by the card number field when its error clears and when the number changes. */
interface OnCardErrorListener {
    fun onErrorCleared()

    fun onCardNumberChanged(card: String)
}
