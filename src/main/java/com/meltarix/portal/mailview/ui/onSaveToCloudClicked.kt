/*
 * Saves the attachment to cloud at once when the account has access; otherwise stores the request
 * as pending and emits the cloud-access upsell intent.
 */
package com.meltarix.portal.mailview.ui

internal suspend fun MailViewFragmentViewModel.onSaveToCloudClicked(save: MailViewFragmentViewModel.PendingCloudAttachmentSave) {
    if (moduleAdapter.hasCloudAccess(getAccountIdObject().uuid)) {
        saveToCloud(
            save.attachmentId,
            save.attachmentUri,
            save.attachmentName,
            save.temporaryUri
        )
    } else {
        pendingCloudAttachmentSave = save
        launchAustriaLevyExitUpsell.emit(moduleAdapter.getCloudAccessUpsellIntent())
    }
}
