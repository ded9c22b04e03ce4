/*
 * Refreshes mail for the fragment's current account and folder as the Orders smart folder.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.types.FolderType

class ShoppingListFolderRefresh(
    private val fragment: ShoppingListFragment
) {
    suspend fun refresh() {
        // A refresher is requested from the provider on every call and is not stored here.
        fragment.mailRefresherProvider.getRefresher(
            fragment.currentAccountId,
            fragment.folder,
            FolderType.SmartFolder.Orders,
            false,
            false
        ).refresh()
    }
}
