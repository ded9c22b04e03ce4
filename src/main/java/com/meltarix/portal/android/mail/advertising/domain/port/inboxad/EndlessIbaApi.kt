/*
 * Declares the suspend operations for endless inbox ads: fetching an item, reading a cached or
 * downloaded item while skipping already shown UUIDs, checking the feature and whether a position
 * may show an ad, and recording deletions and clean-ups by UUID, account and folder.
 */
package com.meltarix.portal.android.mail.advertising.domain.port.inboxad

import com.meltarix.portal.android.mail.types.FolderType

interface EndlessIbaApi {
    suspend fun getEndlessItem(accountId: String): Any?

    suspend fun getCachedEndlessIbaItem(accountId: String, folderType: FolderType, alreadyShownUuids: List<String>): Any?

    suspend fun downloadEndlessIba(accountId: String, folderType: FolderType, alreadyShownUuids: List<String>): Any?

    suspend fun isEndlessIbaFeatureEnabled(accountId: String): Any?

    suspend fun shouldAdDisplayAtPosition(accountId: String, folderType: FolderType, adPosition: Int): Any?

    suspend fun markEndlessAdAsDeletedByUuid(uuid: String)

    /**
     * Keyed by account, folder and position, unlike the UUID-based deletion above.
     */
    suspend fun addDeletedPositionForEndlessAd(accountId: String, folderType: FolderType, adPosition: Int)

    suspend fun cleanUpAllEndlessAds()

    suspend fun cleanUpEndlessAdsByAccountAndFolder(accountId: String, folderType: FolderType)
}
