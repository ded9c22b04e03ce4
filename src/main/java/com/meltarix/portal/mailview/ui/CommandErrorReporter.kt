/*
 * Error callback that logs a failed command with the runtime class of the account interface; it
 * posts nothing to the UI.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import timber.log.Timber

internal class CommandErrorReporter(
    private val accountInterface: AccountInterfaceJava
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error during Command: %s", accountInterface.javaClass.toString())
    }
}
