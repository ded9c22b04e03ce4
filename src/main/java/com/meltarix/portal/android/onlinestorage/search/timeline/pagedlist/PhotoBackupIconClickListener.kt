/*
 * Forwards any click on its view to the photo backup icon listener, ignoring the clicked view.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.View

internal class PhotoBackupIconClickListener(
    private val listener: TimelineSectionWithStatusViewHolder.OnPhotoBackupIconEventListener,
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.onPhotoBackupIconClicked()
    }
}
