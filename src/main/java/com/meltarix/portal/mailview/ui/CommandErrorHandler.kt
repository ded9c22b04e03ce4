/*
 * Error callback that only logs a failed command, tagged with the account interface's runtime
 * class name.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import timber.log.Timber

internal class CommandErrorHandler(
    private val accountInterface: AccountInterfaceJava
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error during Command: %s", accountInterface.javaClass.toString())
    }
}
