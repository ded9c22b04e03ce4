package com.meltarix.android.pgp

import io.reactivex.disposables.Disposable

/**
 * The PGP library's tie to the mail app: the app hands in a [PgpModulePlugin] for what only the
 * mail side can do.
 */
object PgpModule {

    interface PgpModulePlugin {
        /**
         * Decrypts the stored mail; [onSuccess] gets the mail id and the decrypted body, [onError]
         * a [com.meltarix.android.pgp.model.CryptoResult] result code.
         */
        fun executeDecryptMail(
            mailId: Long,
            privateKeyPassword: String,
            onSuccess: (Long, String) -> Unit,
            onError: (Int) -> Unit
        ): Disposable
    }
}
