/*
 * Opens each selected mail list in the fragment. The view model first swaps the inbox and the
 * general smart folder according to the One Inbox state. The resolved type then sets the orders
 * flag, and the top and bottom bars are shown.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.commons.ui.AppBarDelegate
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.FolderToOpen
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import kotlinx.coroutines.flow.FlowCollector

class SelectedFolderCollector(private val fragment: MainFragment) : FlowCollector<MailList> {
    override suspend fun emit(value: MailList) {
        // Both casts require Folder values, so any other MailList here throws ClassCastException.
        val folder = fragment.viewModel.sanitizeFolderWithSIPAndOneInboxActiveStates(fragment.currentAccountId, value as Folder) as Folder
        val folderType = fragment.viewModel.getFolderType(folder)
        val isOrders = folderType is FolderType.SmartFolder.Orders
        val folderToOpen = FolderToOpen(
            fragment.currentAccountId,
            folder,
            folderType,
            isOrders
        )
        fragment.handleFolderToOpen(folderToOpen)

        (fragment.requireActivity() as? AppBarDelegate)?.showTopAndBottomBars()
    }
}
