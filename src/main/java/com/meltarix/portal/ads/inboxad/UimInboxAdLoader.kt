/*
 * Loads inbox ads for an account's folders, or deletes every stored inbox ad when ads are turned
 * off. retrieveInboxAdsForAllFolders chooses the Inbox, Unknown and virtual folders. Each chosen
 * folder goes through retrieveInboxAdsForFolderType, which checks the config flag, and then
 * through loadInboxAd, which asks AdController and starts a blocking download in
 * InboxAdDownloader. Failures are logged and the account/folder pair is cleared from the
 * downloader's in-progress tracking. Exceptions other than RequestException also go to
 * CrashManager and are rethrown only in debug mode.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.exception.FolderNotAllowedToShowAdsException
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.trackingcrashes.CrashManager

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class UimInboxAdLoader(
    private val mailRepository: MailRepository,
    private val inboxAdDownloader: InboxAdDownloader,
    private val inboxAdDao: InboxAdDao,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val adController: AdController,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val crashManager: CrashManager
) {
    /**
     * The calling thread is blocked while the virtual folders are read through runBlocking, and
     * again by each blocking download.
     */
    fun retrieveInboxAdsForAllFolders(account: Account) {
        val isOneInboxActive = account.isOneInboxActive && account.isOneInboxChosen
        val isWebDeWithThreeWaySpam = account.isWEBDE
                && account.spamSettingMode == SpamSetting.SpamMode.THREE_WAY

        // Inbox folder
        if (!isOneInboxActive) {
            // The Inbox is skipped only when OneInbox is both active and chosen.
            retrieveInboxAdsForFolderType(account, FolderType.ImapFolder.Inbox)
        }

        // Unknown folder for WEB.DE 3-way spam mode
        if (isWebDeWithThreeWaySpam) {
            // The Unknown folder is loaded for WEB.DE accounts in three-way spam mode whatever the
            // OneInbox state, so both Inbox and Unknown can be loaded.
            retrieveInboxAdsForFolderType(account, FolderType.ImapFolder.Unknown)
        }

        // These type strings are later matched against VirtualFolder names, so only folders stored
        // for this account can get ads.
        val typesInDb = runBlocking {
            virtualFolderRepository.getVirtualFolders(account.uuid).map { it.type }
        }

        // Virtual folders
        FolderType.VirtualFolder.getAll()
            .filter { doesFolderSupportAds(it, account, typesInDb) }
            .forEach {
                retrieveInboxAdsForFolderType(account, it)
            }
    }

    private fun doesFolderSupportAds(
        folderType: FolderType.VirtualFolder,
        account: Account,
        typesInDb: List<String>,
    ): Boolean {
        // Undefined smart folders and the Unread filter never get ads
        val exceptTypes = listOf(
            FolderType.SmartFolder.UndefinedSmartFolder,
            FolderType.Filter.Unread
        )
        if (exceptTypes.contains(folderType)) return false

        // ignore Favorites for non OneInbox
        val isOneInbox = account.isOneInboxChosen && account.isOneInboxActive
        // Example: Favorites with OneInbox active but not chosen returns false here.
        if (folderType == FolderType.Filter.Favorites && !isOneInbox) return false
        // A folder type that was not listed in the database for this account returns false.
        return typesInDb.contains(folderType.name)
    }

    @Throws(FolderNotAllowedToShowAdsException::class, RequestException::class, InterruptedException::class)
    fun retrieveInboxAdsForFolderType(
        account: Account, folderType: FolderType, isOnDemandAbTestEnabled: Boolean = false,
        forceSmAdiCall: Boolean = false, isDebug: Boolean = false
    ) {
        // When ads are disabled, both stores are wiped for all accounts, not just this one, and no
        // download is tried.
        if (advertisementConfigBlock.isInboxAdEnabled) loadInboxAd(
            account, folderType,
            isOnDemandAbTestEnabled, forceSmAdiCall, isDebug
        )
        else {
            Timber.d("Inbox ads disabled from CoCos, all inbox ads removed")
            mailRepository.deleteAllInboxAds()
            inboxAdDao.deleteAllMessagesBlocking()
        }
    }

    @Throws(Exception::class, RequestException::class)
    private fun loadInboxAd(
        account: Account,
        folderType: FolderType?,
        isOnDemandAbTestEnabled: Boolean,
        forceSmAdiCall: Boolean = false,
        isDebug: Boolean = false
    ) {
        // The catch blocks run in order. RequestException is only logged and cleared. Every other
        // exception, InterruptedException included, is also reported to CrashManager.
        try {
            if (adController.shouldShowAds()) {
                Timber.d("Request Inbox Ads download for folderType %s $forceSmAdiCall", folderType)
                inboxAdDownloader.downloadInboxAdsBlocking(
                    account,
                    folderType,
                    isOnDemandAbTestEnabled,
                    forceSmAdiCall
                )
            } else {
                Timber.d("No Inbox ad allowed, all inbox ads removed")
                mailRepository.deleteAllInboxAds()
                inboxAdDao.deleteAllMessagesBlocking()
            }
        } catch (re: RequestException) {
            Timber.e(re, "RequestException while loading Inbox Ads")
            inboxAdDownloader.removeFolderTypeFromInProgress(account.uuid to folderType)
        } catch (ex: Exception) {
            Timber.e(ex, "Exception while loading Inbox Ads")
            inboxAdDownloader.removeFolderTypeFromInProgress(account.uuid to folderType)
            crashManager.submitHandledCrash(ex, "Exception while loading Inbox Ads")
            // Outside debug mode the exception is swallowed, so callers such as
            // RenewAdsIfAtLeastOneExpiredForFolderUseCase go on as if the load had worked.
            if (isDebug)
                throw ex
        }
    }
}
