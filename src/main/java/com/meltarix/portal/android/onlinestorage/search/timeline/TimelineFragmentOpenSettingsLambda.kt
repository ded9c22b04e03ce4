package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class TimelineFragmentOpenSettingsLambda(
    private val fragment: TimelineFragment
) : Function0<Unit>
{
    /**
     * requireContext throws if the fragment is no longer attached.
     */
    override fun invoke() {
        AndroidPermissions.openAppSettings(fragment.requireContext())
    }
}
