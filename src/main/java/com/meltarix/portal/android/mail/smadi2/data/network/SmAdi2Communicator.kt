/*
 * Builds an inbox ads request in two steps: it reads the folder's total message count through the
 * lazily obtained module adapter, then hands that count and the caller's arguments to the
 * adapter's own builder.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.android.mail.types.FolderType

import dagger.Lazy

class SmAdi2Communicator(
    val smadi2NetworkCommunicatorProvider: Lazy<Smadi2NetworkCommunicatorProvider>,
    private val moduleAdapter: Lazy<Smadi2ModuleAdapter>
) {
    @Throws(IllegalArgumentException::class)
    suspend fun buildRequest(
        id: AccountId,
        inboxFolderId: String,
        inboxFolderType: FolderType,
        offlineStateActive: Boolean,
        placementExtensions: String?
    ): GetInboxAdsRequest? {
        // The count is looked up by folder type and the account's uuid, not by inboxFolderId.
        val totalMessageCount = moduleAdapter
            .get()
            .getFolderTotalMessageCount(inboxFolderType, id.uuid)

        // Whatever the adapter returns, null included, is passed back unchanged.
        return moduleAdapter
            .get()
            .buildRequest(id, inboxFolderId, totalMessageCount, offlineStateActive, placementExtensions)
    }
}
