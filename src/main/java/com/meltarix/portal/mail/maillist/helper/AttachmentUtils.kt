/*
 * Turns a stored attachment entity into the data item that the mail list's attachment view shows.
 * On the way it picks a usable MIME type and a display name. The private helpers replace an
 * unknown or generic declared type with one looked up from the file name, and they drop the
 * extension once the format is recognised.
 */
package com.meltarix.portal.mail.maillist.helper

import android.content.Context
import android.webkit.MimeTypeMap
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.android.mimeutils.MimeUtility
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import java.util.Locale

const val CONTENT_TYPE_GENERIC = "*/*"
const val CONTENT_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream"

// Falls back to the type derived from the file extension when the given type is unknown or generic.
private fun getContentType(contentTypeString: String, name: String): String {
    // The lowercased declared type is what gets returned when no fallback applies. The checks
    // below test the original string.
    var contentType = contentTypeString.lowercase(Locale.US)
    if (MimeTypeMap.getSingleton().let { it != null && !it.hasMimeType(contentTypeString) } ||
        contentTypeString.startsWith(CONTENT_TYPE_APPLICATION_OCTET_STREAM) ||
        contentTypeString.startsWith(CONTENT_TYPE_GENERIC)
    ) {
        val typeFromName = MimeUtility.getMimeTypeByExtension(name)
        if (CONTENT_TYPE_APPLICATION_OCTET_STREAM != typeFromName) {
            contentType = typeFromName
        }
    }
    return contentType
}

private fun removeExtension(name: String): String {
    // Cuts at the last dot only, so "a.tar.gz" becomes "a.tar" and ".hidden" becomes an empty
    // string. A name without a dot comes back unchanged.
    val chartPosition = name.lastIndexOf('.')
    return if (chartPosition != -1) {
        name.substring(0, chartPosition)
    } else {
        name
    }
}

fun AttachmentEntity.convertToMailListAttachmentViewDataItem(context: Context): MailListAttachmentView.DataItem {
    // A null name throws instead of producing an item, so callers converting lists must expect
    // this exception.
    val attachmentName = name ?: throw Exception("AttachmentEntity file name should not be null")
    val attachmentContentType = getContentType(contentType, attachmentName)
    val fileTypeInfoRes = FileTypeInfoRes(context, attachmentContentType, attachmentName)
    // The resolved type only chooses the icon and whether the extension is hidden. The item itself
    // carries the entity's original content type.
    return MailListAttachmentView.DataItem(
        fileTypeInfoRes.iconMiniAttrRes,
        id,
        mailId,
        if (fileTypeInfoRes.isKnownFormat) removeExtension(attachmentName) else attachmentName,
        contentType
    )
}
