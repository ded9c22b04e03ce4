/*
 * Turns top app bar events into fragment actions: opening the drawer, setting the popup state,
 * starting search or account settings, or leaving the one-inbox view. As a FlowCollector, it can
 * be passed straight to a flow's collect, and each emit handles one event on the caller's
 * coroutine.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Mail
import kotlinx.coroutines.flow.FlowCollector

class TopAppBarEventCollector(
    private val fragment: MailListFragment
) : FlowCollector<TopAppBarEvent> {
    override suspend fun emit(event: TopAppBarEvent) {
        // Branches are tested in order, so an inactive fragment ignores every event; event types
        // with no branch are ignored as well.
        when {
            fragment.isFragmentInactive -> return
            event is TopAppBarEvent.Drawer -> {
                fragment.hostActivityApi?.openDrawer(true)
            }

            event is Mail.Filter -> {
                fragment.viewModel._popupState.value = true
            }

            event is Mail.Search -> {
                fragment.mailListModuleAdapter.startSearchActivity(
                    fragment.requireActivity(),
                    fragment.viewModel.accountId
                )
            }

            // The one-inbox flag is always false here, so this choice only leaves the one-inbox
            // view. Nothing happens when the account id has no UUID, and unlike the toolbar
            // collector, the title is not refreshed.
            event is Mail.InboxDropdownSelected -> {
                fragment.viewModel.mailListModuleAdapter.getAccountUuid(fragment.viewModel.accountId)
                    ?.let { accountUuid ->
                        fragment.viewModel.onOneInboxChangedInternal(
                            accountUuid,
                            false,
                            true
                        )
                    }
            }

            event is Mail.CategoryNotificationClicked -> {
                fragment.viewModel.mailListModuleAdapter.startAccountSettings(
                    fragment.requireActivity(),
                    fragment.viewModel.mailListModuleAdapter.getAccountUuid(
                        fragment.viewModel.accountId
                    )
                )
            }
        }
    }
}
