/*
 * Selects the toolbar dropdown item matching the view model's current type, then refreshes the
 * trailing icons.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel

internal suspend fun ShoppingListFragment.selectToolbarDropDownItem() {
    toolbarViewModel.handleAction(LooksDropDownAppBarViewModel.ToolbarAction.SelectMenuItem(viewModel.getToolbarDropDownItemType()))
    updateTrailingIcons()
}
