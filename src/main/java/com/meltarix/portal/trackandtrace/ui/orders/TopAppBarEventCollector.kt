package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TitleDropDownItemType
import kotlinx.coroutines.flow.FlowCollector

class TopAppBarEventCollector(
    private val fragment: ShoppingListFragment
) : FlowCollector<TopAppBarEvent> {
    override suspend fun emit(value: TopAppBarEvent) {
        // Events arriving while the fragment is inactive are dropped before any action runs.
        if (fragment.isFragmentInactive()) {
            return
        }

        val hostActivityApi = fragment.hostActivityApi

        when (value) {
            is TopAppBarEvent.Drawer -> {
                // With no host activity API the drawer request is skipped.
                hostActivityApi?.openDrawer(true)
            }
            is TopAppBarEvent.Mail.Filter -> {
                fragment.viewModel._popupState.value = true
            }
            is TopAppBarEvent.Mail.Search -> {
                fragment.mailListModuleAdapter.startSearchActivity(
                    fragment.requireActivity(),
                    fragment.viewModel.accountId
                )
            }
            is TopAppBarEvent.Mail.InboxDropdownSelected -> {
                // As in the mail list, a tap on the dropdown itself switches One Inbox off, unlike
                // the menu selection, which passes its item.
                fragment.viewModel.onOneInboxChanged(TitleDropDownItemType.CLASSIC)
            }
            else -> {
                // Not interested in rest of events
            }
        }
    }
}
