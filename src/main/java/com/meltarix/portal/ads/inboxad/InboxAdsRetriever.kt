package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.UimInboxAdLoader
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdAccount
import com.meltarix.portal.android.mail.types.FolderType
import dagger.Lazy
import timber.log.Timber

/**
 * Asks the inbox-ad loader for the ads of a folder: for the mail view's smart header ad, and on
 * demand when a folder is shown or refreshed.
 */
class InboxAdsRetriever(
    val uimInboxAdLoader: Lazy<UimInboxAdLoader>,
    private val adDependencyProvider: AdDependencyProvider,
    private val adPlacementManager: AdPlacementManager,
    private val inboxAdManager: InboxAdManager,
    private val inboxAdDao: InboxAdDao,
    private val timeRetriever: TimeRetriever,
) {

    /**
     * A sender address asks for that sender's smart header ad; without one the folder's ads are
     * loaded.
     */
    suspend fun retrieveInboxAdsForFolderType(
        account: InboxAdAccount,
        folderType: FolderType,
        senderEmailAddress: String? = null,
    ) {
        uimInboxAdLoader.get().retrieveInboxAdsForFolderType(
            account = account,
            folderType = folderType,
            isSmartHeaderExperimentOn = senderEmailAddress != null,
            emailHtml = senderEmailAddress,
        )
    }

    /**
     * Loads only for a folder that shows inbox ads or an ad placement. Its expired ads are
     * removed first; the loader's own timeout decides whether the server is asked again.
     */
    suspend fun retrieveInboxAdsOnDemand(account: InboxAdAccount, folderType: FolderType) {
        val isInboxAdFolder = inboxAdManager.isInboxAdAllowed(account.accountId, folderType)
        if (!isInboxAdFolder && !adPlacementManager.isAdPlacementAllowed(folderType, account.uuid)) {
            Timber.d("No inbox ads or ad placement for folder %s", folderType)
            return
        }
        if (isInboxAdFolder) {
            inboxAdDao.deleteExpiredAds(account.uuid, folderType.toFolderName(), timeRetriever.currentTimeMillis)
        }
        uimInboxAdLoader.get().retrieveInboxAdsForFolderType(account, folderType)
    }
}
