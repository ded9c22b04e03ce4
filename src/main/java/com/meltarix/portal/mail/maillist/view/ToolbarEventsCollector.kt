/*
 * Handles the user's picks from the title drop-down on the toolbar, switching the mail list into
 * or out of the one-inbox view and then refreshing the app bar title. collect suspends while the
 * flow runs, and collectLatest cancels an unfinished event when a newer one arrives.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot

class ToolbarEventsCollector(private val fragment: MailListFragment) {

    suspend fun collect() {
        fragment.toolbarViewModel.toolbarEvents
            // Events arriving while the fragment is inactive are dropped.
            .filterNot { fragment.isFragmentInactive }
            .collectLatest { event ->
                if (event is LooksDropDownAppBarViewModel.ToolbarEvent.MenuItemSelectedByUserEvent) {
                    // Any item other than ONEINBOX counts as leaving the one-inbox view.
                    val isOneInbox = event.item == TitleDropDownItemType.ONEINBOX
                    // When the account id has no UUID, the event is skipped and the title is left
                    // unchanged.
                    fragment.viewModel.onOneInboxChangedInternal(
                        fragment.viewModel.mailListModuleAdapter.getAccountUuid(fragment.viewModel.accountId)
                            ?: return@collectLatest,
                        isOneInbox,
                        true
                    )
                    fragment.updateTopAppBarTitle()
                }
            }
    }
}
