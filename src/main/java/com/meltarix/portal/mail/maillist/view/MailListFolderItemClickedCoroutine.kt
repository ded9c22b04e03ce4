package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

import kotlinx.coroutines.CoroutineScope

/**
 * Selects the virtual folder of the clicked [item] as the current mail list.
 *
 * @param item Clicked virtual folder item whose folder becomes the selected mail list.
 */
internal class MailListFolderItemClickedCoroutine(
    private val model: MailListFragmentViewModel,
    private val item: MailListVirtualFolderItem
) {

    /** Updates the selected mail list to the virtual folder of [item]. */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the item's folderId is used, wrapped in a new VirtualFolder that becomes the
        // selected mail list.
        model.selectedStateRepository.updateMailList(Folder.VirtualFolder(item.folderId))
    }
}
