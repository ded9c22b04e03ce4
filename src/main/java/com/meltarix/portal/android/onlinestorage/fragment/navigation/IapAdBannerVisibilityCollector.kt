/*
 * Each emitted Boolean shows the fragment's ad banner or sets it to GONE so it takes no layout
 * space.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class IapAdBannerVisibilityCollector(
    private val fragment: NavigationDrawerFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(showAdBanner: Boolean) {
        fragment.iapAdBanner.visibility = if (showAdBanner) View.VISIBLE else View.GONE
        // Runs after the visibility change so the spacer is computed against the banner's new
        // state.
        fragment.updateContentBottomSpacer()
    }
}
