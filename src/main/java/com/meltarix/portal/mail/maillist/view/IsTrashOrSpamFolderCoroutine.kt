package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

import kotlinx.coroutines.CoroutineScope

internal class IsTrashOrSpamFolderCoroutine(private val model: MailListFragmentViewModel) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val folder = model.mailList
        val mailListModuleAdapter = model.mailListModuleAdapter
        // Anything that is not a Folder, including null, gives false; trash is checked only when
        // spam is false.
        return (folder as? Folder)?.let {
            if (mailListModuleAdapter.isSpamFolder(it)) {
                true
            } else {
                mailListModuleAdapter.isTrashFolder(it)
            }
        } ?: false
    }
}
