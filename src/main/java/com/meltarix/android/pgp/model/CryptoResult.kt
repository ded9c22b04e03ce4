package com.meltarix.android.pgp.model

/**
 * Outcome of a PGP operation: [resultCode] is one of the RESULT_ values, [signatureStatus] one of
 * the SIGNATURE_ values.
 */
data class CryptoResult(val resultCode: Int, val signatureStatus: Int = SIGNATURE_NONE) {

    companion object {
        const val RESULT_OK = 1
        const val RESULT_ERROR = 2
        const val RESULT_WRONG_PASSWORD = 8
        const val RESULT_NO_PRIVATE_KEY = 9
        const val RESULT_NO_PUBLIC_KEY = 10
        const val RESULT_INTEGRITY_VIOLATED = 13

        const val SIGNATURE_NONE = 0
        const val SIGNATURE_VERIFIED = 1
        const val SIGNATURE_NO_PUBLIC_KEY = 3
        const val SIGNATURE_KEY_REVOKED = 5
        const val SIGNATURE_KEY_EXPIRED = 6
        const val SIGNATURE_MISMATCH = 7
        const val SIGNATURE_NOT_SIGNING_KEY = 8
    }
}
