/*
 * Restores deleted mails by passing the given undoables to the model's undoDeletions, suspending
 * until it finishes.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable

private class UndoDeletionsJob(private val model: MailListFragmentViewModel, private val mailUndoables: List<MailUndoable>) {

    suspend operator fun invoke() {
        model.undoDeletions(mailUndoables)
    }
}
