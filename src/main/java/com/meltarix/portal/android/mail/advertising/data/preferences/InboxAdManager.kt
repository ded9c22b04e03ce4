/*
 * Decides which folder types may show inbox ads for an account. It builds a set of allowed folder
 * types from the per-user advertising config and the ad dependency provider, and isInboxAdAllowed
 * only checks whether a folder type is in that set.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig

class InboxAdManager(
    val remoteConfigsRepository: RemoteConfigsRepository,
    val adDependencyProvider: AdDependencyProvider
) {

    suspend fun isInboxAdAllowed(accountId: AccountId, folderType: FolderType) =
        buildDynamicFoldersSet(accountId).contains(folderType)

    suspend fun buildDynamicFoldersSet(accountId: AccountId): Set<FolderType> {
        val adsConfig = remoteConfigsRepository.getUserConfig(
            accountId.uuid,
            AdvertisingIdentityConfig::class
        )

        val mutableSet = mutableSetOf<FolderType>()

        // Virtual folders and Unknown IMAP folders are in the set whatever the config says.
        mutableSet.addAll(FolderType.VirtualFolder.all)
        mutableSet.add(FolderType.ImapFolder.Unknown)

        val isUnified = accountId.isUnified
        // Custom folders are added only for a single account, never for the unified account, and
        // only when the config enables them.
        if (!isUnified && adsConfig.isAdsInCustomFoldersEnabled) {
            mutableSet.add(FolderType.ImapFolder.Default)
        }

        if (adsConfig.isUnifiedInboxAdsEnabled) {
            mutableSet.add(FolderType.Special.UnifiedInbox)
        }

        // Inbox is added only when one-inbox is not chosen for this account. For example, a single
        // account with both flags off and no one-inbox choice gets the virtual folders, Unknown
        // and Inbox.
        if (!adDependencyProvider.isOneInboxChosen(accountId.databaseId)) {
            mutableSet.add(FolderType.ImapFolder.Inbox)
        }

        return mutableSet.toSet()
    }
}
