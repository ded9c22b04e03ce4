/*
 * Forwards attachment metadata to the module adapter, which opens the smart drive activity in
 * insert mode.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData

internal fun MailViewFragment.saveAttachmentToCloud(contentMetaData: AttachmentSaveToCloudEventData) {
    moduleAdapter.startSmartDriveActivityInInsertMode(this, contentMetaData)
}
