package com.meltarix.portal.android.mail.compose.ui

import com.meltarix.portal.android.mail.compose.ComposeModule

/**
 * Implemented by the activity that shows the attachment sheet: one call for each attachment
 * source, and the account whose brand decides whether the cloud source is offered.
 */
interface AttachmentsBottomSheetDialogListener {
    var composeModulePlugin: ComposeModule.ComposeModulePlugin

    fun getAccountId(): Long

    fun onAttachFromPhoneClick()
    fun onAttachFromGalleryClick()
    fun onAttachFromCloudClick()
    fun onAttachFromScanClick()
}
