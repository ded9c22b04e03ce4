package com.meltarix.portal.android.mail.advertising.data.preferences

import com.meltarix.portal.ads.contract.AdFreeStateProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig

/**
 * Manages the Ad Placement in Mail List,
 * all possible information from the user configurations are evaluated
 * to decide whether ads may be placed in a folder.
 */
class AdPlacementManager(
    private val remoteConfigsRepository: RemoteConfigsRepository,
    private val adFreeStateProvider: AdFreeStateProvider,
) {

    /**
     * Any folder type not listed here is never an ad placement folder.
     */
    private val adPlacementFolders = listOf(
        FolderType.ImapFolder.Sent,
        FolderType.ImapFolder.Drafts,
        FolderType.ImapFolder.Outbox,
        FolderType.Special.UnifiedInbox,
    )

    /**
     * Compute ad placement in mail list from the ad-free state and the
     * user's advertising configuration.
     */
    suspend fun isAdPlacementAllowed(folderType: FolderType?, accountFlow: String): Boolean {
        val remoteConfigs = remoteConfigsRepository.getUserConfig(accountFlow, AdvertisingIdentityConfig::class)
        // Entries are trimmed and blanks dropped, so a whitespace-only entry never excludes a
        // folder; matching is by exact folder name.
        val excludedFolders = remoteConfigs.excludedAdPlacementFolders.map { it.trim() }.filter { it.isNotEmpty() }.toSet()

        // A null folder or the ad-free state always yields false; the unified inbox is refused
        // when unified inbox ads are enabled.
        return folderType != null && !adFreeStateProvider.isAdFree() &&
            (folderType != FolderType.Special.UnifiedInbox || !remoteConfigs.isUnifiedInboxAdsEnabled) &&
            folderType in adPlacementFolders && folderType.toFolderName() !in excludedFolders
    }

    /**
     * Checks whether the folder is one of the ad placement folders; the unified inbox
     * is not one when unified inbox ads are enabled for the account.
     */
    suspend fun isAdPlacementFolder(
        accountName: String,
        folderName: String,
    ): Boolean {
        // Only the unified inbox needs the remote config, so other folders skip that fetch.
        if (folderName == FolderType.Special.UnifiedInbox.toFolderName()) {
            val remoteConfigs = remoteConfigsRepository.getUserConfig(accountName, AdvertisingIdentityConfig::class)
            if (remoteConfigs.isUnifiedInboxAdsEnabled) {
                return false
            }
        }
        return adPlacementFolders.map { it.toFolderName() }.contains(folderName)
    }
}
