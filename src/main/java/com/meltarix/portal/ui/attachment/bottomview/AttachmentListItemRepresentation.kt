/*
 * Immutable row data for one attachment in a list, combining its ids, file details, possible URIs
 * and the save-to-file icon state.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.net.Uri

data class AttachmentListItemRepresentation(
    val attachmentId: Long,
    val accountId: Long,
    val mailId: Long,
    val fileName: String,
    val fileSize: Long,
    val contentType: String,
    val attachmentUri: String?,
    val temporaryUri: String?,
    val localPathUri: Uri?,
    val saveToFileIconState: SaveToFileIconState
)
