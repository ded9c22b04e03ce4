/*
 * Decides whether an inbox ad may be placed in a folder. Placement is limited to Sent, Drafts and
 * Outbox, needs the Smadi2X feature flag on, and is blocked for folders in the stored exclusion
 * list.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager
import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.flow.first

class AdPlacementManager(private val smadi2XDataStoreManager: Smadi2XDataStoreManager) {
    private val adPlacementFolders = listOf(
        FolderType.ImapFolder.Sent,
        FolderType.ImapFolder.Drafts,
        FolderType.ImapFolder.Outbox,
    )

    suspend fun isAdPlacementAllowed(folderType: FolderType?): Boolean {
        if (folderType == null) {
            return false
        }

        // first() suspends until the data store flow emits, reading the current value once.
        val isSmadi2XFeatureEnabled = smadi2XDataStoreManager.isSmadi2XFeatureEnabled().first()

        if (!isSmadi2XFeatureEnabled || !adPlacementFolders.contains(folderType)) {
            return false
        }

        val excludedAdPlacementFolders =
            smadi2XDataStoreManager.getExcludedAdPlacementFolders().first()

        // Exclusions are matched by folder name rather than by folder type.
        return !excludedAdPlacementFolders.contains(folderType.toFolderName())
    }

    fun isAdPlacementFolder(folderTypeAsString: String?): Boolean {
        // Matches on each folder's name, so a null argument never matches.
        return adPlacementFolders.map { it.name }.contains(folderTypeAsString)
    }
}
