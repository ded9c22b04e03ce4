/*
 * Replaces the view model's nav items with the given list, but only when the mobile bundle
 * capability is present.
 */
package com.meltarix.portal.ui.hostactivity

import java.util.ArrayList

import kotlinx.coroutines.flow.update

internal class NavItemsUpdater(
    private val model: HostActivityViewModel,
    private val navItems: ArrayList<NavBarItem>,
) {
    suspend fun update() {
        if (model.hasMobileBundleCapabilityUseCase()) {
            // update reruns this transform if _state changes concurrently.
            model._state.update { HostActivityViewModel.withNavItemsPreservingSelection(it, navItems) }
        }
    }
}
