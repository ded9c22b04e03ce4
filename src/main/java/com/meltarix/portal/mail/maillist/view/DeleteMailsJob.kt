/*
 * Deletes mails by id in the model's current folder type and account, passing the adapter a
 * mutable copy of the ids.
 */
package com.meltarix.portal.mail.maillist.view

internal class DeleteMailsJob(private val model: MailListFragmentViewModel, private val mailIds: Set<Long>) {

    suspend operator fun invoke() {
        model.mailListModuleAdapter.deleteMails(model.folderType, mailIds.toMutableSet(), model.accountId)
    }
}
