package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity

class TimelineFragmentLambda25(
    private val fragment: TimelineFragment,
) : Function0<Unit>
{
    /**
     * The event is logged with the DEFAULT variant before navigating, and requireActivity throws
     * if the fragment is detached.
     */
    override fun invoke() {
        val analyticsHelper = fragment.analyticsHelper
        analyticsHelper.logEmptyViewCtaTapEvent(TimelineEmptyStateVariant.DEFAULT)
        fragment.startActivity(
            PhotoBackupActivationActivity.getIntent(
                fragment.requireActivity(),
                null
            )
        )
    }
}
