/*
 * Contract for deleting an account's mails and undoing such a deletion.
 */
package com.meltarix.portal.ui.maillist

interface DeleteAction {
    fun undoDeletion(accountId: Long, mailsIds: ArrayList<Long>, destinationFolderIds: ArrayList<Long>)

    suspend fun deleteMails(mailsToBeDeleted: Set<Long>, accountId: Long)
}
