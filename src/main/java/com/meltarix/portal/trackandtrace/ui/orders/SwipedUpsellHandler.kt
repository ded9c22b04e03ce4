/*
 * Hands the upsell helper the current account, the given mail type and the Orders smart-folder
 * name, plus a launcher that can show the upsell sheet.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.types.FolderType

class SwipedUpsellHandler(
    private val fragment: ShoppingListFragment,
    private val mailType: String
) {
    suspend fun handle() {
        fragment.swipeToUpsellHelper.handleAdsUpsell(
            fragment.currentAccountId,
            mailType,
            FolderType.SmartFolder.Orders.name,
            UpsellSheetLauncher(fragment)
        )
    }
}
