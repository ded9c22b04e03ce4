package com.meltarix.portal.android.onlinestorage.search.search

import android.view.View
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * [View.OnClickListener] to request the write permission with the given request code.
 */
class RequestWritePermissionClickListener(
    private val fragment: SearchFragment,
    private val requestCode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Asks for the write permission only; the request code matches the answer to this click.
        fragment.requestPermissions(
            requestCode,
            arrayOf(
                AndroidPermissions.writePermission
            )
        )
    }
}
