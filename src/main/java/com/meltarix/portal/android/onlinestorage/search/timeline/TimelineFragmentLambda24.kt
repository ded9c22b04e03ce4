package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * The request code is passed through unchanged, and only the write permission is requested.
 */
class TimelineFragmentLambda24(
    private val fragment: TimelineFragment,
    private val requestCode: Int,
) : Function0<Unit>
{
    override fun invoke() {
        val permission = AndroidPermissions.writePermission
        fragment.requestPermissions(
            requestCode,
            arrayOf<String>(permission)
        )
    }
}
