package com.meltarix.android.pgp.model

import android.net.Uri

/**
 * An encrypted message: the file that holds it ([uri], null on failure) and a
 * [CryptoResult] result code.
 */
data class EncryptUriResult(val uri: Uri?, val resultCode: Int)
