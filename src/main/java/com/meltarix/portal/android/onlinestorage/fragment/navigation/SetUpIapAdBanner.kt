package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.core.os.bundleOf

import com.meltarix.portal.android.inapppurchase.ui.AdBannerFragment
import com.meltarix.portal.android.onlinestorage.module.R

internal fun setUpIapAdBanner(fragment: NavigationDrawerFragment) {

    // replace keeps one banner in the container on repeat calls; commitAllowingStateLoss won't
    // throw after state is saved, though the change may then be lost.
    fragment.childFragmentManager.beginTransaction().replace(
        R.id.iap_ad_banner,
        AdBannerFragment().apply {
            arguments = bundleOf(
                "icon_res_id" to R.drawable.cloud_iap_banner_icon,
                "title" to fragment.resources.getString(R.string.cloud_iap_banner_title),
                "detail" to fragment.resources.getString(R.string.cloud_iap_banner_detail),
                "clickable_footer" to fragment.resources.getString(R.string.cloud_iap_banner_footer)
            )
        },
        "AdBannerFragment"
    ).commitAllowingStateLoss()

    fragment.setIapAdBannerVisibility()
}
