/*
 * Mirrors each one-inbox switch state into the toolbar drop-down as ONEINBOX or CLASSIC, then
 * hands the same state back to the view model.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MailListFragment.observeOneInboxSwitch() {
    // With collectLatest, a newer state cancels handling of the previous one if that handling is
    // still suspended.
    viewModel.oneInboxSwitchFlow.collectLatest { state ->
        val title = if (state.oneInboxChosen) TitleDropDownItemType.ONEINBOX else TitleDropDownItemType.CLASSIC
        toolbarViewModel.handleAction(LooksDropDownAppBarViewModel.ToolbarAction.SelectMenuItem(title))
        viewModel.onOneInboxChangedInternal(state.accountUUid, state.oneInboxChosen, state.changedByUser)
    }
}
