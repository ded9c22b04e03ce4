/*
 * Fetches an account's mail quota from the server, stores it on the account through the
 * preferences and returns it. refresh takes the account's communicator, runs a quota callable
 * blocking through the mail account info service, and wraps a non-null successful body in
 * MailAccountQuota before saving it. A failed response, an empty body or any exception all yield
 * null.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.network.QuotaCallable
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface
import com.meltarix.portal.network.responses.QuotaResponse

import timber.log.Timber

class MailQuotaRepo(
    val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
) {

    @Suppress("TooGenericExceptionCaught")
    fun refresh(account: Account): MailAccountQuota? {
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.mUuid)
            val quotaCallable = QuotaCallable(mailCommunicator)
            val service = mailCommunicator.services[MailAccountInfoRetrofitRestInterface::class.java]
                ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            val quotaResponseHttpResponse = mailCommunicator.executeNetworkCallableBlocking(
                quotaCallable,
                MailAccountInfoRetrofitRestInterface::class.java,
                service.oAuthScopeProvider,
            )

            if (quotaResponseHttpResponse.isSuccessful) {
                // A successful response with a null body falls through to null and leaves the
                // stored quota unchanged.
                val quotaResponse = quotaResponseHttpResponse.body() as QuotaResponse?
                if (quotaResponse != null) {
                    val mailAccountQuota = MailAccountQuota(quotaResponse)
                    // The account is updated only after a body has been received, so a failed
                    // refresh never overwrites an earlier quota.
                    account.setMailQuota(preferences, mailAccountQuota)
                    return mailAccountQuota
                }
            }
        } catch (e: Exception) {
            // Every Exception lands here, including a missing service, so callers see only a null
            // result, never a thrown error.
            Timber.e(e, "Error getting MailQuota %s", account)
        }
        return null
    }
}
