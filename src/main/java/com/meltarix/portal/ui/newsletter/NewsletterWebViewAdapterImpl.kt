/*
 * Implements the adapter through which the newsletter web view module reaches the mail app: it
 * opens compose and message detail screens, switches the web view off for an account, hands out
 * access tokens, resolves a clicked newsletter mail to local message metadata and builds the
 * tracking parameters the module sends. Account-based calls look the account up in preferences by
 * id on every call, and several of them do nothing or return null when it is missing. The metadata
 * lookup checks the local database first and runs a blocking search only on a miss, then reads the
 * database again.
 */
package com.meltarix.portal.ui.newsletter

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.tracking.helper.AndroidOsInfoWrapper
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.helper.Interactions
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.newsletter.MailClickedInfo
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter
import com.meltarix.portal.newsletter.tracking.NewsletterTracker
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.search.SearchRepo
import java.io.IOException

class NewsletterWebViewAdapterImpl(
    private val mailComposeStarter: MailComposeStarter,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailRepository: MailRepository,
    private val searchRepo: SearchRepo,
    private val crashManager: CrashManager,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val payMailManager: PayMailManager,
    private val applicationHelper: ApplicationHelper
) : NewsletterWebViewModuleAdapter {

    override fun startMailCompose(activity: Activity, accountId: Long) {
        mailComposeStarter.startCompose(activity, accountId)
    }

    override fun startMailDetails(activity: Activity, mailUClickedInfo: MailClickedInfo) {
        // Opens the detail view for one message, passing an empty string, null and false for the
        // remaining parameters and a one-element uuid list.
        Interactions.startViewMessage(
            activity,
            mailUClickedInfo.accountId,
            mailUClickedInfo.folderId,
            mailUClickedInfo.messageId,
            "",
            null,
            listOf(mailUClickedInfo.mailUuid),
            false
        )
    }

    override fun userDisableNewsletterWebview(accountId: Long) {
        // An unknown account id makes this a no-op.
        preferences.getAccount(accountId)?.setIsNewsletterWebViewUserEnabled(false)
    }

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        AccountUnavailableException::class,
        IOException::class
    )
    /**
     * forceRefresh chooses between forcing a token refresh for the scope and asking the
     * communicator for a token normally. Nothing is caught here, so the exceptions in the Throws
     * list reach the caller; the annotation declares them for Java callers.
     */
    override fun getAccessToken(accountId: Long, scope: String, forceRefresh: Boolean): String {
        return preferences.getAccount(accountId).let {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(it?.uuid)
            if (forceRefresh) {
                mailCommunicator.forceRefreshTokenForScope(scope)
            } else {
                mailCommunicator.provideAccessToken(scope)
            }
        }
    }

    override fun getNewsletterWebViewUri(accountId: Long): String? =
        preferences.getAccount(accountId)?.newsletterWebViewUri

    private fun getMailsByRemoteUuid(accountId: Long, mailUuid: String): List<MailEntity> {
        // Matching uses the uuid with a relative path prefix, so for uuid "abc" the lookup key is
        // "../../Mail/abc".
        return mailRepository.getMailsByRemoteUuids(accountId, listOf("../../Mail/$mailUuid"))
    }

    @Throws(NoNetworkCommandException::class)
    override suspend fun preloadAndStoreMailMetadata(
        mailUuid: String,
        accountId: Long,
        newsletterTracker: NewsletterTracker
    ): MailClickedInfo? {
        // Declared var because it is replaced after the fallback search.
        var mailUl = getMailsByRemoteUuid(accountId, mailUuid)
        // Only on a local miss are the two tracker events recorded around the blocking search. The
        // database is then queried again, so a mail stored by the search is found. If the search
        // throws, for example the declared no-network exception, the loaded event is not tracked
        // and the exception propagates.
        if (mailUl.isEmpty()) {
            newsletterTracker.trackOnMetadataForMailDetailRequested(accountId)
            searchRepo.searchBlocking(listOf(mailUuid), accountId)
            newsletterTracker.trackOnMetadataForMailDetailLoaded(accountId)

            mailUl = getMailsByRemoteUuid(accountId, mailUuid)
        }

        // When several mails match, the first is used, and no match gives null. The plain uuid
        // passed in is kept, not the prefixed stored value.
        return mailUl.firstOrNull()?.let {
            MailClickedInfo(
                accountId = it.accountId,
                folderId = it.folderId,
                messageId = it.id,
                internalDate = it.internalDate,
                mailUuid = mailUuid
            )
        }
    }

    override fun getTrackingData(
        accountId: Long,
        userAgentIdProvider: UserAgentIdProvider,
        newsletterOriginTracker: NewsletterTracker.OriginTracker
    ): Map<String, String> {
        // Every call builds a new map. The keys b, appbrand, device, version, os, uaid, premium
        // and source are always set. The keys brand, hid, abrand, ahid, country, testgroup and
        // tcstring appear only when their source data exists.
        val data = mutableMapOf<String, String>()
        data["b"] = "mma"
        trackingModulePlugin.defaultTrackingAccountInfo?.let { accountInfo ->
            data["brand"] = accountInfo.brand.brand
            // The country is added only for one specific brand value.
            if (accountInfo.brand.brand == "gmx") {
                data["country"] = accountInfo.brand.country
            }
            data["hid"] = accountInfo.mobsiProfile.hashedAccountId
        }
        trackingModulePlugin.lastUsedAccountInfo?.let { accountInfo ->
            data["abrand"] = accountInfo.brand.brand
            data["ahid"] = accountInfo.mobsiProfile.hashedAccountId
            // An empty test group string is left out instead of being sent as an empty value.
            accountInfo.testgroupsString.takeIf { it.isNotEmpty() }?.also {
                data["testgroup"] = it
            }
        }
        data["appbrand"] = trackingModulePlugin.appInfo.appBrandString
        data["device"] = AndroidOsInfoWrapper.deviceString
        // The value is a fixed version name, a hyphen, then the version code string the helper
        // generates from that same name.
        data["version"] = "7.11.2-${applicationHelper.generateVersionCodeString("7.11.2")}"
        data["os"] = AndroidOsInfoWrapper.sdkInt.toString()
        data["uaid"] = userAgentIdProvider.userAgentId
        // A missing account or an account without a TC string leaves the tcstring key out.
        preferences.getAccount(accountId)?.let { account ->
            account.tcString?.let { data["tcstring"] = it }
        }
        // premium is "1" for a pay mail account and "0" otherwise.
        data["premium"] = payMailManager.run { if (isPayMailAccount(accountId)) "1" else "0" }
        data["source"] = newsletterOriginTracker.getOrigin().value
        return data
    }

    override fun submitExceptionToSentry(throwable: Throwable) {
        // Handled exceptions are reported with a fixed label naming this web view, so its reports
        // can be told apart from others.
        crashManager.submitHandledCrash(throwable, "NewsletterWebView")
    }
}
