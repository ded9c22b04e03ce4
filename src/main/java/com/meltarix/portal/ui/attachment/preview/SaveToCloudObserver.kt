/*
 * Turns each unhandled save-to-cloud event into a launch of the drive activity in insert mode,
 * with the fragment as the caller and the event's credentials, attachment name, id and URI as the
 * arguments.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.Observer

import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.util.viewmodel.Event

class SaveToCloudObserver(private val fragment: AttachmentPreviewFragment) : Observer<Event<AttachmentSaveToCloudEvent>?> {
    override fun onChanged(event: Event<AttachmentSaveToCloudEvent>?) {
        event?.getContentIfNotHandled()?.let {
            SmartDriveActivityHelper.startSmartDriveActivityInInsertMode(
                fragment,
                it.smartDriveCredentials,
                it.attachmentName,
                it.attachmentId,
                it.attachmentUri
            )
        }
    }
}
