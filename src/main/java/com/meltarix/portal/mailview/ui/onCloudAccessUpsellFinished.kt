/*
 * After the upsell ends, saves the given attachment to cloud only if the account now has cloud
 * access; otherwise nothing happens.
 */
package com.meltarix.portal.mailview.ui

internal suspend fun MailViewFragmentViewModel.onCloudAccessUpsellFinished(save: MailViewFragmentViewModel.PendingCloudAttachmentSave) {
    if (moduleAdapter.hasCloudAccess(getAccountIdObject().uuid)) {
        saveToCloud(
            save.attachmentId,
            save.attachmentUri,
            save.attachmentName,
            save.temporaryUri
        )
    }
}
