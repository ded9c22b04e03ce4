/*
 * Binds composer attachment rows in a RecyclerView. Each item becomes either a copying placeholder
 * with a spinner, or a row showing the name, a type label with the formatted size, and a thumbnail
 * or type icon. Items reach the ListAdapter through the shared DIFF_CALLBACK. onCreateViewHolder
 * inflates the row and hands the delete callback to the holder, and onBindViewHolder picks the
 * icon and label by matching the content type and the lowercased file extension in a fixed order.
 * An accessibility dismiss action on each row reports the holder's current temporary UUID to
 * onA11yAttachmentDeleteActionClicked.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.mailutils.endsWithAnyOf
import com.meltarix.portal.android.mail.mailutils.lazyResolveAttributeRes
import java.util.Locale
import com.meltarix.portal.android.mail.mailutils.R as Mailutils

/**
 * The callback defaults to a no-op. It receives an attachment's temporary UUID, or an empty string
 * when the holder has none.
 */
class AttachmentRecyclerViewAdapter(
    val onA11yAttachmentDeleteActionClicked: (id: String) -> Unit = {}
) : ListAdapter<ComposeAttachmentRepresentation, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates ComposeAttachmentViewHolder.
        val attachmentViewHolder = holder as ComposeAttachmentViewHolder

        val containerView = attachmentViewHolder.itemView

        (containerView.tag as? Int)?.let {
            // A positive Int kept in the row's tag is applied once as the row's height; a null or
            // non-Int tag skips this block.
            if (it > 0) {
                containerView.layoutParams.height = it
                // Reassigning the params object makes the view request a new layout, which
                // changing the height field alone does not.
                containerView.layoutParams = attachmentViewHolder.itemView.layoutParams

                // Resetting the tag to 0 makes later binds of this view leave its height alone
                // until a new positive value is stored.
                containerView.tag = 0
            }
        }

        val uiModelAttachment = getItem(position)
        val text = attachmentViewHolder.textTextView
        val title = attachmentViewHolder.titleTextView
        val imageView = attachmentViewHolder.imageView
        val thumbnailUri = uiModelAttachment.thumbnailUri
        val attachmentName = uiModelAttachment.name
        val isPlaceholderAttachment = uiModelAttachment.isPlaceHolderAttachment
        val progressBar = attachmentViewHolder.progressBar

        // Placeholder rows show the copying texts and the spinner, then return early, so none of
        // the icon, size, thumbnail or accessibility setup below runs for them.
        if (isPlaceholderAttachment) {
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            // The fixed marker replaces the temporary UUID; an accessibility action set on an
            // earlier bind of this view reads this field only when it is invoked.
            attachmentViewHolder.associatedTemporaryUuid = "placeholder_attachment"
            title.setText(R.string.compose_attachment_copying_title)
            text.setText(R.string.compose_attachment_copying_text)
            return
        }

        progressBar.visibility = View.INVISIBLE
        imageView.visibility = View.VISIBLE
        attachmentViewHolder.associatedTemporaryUuid = uiModelAttachment.temporaryUuid
        title.text = attachmentName

        val context = containerView.context
        // A null content type becomes empty and matches no branch, so the row gets the unknown
        // icon; a null name only fails the extension checks.
        val contentType = uiModelAttachment.contentType.orEmpty()
        val filename = attachmentName.orEmpty()

        @DrawableRes
        var iconId: Int

        @StringRes
        var stringId: Int

        // These delegated theme lookups are each read in only one branch below, so a bind uses
        // just one of the twelve attributes.
        val imageCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileImageDrawable
        )
        val videoCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileVideoDrawable
        )
        val textCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileTextDrawable
        )
        val pdfCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFilePdfDrawable
        )
        val audioCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileAudioDrawable
        )
        val zipCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileZipDrawable
        )
        val calcCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileCalcDrawable
        )
        val pptCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFilePptDrawable
        )
        val htmlCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileHtmlDrawable
        )
        val exeCompose by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileExeDrawable
        )
        val apkAttach by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileApkDrawable
        )
        val unknownAttach by lazyResolveAttributeRes(
            context,
            Mailutils.attr.composeAttachmentFileDefaultDrawable
        )
        // Locale.US makes lowercasing independent of the device language, so a name ending in
        // .DOCX matches .docx on every device.
        val filenameLower = filename.lowercase(Locale.US)
        val textExtensions = arrayOf(
            ".stw", ".sxw", ".sxg",
            ".kwd", ".doc", ".docm", ".dotx", ".dotm", ".docx", ".odt", ".odm", ".ott", ".pages"
        )
        val calcExtensions = arrayOf(
            ".xls", ".xlsx", ".xlam", ".xlsb", ".xltm", ".xlsm",
            ".xltx", ".sxc", ".stc", ".ods", ".ots", ".numbers"
        )
        val pptExtensions = arrayOf(
            ".ppt", ".pptx", ".sldx",
            ".ppsx", ".potx", ".ppam", ".sldm", ".pptm", ".ppsm", ".otp", ".odp", ".sxi", ".sti", ".key"
        )

        // Branches are tried top to bottom and the first match wins, so their order settles
        // overlaps. image/png is an image whatever its name, application/octet-stream with
        // report.docx gets the text icon, and an empty content type falls through to unknown.
        when {
            contentType.startsWith("image") -> {
                iconId = imageCompose
                stringId = Mailutils.string.compose_attachment_file_type_image
            }
            contentType.startsWith("video") -> {
                iconId = videoCompose
                stringId = Mailutils.string.compose_attachment_file_type_video
            }
            (
                contentType.startsWith("text") &&
                    !filenameLower.endsWithAnyOf(
                            *arrayOf(
                                ".html",
                                ".htm",
                                ".chm"
                            )
                )
                ) ||
                (
                    contentType.startsWith("application") &&
                        filenameLower.endsWithAnyOf(*textExtensions)
                    ) -> {
                // Reached for any text type except HTML-like names, or for an application type
                // with a word-processor extension; text/html with page.htm skips this branch and
                // lands in the HTML one.
                iconId = textCompose
                stringId = Mailutils.string.compose_attachment_file_type_text
            }
            // This branch and the later archive, spreadsheet, presentation, executable and APK
            // branches need an application type, so a.pdf sent as text/plain gets the text icon.
            contentType.startsWith("application") &&
                filenameLower.endsWith(".pdf") -> {
                iconId = pdfCompose
                stringId = Mailutils.string.compose_attachment_file_type_pdf
            }
            contentType.startsWith("audio") -> {
                iconId = audioCompose
                stringId = Mailutils.string.compose_attachment_file_type_audio
            }
            contentType.startsWith("application") &&
                filenameLower.endsWithAnyOf(
                    *arrayOf(
                        ".zip",
                        ".7z",
                        ".rar",
                        ".bz",
                        ".bz2"
                    )
                ) -> {
                iconId = zipCompose
                stringId = Mailutils.string.compose_attachment_file_type_zip
            }
            contentType.startsWith("application") &&
                filenameLower.endsWithAnyOf(*calcExtensions) -> {
                iconId = calcCompose
                stringId = Mailutils.string.compose_attachment_file_type_spreadsheet
            }
            contentType.startsWith("application") &&
                filenameLower.endsWithAnyOf(*pptExtensions) -> {
                iconId = pptCompose
                stringId = Mailutils.string.compose_attachment_file_type_ppt
            }
            contentType.startsWith("text") &&
                filenameLower.endsWithAnyOf(
                    *arrayOf(
                        ".html",
                        ".htm",
                        ".chm"
                    )
                ) -> {
                iconId = htmlCompose
                stringId = Mailutils.string.compose_attachment_file_type_html
            }
            contentType.startsWith("application") &&
                filenameLower.endsWithAnyOf(
                    *arrayOf(
                        ".exe",
                        ".dmg",
                        ".ipa"
                    )
                ) -> {
                iconId = exeCompose
                stringId = Mailutils.string.compose_attachment_file_type_exe
            }
            contentType.startsWith("application") &&
                filenameLower.endsWithAnyOf(*arrayOf(".apk")) -> {
                iconId = apkAttach
                stringId = Mailutils.string.compose_attachment_file_type_apk
            }
            else -> {
                // Also reached by application types whose extension is in no list, such as
                // application/json with data.json.
                iconId = unknownAttach
                stringId = Mailutils.string.compose_attachment_file_type_unknown
            }
        }

        val context1 = containerView.context
        val size = uiModelAttachment.size ?: 0L

        val sizeText = Formatter.formatShortFileSize(context1, size)
        // The second line is the localized type label, a comma, then the short human-readable
        // size; a missing size is shown as zero.
        text.text = String.format(
            "%s, %s",
            context1.getString(stringId),
            sizeText
        )

        // With a thumbnail, Glide shows the type icon while loading and if loading fails. The
        // request is made on the application context, so it is not tied to the hosting screen's
        // lifecycle.
        if (thumbnailUri != Uri.EMPTY) {
            Glide.with(containerView.context.applicationContext)
                .load(thumbnailUri)
                .placeholder(iconId)
                .error(iconId)
                .into(imageView)
        } else {
            // Clearing first cancels any thumbnail load still pending from an earlier bind of this
            // recycled view, which could otherwise overwrite the icon.
            Glide.with(containerView.context.applicationContext).clear(imageView)
            imageView.setImageResource(iconId)
        }

        val contentDescription =
            containerView.context.getString(R.string.a11y_delete_attachment, attachmentName)
        val actionTitle =
            containerView.context.getString(R.string.a11y_delete_attachment_action, attachmentName)

        val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS
        containerView.contentDescription = contentDescription
        // Replacing ACTION_DISMISS gives screen readers a delete label. The handler reads
        // associatedTemporaryUuid at invocation, not at bind time, and returns true to mark the
        // action handled.
        ViewCompat.replaceAccessibilityAction(containerView, action, actionTitle) { _, _ ->
            onA11yAttachmentDeleteActionClicked(attachmentViewHolder.associatedTemporaryUuid.orEmpty())
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return ComposeAttachmentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.compose_attachment_row,
                    parent,
                    false
                ),
            onA11yAttachmentDeleteActionClicked
        )
    }
}
