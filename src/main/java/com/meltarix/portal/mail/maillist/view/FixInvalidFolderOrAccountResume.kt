/*
 * Calls the model's invalid folder or account repair with 0L and two null arguments.
 */
package com.meltarix.portal.mail.maillist.view

private class FixInvalidFolderOrAccountResume(private val model: MailListFragmentViewModel) {

    suspend operator fun invoke() {
        model.fixInvalidFolderOrAccount(0L, null, null)
    }
}
