/*
 * Connects the draft sync module to the app's account preferences, network stack, crash reporting
 * and SmartDrive content provider. Each method looks up the account by numeric id in Preferences.
 * When no account matches, the communicator lookup throws, the quota lookups report
 * DigitalStorage.INFINITE and the attachment lookup returns null. Network communicators are built
 * on first request and kept in a map owned by MailCommunicatorProvider, so later calls for the
 * same account reuse that instance.
 */
package com.meltarix.portal.core

import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.cloud.SmartDriveContentProviderHelper
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

class MailDraftSyncModuleAdapter(
    private val context: Context,
    private val preferences: Preferences,
    private val crashManager: CrashManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) : DraftSyncModuleAdapter {

    /**
     * Builds a new mutable list of every stored account's id; it is empty when no accounts exist.
     */
    override fun getAllAccountIds(): ArrayList<Long> = preferences.accounts.mapTo(ArrayList()) {
        it.accountId
    }

    override fun getDraftSyncServiceCommunicator(accountId: Long): DraftSyncServiceNetworkCommunicator {
        // An unknown id throws AccountUnavailableException instead of returning null, so callers
        // must handle that exception.
        val account = preferences.getAccount(accountId) ?: throw AccountUnavailableException()
        val id: AccountId = account.toAccountId()
        val communicators: ConcurrentHashMap<AccountId, DraftSyncServiceNetworkCommunicator> =
            mailCommunicatorProvider.accountsToDraftSyncServiceNetworkCommunicator
        // The cache is keyed by the AccountId derived from the stored account, so repeated calls
        // with the same numeric id hit the same entry.
        var communicator = communicators[id]
        if (communicator == null) {
            // Create and cache one communicator per account
            val networkCommunicator: NetworkCommunicator =
                mailCommunicatorProvider.networkCommunicatorProvider.get().getNetworkCommunicator(id)
            val okHttpClient: OkHttpClient = mailCommunicatorProvider.okHttpClient
            val applicationContext: Context = mailCommunicatorProvider.applicationContext
            // Uses the provider's application context and shared OkHttpClient rather than this
            // adapter's own context.
            communicator = DraftSyncServiceNetworkCommunicator(applicationContext, networkCommunicator, okHttpClient)
            communicators[id] = communicator
        }
        return communicator
    }

    /**
     * Every breadcrumb from this module is filed under the category "draftsync".
     */
    override fun addBreadCrumb(message: String, data: Map<String, String>) {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = message,
                category = "draftsync",
                data = data
            )
        )
    }

    /**
     * If the account, its quota or the free-space value is null, INFINITE is returned, so callers
     * see no limit.
     */
    override fun getFreeSpaceForAccount(accountId: Long): Long =
        preferences.getAccount(accountId)?.mailaccountQuota?.freeSpace?.inBytes ?: DigitalStorage.INFINITE

    override fun getMaxMailSize(accountId: Long): Long =
        preferences.getAccount(accountId)?.mailaccountQuota?.maxMailSizeBytes?.inBytes ?: DigitalStorage.INFINITE

    @Throws(SmartDriveAttachmentException::class)
    override fun requestSmartDriveAttachmentDownloadUri(accountId: Long, uri: String): String? {
        // Returns null for an unknown account; requestMetaInfo may throw the declared
        // SmartDriveAttachmentException, which propagates to the caller.
        return preferences.getAccount(accountId)?.let { account ->
            val smartDriveAttachmentMetaInfo =
                SmartDriveContentProviderHelper.requestMetaInfo(context.contentResolver, account, uri)
            smartDriveAttachmentMetaInfo.downloadUrl
        }
    }
}
