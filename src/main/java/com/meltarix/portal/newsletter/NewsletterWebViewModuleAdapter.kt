/*
 * Defines what the host app supplies to the newsletter web view: access tokens, the page address,
 * tracking parameters, navigation to compose and mail details, mail metadata lookup, error
 * reporting and opting out. preloadAndStoreMailMetadata returns the MailClickedInfo type that
 * startMailDetails accepts.
 */
package com.meltarix.portal.newsletter

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import java.io.IOException

interface NewsletterWebViewModuleAdapter {

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        AccountUnavailableException::class,
        IOException::class
    )
    /**
     * AuthInterface passes scopes joined by single spaces and keeps only the word after the first
     * space of the result. A null or empty result is rejected to the web page.
     */
    fun getAccessToken(accountId: Long, scope: String, forceRefresh: Boolean): String?

    fun getNewsletterWebViewUri(accountId: Long): String

    fun getTrackingData(
        accountId: Long,
        userAgentIdProvider: UserAgentIdProvider,
        newsletterOriginTracker: NewsletterTracker.OriginTracker
    ): Map<String, String>

    fun startMailCompose(activity: Activity, accountId: Long)

    fun startMailDetails(activity: Activity, mailClicked: MailClickedInfo)

    /**
     * Suspending, so callers need a coroutine; it is declared to throw NoNetworkCommandException,
     * which callers must handle.
     */
    @Throws(NoNetworkCommandException::class)
    suspend fun preloadAndStoreMailMetadata(
        mailUuid: String,
        accountId: Long,
        newsletterTracker: NewsletterTracker
    ): MailClickedInfo?

    fun submitExceptionToSentry(throwable: Throwable)

    fun userDisableNewsletterWebview(accountId: Long)
}
