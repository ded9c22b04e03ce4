/*
 * Applies a starred-state update scoped to one folder for one list of mail ids.
 */
package com.meltarix.portal.android.database.repository

class FolderStarredStateUpdater(private val mailRepository: MailRepository, private val folderUuid: String) :
    (List<Long>) -> Unit {
override fun invoke(mailIds: List<Long>) {
        mailRepository.mailDao.updateMailStarredState(folderUuid, mailIds)
    }
}
