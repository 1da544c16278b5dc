package callbacks

/** Told when the user confirms a message dialog. */
fun interface SelectionCallback {
    fun onSelected()
}
