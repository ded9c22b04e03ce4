package com.meltarix.android.pgp.model

/**
 * A decrypted mail: the result of the decryption and the body, sanitized for display.
 */
data class DecryptionResult(val cryptoResult: CryptoResult?, val sanitizedBodyString: String?)
