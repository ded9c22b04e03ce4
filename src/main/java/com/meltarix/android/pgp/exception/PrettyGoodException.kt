package com.meltarix.android.pgp.exception

/**
 * A PGP operation failed: a key could not be read or unlocked (for example a wrong private key
 * password), or the data is no valid OpenPGP data.
 */
class PrettyGoodException(message: String?, cause: Throwable? = null) : Exception(message, cause)
