/*
 * Describes one mail attachment: its file, owning mail, icon attribute and content type.
 */
package com.meltarix.portal.trackandtrace

internal data class AttachmentRepresentation(
    val id: Long,
    val fileName: String,
    val mailId: Long,
    val iconAttrRes: Int,
    val contentType: String
)
