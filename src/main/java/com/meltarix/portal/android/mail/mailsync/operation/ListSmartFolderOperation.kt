package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import dagger.Lazy
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.io.IOException

/**
 * Syncs one account's folder list. Virtual folders go to the virtual folder repository and the
 * rest go through the module adapter.
 */
class ListSmartFolderOperation(
    val moduleAdapter: dagger.Lazy<MailSyncModuleAdapter>,
    val communicatorProvider: MailSyncNetworkCommunicatorProvider,
    val virtualFolderRepository: VirtualFolderRepository,
    val specialFolderDetector: SpecialFolderDetector
) {

    suspend fun listFolders(email: String): OperationResult {
        try {
            val moduleAdapterService = moduleAdapter.get()
            val communicator = communicatorProvider.getMailSyncNetworkCommunicator(email)
            val oldEtag = moduleAdapterService.getFoldersEtag(email)
            // This is a conditional request with the stored ETag. A 304 leaves all stored folders
            // as they are.
            val response = communicator.listFolders(oldEtag)
            val rawResponse = response.raw()
            if (!rawResponse.isSuccessful) {
                // 304: folders have not changed since the stored ETag
                return if (rawResponse.code == 304) {
                    OperationResult.SUCCESS()
                } else {
                    OperationResult.FAILED("Didn't get a successful response")
                }
            }

            val foldersResponse = response.body() as FoldersResponse
            // A response without an ETag throws here and ends in RETRY through the generic catch,
            // before anything is written.
            val newEtag = rawResponse.headers["ETag"]!!

            val virtualFolders = foldersResponse.folders.filterTo(ArrayList()) { it.attribute.virtual }
            val nonVirtualFolders = foldersResponse.folders.filterTo(ArrayList()) { !it.attribute.virtual }

            val specialFolders = SpecialFolderDetector.detectSpecialFolders(nonVirtualFolders)
            moduleAdapterService.saveSpecialFolders(specialFolders, email)

            moduleAdapterService.persistNonVirtualFolders(email, nonVirtualFolders)

            persistVirtualFolders(email, virtualFolders)

            // The ETag is saved only after every folder write succeeds. If one throws, the old
            // ETag stays, so the next run gets the full list instead of a 304.
            moduleAdapterService.saveFoldersEtag(email, newEtag)
            moduleAdapterService.refreshSpamSetting(email)

            return OperationResult.SUCCESS()
        } catch (exception: RequestException) {
            val innerException = exception.throwable

            // Network and login failures are retried, and any other cause fails the operation.
            return when (innerException) {
                is IOException, is LoginException -> OperationResult.RETRY(exception = exception)
                else -> OperationResult.FAILED(exception = exception)
            }
        } catch (exception: Exception) {
            Timber.d(exception, "Couldn't refresh all Folders")
            return OperationResult.RETRY(exception = exception)
        }
    }

    suspend fun persistVirtualFolders(email: String, folders: List<Folders>) {
        val virtualFoldersDb = virtualFolderRepository.dao().getVirtualFoldersFlow(email).first()
        val userId = moduleAdapter.get().getAccountId(email)
        val mapFolders = virtualFoldersDb.filterNotNull().associateBy { it.remoteUid }
        val set = folders.map { it.virtualFolderIdentifier }.toSet()

        val foldersResponse: MutableList<VirtualFolderEntity> = mutableListOf()
        // All entities are built before any write. A null identifier or mails link throws here and
        // leaves the virtual folder table unchanged.
        folders.forEachIndexed { index, folders ->
            // Stored state that the server does not send is kept from the stored row.
            val stored = mapFolders[folders.virtualFolderIdentifier]
            foldersResponse.add(VirtualFolderEntity(
                    id = stored?.id ?: 0L,
                    lastSynced = stored?.lastSynced ?: 0L,
                    sortKey = index.toLong(),
                    remoteUid = folders.virtualFolderIdentifier!!,
                    name = folders.attribute.folderName,
                    type = folders.attribute.folderType,
                    totalMailCount = folders.quota.totalMessages,
                    unreadCount = folders.quota.unreadMessages,
                    remoteQuery = folders.links!!.mails!!.href,
                    newMessages = folders.quota.newMessages,
                    newMailsQuery = folders.links?.newMails?.href ?: "",
                    clearNewQuery = folders.links?.clearNew?.href ?: "",
                    accountId = userId,
                    accountUid = email,
                    currentlyRefreshing = stored?.currentlyRefreshing ?: false,
                    lastVisit = stored?.lastVisit ?: 0L,
                    etag = stored?.etag,
                    syncPoint = stored?.syncPoint ?: 0L,
                    xTrinityMailBoxRevision = stored?.xTrinityMailBoxRevision
            ))
        }
        val foldersToInsert = foldersResponse.filter { !mapFolders.containsKey(it.remoteUid) }
        val foldersToUpdate = foldersResponse.filter { mapFolders.containsKey(it.remoteUid) }
        // Stored rows whose remoteUid the server no longer returns are deleted.
        val foldersToDelete = virtualFoldersDb.filter { !set.contains(it.remoteUid) }

        virtualFolderRepository.dao().insertOrUpdateList(foldersToInsert)
        virtualFolderRepository.updateFolders(email, foldersToUpdate)
        virtualFolderRepository.dao().deleteByVirtualFolderId(foldersToDelete.map { it.remoteUid })
    }

}
