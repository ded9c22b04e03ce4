/*
 * Forwards each banner ad, null included, to the fragment, but only while the host activity's
 * current main fragment counts as the mail main fragment.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData

class BannerAdCollector(
    private val fragment: ShoppingListFragment
) {
    suspend fun collect(bannerAd: BannerAdData?) {
        // The cast requires the fragment's activity to be a HostActivityApi and throws otherwise.
        val currentlyIsMainFragment = fragment.mailListModuleAdapter
            .isCurrentFragmentMailMainFragment((fragment.activity as HostActivityApi).getCurrentMainFragment())
        if (!currentlyIsMainFragment) return

        fragment.handleBannerAd(bannerAd)
    }
}
