/*
 * Holds the data one attachment row in a list shows: ids, file name, size, content type and URIs;
 * the save-to-file icon state defaults to NORMAL.
 */
package com.meltarix.portal.mailview.model

import android.net.Uri

data class MailViewAttachmentListItemRepresentation(

    val attachmentId: Long,

    val accountId: Long,

    val mailId: Long,

    val fileName: String,

    val fileSize: Long,

    val contentType: String,

    val attachmentUri: String?,

    val temporaryUri: String?,

    val localPathUri: Uri?,

    val saveToFileIconState: MailViewSaveToFileIconState = MailViewSaveToFileIconState.NORMAL
)
