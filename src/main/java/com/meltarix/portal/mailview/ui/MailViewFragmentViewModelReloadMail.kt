/*
 * Fetches the current mail again by id, reinitialises it, then reloads attachments.
 */
package com.meltarix.portal.mailview.ui

private suspend fun MailViewFragmentViewModel.reloadMail() {
    moduleAdapter.getMail(currentMail!!.id).also { mail ->
        initMail(mail)
        loadAttachments()
    }
}
