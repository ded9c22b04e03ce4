/*
 * Moves a folder's stored last-visit date forward to the timestamp of its newest mail. update
 * takes that timestamp from the virtual-folder DAO for virtual folders or from the mail repository
 * for IMAP folders. It then passes any positive value to updateLastVisitDateOfFolder, which reads
 * the stored entity and writes only when the new date is later. As a result, stored dates never
 * move backwards through this class.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.model.Folder

import timber.log.Timber

class FolderLastVisitDateUpdater(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
) {

    suspend fun update(accountId: Long, folder: Folder) {
        // A folder id of zero or below yields 0 without querying any repository, so the update
        // returns early below.
        val timestamp: Long = if (folder.folderId <= 0) {
            0
        } else {
            when (folder) {
                is Folder.VirtualFolder -> {
                    // A null result, for example from a folder with no mails, becomes 0.
                    virtualFolderRepository.dao()
                        .getMostRecentMailTimeStampForFolder(accountId, folder.folderId) ?: 0
                }

                is Folder.ImapFolder -> {
                    mailRepository.getMostRecentMailTimeStampForFolder(folder)
                }
            }
        }

        // A non-positive timestamp means there is nothing to record; for example, an empty virtual
        // folder gives 0 and stops here.
        if (timestamp <= 0) {
            return
        }

        val updated = updateLastVisitDateOfFolder(timestamp, folder)
        if (updated) {
            Timber.d("Update last visit date for selected folder: %s, date: %s", folder, timestamp)
        }
    }

    /**
     * Returns true only when a row was actually written. A missing entity, or a stored date equal
     * to or later than visitDate, gives false; for example, a stored date of 1000 and a visitDate
     * of 1000 returns false.
     */
    suspend fun updateLastVisitDateOfFolder(visitDate: Long, folder: Folder): Boolean {
        when (folder) {
            is Folder.VirtualFolder -> {
                val virtualFolderEntity = virtualFolderRepository.getVirtualFolder(folder)
                    ?: return false

                if (virtualFolderEntity.lastVisit >= visitDate) {
                    return false
                }
                val count = virtualFolderRepository.dao()
                    .updateFolderLastVisitDate(folder.folderId, visitDate)
                return count > 0
            }

            is Folder.ImapFolder -> {
                val mailFolder = folderRepository.getMailFolder(folder)
                    ?: return false

                if (mailFolder.lastVisitDate >= visitDate) {
                    return false
                }
                val count =
                    folderRepository.dao().updateFolderLastVisitDate(folder.folderId, visitDate)
                return count > 0
            }
        }
    }
}
