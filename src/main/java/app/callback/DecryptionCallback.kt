package app.callback

/** Receives the encrypted gateway answer together with the AES key and IV that open it. */
fun interface DecryptionCallback {
    fun decrypt(encData: String, key: String, iv: String)
}
