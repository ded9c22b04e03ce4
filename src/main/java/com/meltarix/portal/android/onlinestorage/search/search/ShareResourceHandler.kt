/*
 * Opens sharing for a resource from search, but only when the connection check returns true. A
 * view model flag then chooses between the share settings fragment and the share detail activity.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

class ShareResourceHandler(private val fragment: SearchFragment) : Function1<Resource, Unit> {

    override fun invoke(resource: Resource) {
        val connectionChecker = fragment.connectionChecker
        // When the check returns false, nothing further happens here.
        if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
            if (fragment.searchViewModel.shareV2EnabledState.value) {
                // The fragment is shown through the child fragment manager under its TAG and
                // marked with the SEARCH screen.
                ShareGeneralSettingsFragment.newInstance(resource, FileOpenScreen.SEARCH)
                    .show(fragment.childFragmentManager, ShareGeneralSettingsFragment.TAG)
            } else {
                ShareDetailActivity.startShareDetailActivity(fragment.context, resource)
            }
        }
    }
}
