/*
 * Runs a DecryptMailCommand through RxCommandExecutor for the PGP module and reports the outcome
 * through callbacks. onSuccess gets the mail id and the body, onError gets a CryptoResult code,
 * and the returned Disposable belongs to the caller.
 */
package com.meltarix.portal.core

import com.meltarix.android.pgp.PgpModule
import com.meltarix.android.pgp.model.CryptoResult
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.ui.pgp.DecryptMailCommand
import io.reactivex.disposables.Disposable
import timber.log.Timber

class MailPgpModulePlugin(private val rxCommandExecutor: RxCommandExecutor) : PgpModule.PgpModulePlugin {

    override fun executeDecryptMail(
        mailId: Long,
        privateKeyPassword: String,
        onSuccess: (Long, String) -> Unit,
        onError: (Int) -> Unit
    ): Disposable {
        return RxCommandExecutor.execute(DecryptMailCommand(mailId, privateKeyPassword),
            { decryptionResult ->
                decryptionResult.cryptoResult?.run {
                    if (this.resultCode == CryptoResult.RESULT_OK)
                        onSuccess(mailId, decryptionResult.sanitizedBodyString ?: "")
                    else
                        onError(this.resultCode)
                }
            },
            { throwable ->
                Timber.e(throwable, "An error occurred during the decryption of the mail")
                // Every thrown error maps to RESULT_ERROR, whatever its type.
                onError(CryptoResult.RESULT_ERROR)
            })
    }
}
