/*
 * Bundles what the drawer composables need: the view model, the host API for drawer control, a
 * lazily created tracker, the pin-lock manager, and two click callbacks, one of which takes a
 * String.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.ui.pinlock.PinLockManager

data class NavigationDrawerParams(
    val viewModel: NavigationDrawerViewModel,
    val hostActivityApi: HostActivityApi,
    val trackerHelper: Lazy<MailModuleTracker>,
    val pinLockManager: PinLockManager,
    val onUpsellPremiumClick: () -> Unit,
    val onMailStorageDetailsClick: (String) -> Unit,
)
