package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity

class TimelineFragmentLambda26(
    private val fragment: TimelineFragment,
) : Function0<Unit>
{
    /**
     * Logs the empty-media action before opening activation, which throws if the fragment is
     * detached.
     */
    override fun invoke() {
        fragment.analyticsHelper.logEmptyMediaUserActionEvent()
        fragment.startActivity(
            PhotoBackupActivationActivity.getIntent(
                fragment.requireActivity(),
                null
            )
        )
    }
}
