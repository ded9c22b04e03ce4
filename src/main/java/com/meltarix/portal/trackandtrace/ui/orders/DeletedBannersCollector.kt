/*
 * Turns each emitted set of deleted banner tags into an action asking the bottom overlay container
 * to remove its current banner if that banner's tag is in the set.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import kotlinx.coroutines.flow.FlowCollector

class DeletedBannersCollector(
    private val fragment: ShoppingListFragment
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        fragment.bottomOverlayContainerViewModel.handleAction(
            BottomOverlayContainerAction.BannerAction.RemoveCurrentBannerIfItsTagMatches(
                value
            )
        )
    }
}
