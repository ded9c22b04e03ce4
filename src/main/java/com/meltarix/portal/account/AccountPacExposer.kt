/*
 * Runs a mail communicator's blocking requestPacBlocking call for one account uuid on the
 * background dispatcher. Unavailable-account, login and request failures are rewritten as
 * IllegalStateException, so callers only need to handle one failure type for those cases.
 */
package com.meltarix.portal.account

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicatorProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AccountPacExposer(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    suspend fun getAccountData(accountUuid: String) = withContext(backgroundDispatcher) {
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            mailCommunicator.requestPacBlocking()
        } catch (ex: Exception) {
            // The original exception is not kept as a cause, so only the message tells the
            // account-unavailable case apart from the login and request cases. Any other exception
            // is rethrown unchanged.
            when (ex) {
                is AccountUnavailableException -> {
                    throw IllegalStateException("Account not available")
                }
                is LoginException -> {
                    throw IllegalStateException("Account data not available")
                }
                is RequestException -> {
                    throw IllegalStateException("Account data not available")
                }
                else -> throw ex
            }
        }
    }

}
