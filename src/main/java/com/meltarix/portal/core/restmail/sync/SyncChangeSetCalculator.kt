/*
 * Splits a page of mail headers from the server into mails to update, mails to insert and local
 * mail ids to delete. It does this for a single IMAP folder, or for a virtual folder whose mails
 * span several real folders. Both suspend entry points look up which header URIs are already
 * stored and which mails were synced before, then hand off to calculateChangeSet in the companion
 * object. The deletion rule in messagesToDelete is shared by both paths and depends only on the
 * etags, the full set of current remote ids and the synced rows.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SyncChangeSet
import com.meltarix.portal.model.Folder
import timber.log.Timber

class SyncChangeSetCalculator(private val mailSyncRepository: MailSyncRepository) {

    /**
     * Calculates delta between incoming [response] and already previously synced mails.
     */
    suspend fun calculateChangeSetForFolder(
        account: MailSyncAccount,
        folder: Folder.ImapFolder,
        lastEtag: String,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: LinkedHashSet<String>
    ): SyncChangeSet {
        val existingMailUris = response.mails.mapTo(ArrayList()) { it.mailURI }
        // The URIs the repository reports as already stored decide, in calculateChangeSet, whether
        // each header is updated or inserted.
        val existingRemoteIdsNextList = mailSyncRepository.getExistingRemoteMailUids(folder, existingMailUris)

        // Rows synced for this account and folder are the only candidates for deletion.
        val syncedMails = mailSyncRepository.mailDao().getSyncedMailIds(account.accountUuid, folder.folderId)

        return calculateChangeSet(
                response.mails,
                existingRemoteIdsNextList,
                lastEtag,
                existingRemoteIds,
                response.etag,
                syncedMails
        )
    }

    suspend fun calculateChangeSetForVirtualFolder(
        folderId: String,
        folder: Folder.VirtualFolder,
        lastEtag: String,
        response: RestMessagesHeadersListResponse,
        existingRemoteIds: Set<String>
    ): Map<String, SyncChangeSet> {
        // Synced rows are read once for the whole virtual folder and reused for every group below.
        val syncedMails = mailSyncRepository.database.get().mailVirtualFolderXRefDao().getSyncedMailIds(folder.folderId)
        val folderToChangeSetMap = mutableMapOf<String, SyncChangeSet>()

        // Headers are grouped by the folder they belong to, so the returned map is keyed by those
        // folder identifiers rather than by the virtual folder id.
        response.mails.groupBy { it.attribute.folderIdentifier }
                .forEach { (nextFolderId, mails) ->
                    val existingMailUris = mails.mapTo(ArrayList()) { it.mailURI }
                    val existingRemoteIdsNextList = mailSyncRepository.database.get().mailVirtualFolderXRefDao()
                            .getExistingMailIdsFor(folder.folderId, existingMailUris)
                    folderToChangeSetMap[nextFolderId] = calculateChangeSet(
                            mails,
                            existingRemoteIdsNextList,
                            lastEtag,
                            existingRemoteIds,
                            response.etag,
                            syncedMails)
                }

        // Union of the delete lists already assigned to the per-folder change sets, so no local id
        // is filed twice.
        val remainingSyncedMailsToDelete = folderToChangeSetMap.values
                .flatMap { it.messagesToDelete }
                .toSet()

        // Every grouped change set got its delete list from these same inputs, so this is
        // non-empty only when the response had no mails. In that case the deletions are filed
        // under folderId, so an empty page with a new etag still removes rows missing from
        // existingRemoteIds.
        val remainingVirtualFolderSyncedMailsToDelete = messagesToDelete(lastEtag, existingRemoteIds, response.etag, syncedMails)
                .filterNot { remainingSyncedMailsToDelete.contains(it) }

        if (remainingVirtualFolderSyncedMailsToDelete.isNotEmpty()) {
            folderToChangeSetMap[folderId] =
                    SyncChangeSet(
                            messagesToUpdate = emptyList(),
                            messagesToInsert = emptyList(),
                            messagesToDelete = remainingVirtualFolderSyncedMailsToDelete
                    )
        }

        return folderToChangeSetMap
    }

    companion object {

        /**
         * Example: response URIs u1 and u2 with existingRemoteIds [u1] gives u1 to update and u2
         * to insert. Deletions come from messagesToDelete and do not depend on responseMails.
         */
        fun calculateChangeSet(
            responseMails: List<RestMessageHeaderResponse>,
            existingRemoteIds: List<String>,
            lastEtag: String,
            allCurrentIds: Set<String>,
            etag: String,
            syncedMails: List<MailIdEntity>
        ): SyncChangeSet {
            val updatedMailIds = arrayListOf<RestMessageHeaderResponse>()
            val newMailIds = arrayListOf<RestMessageHeaderResponse>()

            for (mail in responseMails) {
                if (existingRemoteIds.contains(mail.mailURI)) {
                    updatedMailIds.add(mail)
                } else {
                    newMailIds.add(mail)
                }
            }

            val mailsToDelete = messagesToDelete(lastEtag, allCurrentIds, etag, syncedMails)

            return SyncChangeSet(messagesToUpdate = updatedMailIds, messagesToInsert = newMailIds, messagesToDelete = mailsToDelete)
        }

        /**
         * Returns local row ids, not remote uids. Example: synced uids A, B and one with the
         * K9LOCAL: prefix, allCurrentIds {A}, and a changed etag: only B's id is returned, because
         * rows whose uid has that prefix are always kept.
         */
        fun messagesToDelete(
            lastEtag: String,
            allCurrentIds: Set<String>,
            etag: String,
            syncedMails: List<MailIdEntity>
        ): List<Long> {
            // Nothing to delete when nothing was synced or the etag is unchanged
            if (syncedMails.isNotEmpty() && etag != lastEtag) {
                Timber.d("Sync calculates what to delete." +
                        " syncedMails: ${syncedMails.size}" +
                        " existingRemoteIds: ${allCurrentIds.size}")

                return syncedMails
                        .filter { !allCurrentIds.contains(it.remoteMailUid) }
                        .filterNot { it.remoteMailUid.startsWith("K9LOCAL:") }
                        .map { it.id }
            }

            return emptyList()
        }
    }
}
