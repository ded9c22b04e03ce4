package com.meltarix.portal.android.onlinestorage.search.timeline

class TimelineFragmentLambda31(
    private val fragment: TimelineFragment
) : Function0<Unit>
{
    /**
     * Clearing this flag hides the backup dialog driven by it.
     */
    override fun invoke() {
        fragment.showBackupDialog.value = false
    }
}
