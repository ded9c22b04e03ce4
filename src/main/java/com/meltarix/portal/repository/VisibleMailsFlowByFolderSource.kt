/*
 * Chooses the mail query behind a filtered mail list: a favorites-type folder entity reads
 * favorites across its account, while any other or null entity reads the visible mails of the
 * constructor's IMAP folder; both drop repeated equal emissions.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class VisibleMailsFlowByFolderSource(
    private val filterFlags: Set<MailFilter>,
    private val folder: Folder.ImapFolder,
    private val repository: MailListRepository
) {
    // An unknown folder entity falls back to the mails of the given IMAP folder.
    fun folderEntityToMailListFlow(folderEntity: FolderEntity?): Flow<List<MailListEntity>> {
        // All three values are derived from filterFlags on every call and passed in the same order
        // to either query.
        val flagsIsUnreadMails = MailListRepository.getIsUnreadFlags(filterFlags)
        val flagsHasAttachmentsMails = MailListRepository.getHasAttachmentsFlags(filterFlags)
        val flagsIsFavoriteMails = MailListRepository.getIsFavoriteFlags(filterFlags)

        // A null entity fails this check, so here accountId is read from a non-null entity.
        return if (folderEntity?.folderType is FolderType.Filter.Favorites) {
            VisibleMailsFlowByFolderMap(
                repository.mailDao().getFavoritesFolderMailFlow(
                    folderEntity.accountId,
                    flagsIsUnreadMails,
                    flagsHasAttachmentsMails,
                    flagsIsFavoriteMails
                ).distinctUntilChanged()
            )
        } else {
            // Uses the constructor folder's id, not the entity's.
            repository.mailDao().getVisibleMailsByFolderIdFlow(
                folder.folderId,
                flagsIsUnreadMails,
                flagsHasAttachmentsMails,
                flagsIsFavoriteMails
            ).distinctUntilChanged()
        }
    }
}
