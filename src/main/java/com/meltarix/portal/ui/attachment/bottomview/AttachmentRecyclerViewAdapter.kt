/*
 * Shows a mail's attachments in a RecyclerView as one header row giving the count, followed by one
 * row per attachment. submitList puts the shared headerListItem at index 0 of the incoming list,
 * and every position-based method treats row 0 as that header, so attachment rows start at
 * position 1. getItemViewType returns layout ids that onCreateViewHolder inflates and maps to
 * HeaderViewHolder or MailViewAttachmentViewHolder. onBindViewHolder fills an attachment row with
 * name, type label, size and icon, starts a thumbnail download for images, and wires the row's
 * buttons to the holder's click listener. Row identity and change detection come from
 * DIFF_CALLBACK and the stable ids.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.mailutils.R as MailUtilsR
import com.meltarix.portal.android.mail.mailutils.endsWithAnyOf
import com.meltarix.portal.android.mail.mailutils.lazyResolveAttributeRes
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.core.AttachmentRecyclerViewAdapterWrapperImpl
import com.meltarix.portal.mail.R
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import timber.log.Timber
import java.util.Locale

/**
 * Adapter that is responsible for determining the number of attachment items to be displayed and
 * holds a list of them. In addition it creates the views for passing to the
 * [MailViewAttachmentViewHolder]
 */

class AttachmentRecyclerViewAdapter(
    val commandFactory: CommandFactory,
    val clickListener: AttachmentRecyclerViewAdapterWrapperImpl,
    val isSaveToCloudFeatureAvailable: Boolean
) :
    ListAdapter<AttachmentListItemRepresentation, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Stable ids let RecyclerView keep track of rows between updates; the ids here come from
     * getItemId, which is based on the attachment.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The id is derived from the attachment, not the row position, so it follows the item. Row 0
     * is always the header.
     */
    override fun getItemId(position: Int): Long =
        if (position == 0) Long.MIN_VALUE else getItem(position).attachmentId.hashCode().toLong()

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly without a separate mapping.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) {
            R.layout.attachment_list_header
        } else {
            R.layout.attachment_item_view
        }

    /**
     * Holders are reused across positions, so every view, listener and pending thumbnail load of
     * an attachment row is reset here on each bind rather than once in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header's count leaves out the header itself: three attachments become four items
        // after submitList, and the header shows 3.
        if (position == 0) {
            (holder as HeaderViewHolder).numberOfAttachmentsView.text =
                (itemCount - 1).toString()
            return
        }
        val viewHolder = holder as MailViewAttachmentViewHolder
        val attachment = getItem(position)
        viewHolder.apply {
            val context = itemView.context
            // An empty name falls back to a generic label, but the type check below still runs on
            // the empty name, so only rules that need no file suffix can match it.
            fileNameViewTextView.text = if (attachment.fileName.isNotEmpty()) {
                attachment.fileName
            } else {
                context.getString(R.string.unknown_name)
            }

            // Resolved lazily so that only the drawable of the matching file type is looked up
            val imageDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileImageDrawable)
            val videoDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileVideoDrawable)
            val textDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileTextDrawable)
            val pdfDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFilePdfDrawable)
            val audioDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileAudioDrawable)
            val zipDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileZipDrawable)
            val calcDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileCalcDrawable)
            val pptDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFilePptDrawable)
            val htmlDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileHtmlDrawable)
            val exeDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileExeDrawable)
            val apkDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileApkDrawable)
            val defaultDrawable = lazyResolveAttributeRes(context, MailUtilsR.attr.composeAttachmentFileDefaultDrawable)

            val contentType = attachment.contentType
            // Suffixes are matched against a Locale.US lowercase copy, so REPORT.PDF and
            // report.pdf match alike whatever the device locale is.
            val lowerCaseFileName = attachment.fileName.lowercase(Locale.US)
            val isApplication = contentType.startsWith("application")
            // The first matching branch wins, so order matters: a text/csv attachment named
            // data.xls is labeled text, not spreadsheet, because the text branch comes first.
            // Image, video and audio are chosen by content type alone; the other kinds need an
            // application or text type plus a known suffix, and anything unmatched gets the
            // unknown label and the default icon.
            val (typeStringRes, typeDrawableRes) = when {
                contentType.startsWith("image") ->
                    MailUtilsR.string.compose_attachment_file_type_image to imageDrawable.value
                contentType.startsWith("video") ->
                    MailUtilsR.string.compose_attachment_file_type_video to videoDrawable.value
                (contentType.startsWith("text") && !lowerCaseFileName.endsWithAnyOf(".html", ".htm", ".chm")) ||
                    (isApplication && lowerCaseFileName.endsWithAnyOf(
                        ".stw", ".sxw", ".sxg", ".kwd", ".doc", ".docm", ".dotx", ".dotm", ".docx", ".odt", ".odm",
                        ".ott", ".pages"
                    )) ->
                    MailUtilsR.string.compose_attachment_file_type_text to textDrawable.value
                isApplication && lowerCaseFileName.endsWith(".pdf") ->
                    MailUtilsR.string.compose_attachment_file_type_pdf to pdfDrawable.value
                contentType.startsWith("audio") ->
                    MailUtilsR.string.compose_attachment_file_type_audio to audioDrawable.value
                isApplication && lowerCaseFileName.endsWithAnyOf(".zip", ".7z", ".rar", ".bz", ".bz2") ->
                    MailUtilsR.string.compose_attachment_file_type_zip to zipDrawable.value
                isApplication && lowerCaseFileName.endsWithAnyOf(
                    ".xls", ".xlsx", ".xlam", ".xlsb", ".xltm", ".xlsm", ".xltx", ".sxc", ".stc",
                    ".ods", ".ots", ".numbers"
                ) ->
                    MailUtilsR.string.compose_attachment_file_type_spreadsheet to calcDrawable.value
                isApplication && lowerCaseFileName.endsWithAnyOf(
                    ".ppt", ".pptx", ".sldx", ".ppsx", ".potx", ".ppam", ".sldm", ".pptm", ".ppsm",
                    ".otp", ".odp", ".sxi", ".sti", ".key"
                ) ->
                    MailUtilsR.string.compose_attachment_file_type_ppt to pptDrawable.value
                contentType.startsWith("text") && lowerCaseFileName.endsWithAnyOf(".html", ".htm", ".chm") ->
                    MailUtilsR.string.compose_attachment_file_type_html to htmlDrawable.value
                isApplication && lowerCaseFileName.endsWithAnyOf(".exe", ".dmg", ".ipa") ->
                    MailUtilsR.string.compose_attachment_file_type_exe to exeDrawable.value
                isApplication && lowerCaseFileName.endsWithAnyOf(".apk") ->
                    MailUtilsR.string.compose_attachment_file_type_apk to apkDrawable.value
                else ->
                    MailUtilsR.string.compose_attachment_file_type_unknown to defaultDrawable.value
            }

            // A size of 0 is treated as unknown, and then the type label is left out as well;
            // otherwise the text is the type label and the Formatter.formatShortFileSize result
            // joined by a comma.
            fileSizeViewTextView.text = if (attachment.fileSize == 0L) {
                context.getString(R.string.unknown_size)
            } else {
                val size = Formatter.formatShortFileSize(
                    context,
                    attachment.fileSize
                )
                String.format("%s, %s", context.getString(typeStringRes), size)
            }

            // The type icon is set before any thumbnail load, so a recycled row never keeps
            // showing the previous attachment's thumbnail.
            thumbIconImageView.setImageResource(typeDrawableRes)
            Timber.d("tryToLoadImageThumbnail %s", attachment)
            // Disposing the observer from the previous bind stops a late thumbnail result for an
            // earlier attachment from landing on this reused row; this runs for every row,
            // including non-images.
            disposable?.dispose()
            if (attachment.contentType.startsWith("image")) {
                // Only image content types request a thumbnail, at attachmentImageSize for both
                // width and height; a null command means no load, and the type icon remains.
                val download = commandFactory.createDownloadAttachmentThumbnailCommand(
                    attachment.attachmentId, attachment.accountId,
                    attachment.attachmentUri, attachment.mailId, attachmentImageSize,
                    attachmentImageSize
                )
                if (download != null) {
                    disposable?.dispose()
                    // The LambdaObserver is built by hand so it can be kept as the holder's
                    // disposable; the completion and subscription hooks do nothing, and errors are
                    // only logged.
                    val observer = LambdaObserver<Optional<Uri>>(
                        Consumer { optionalUri ->
                            Timber.d("Got download attachment thumbnail result %s", optionalUri.value)
                            // The thumbnail takes the type icon's place; without one the icon stays.
                            optionalUri.value?.let { thumbIconImageView.setImageURI(it) }
                        },
                        Consumer { thr -> Timber.e(thr, "Error with downloadAttachmentThumbnailCommand") },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    download.subscribe(observer)
                    disposable = observer
                }
            }

            // GONE rather than INVISIBLE, so the hidden cloud button takes no space in the row.
            saveToCloudImageButton.visibility = if (isSaveToCloudFeatureAvailable) View.VISIBLE else View.GONE

            // Listeners are replaced on every bind and capture this bind's position and
            // attachment; the position counts the header, so the first attachment reports 1, and a
            // null URI is sent as an empty string.
            saveToCloudImageButton.setOnClickListener {
                attachmentItemClickListener.onSaveToCloudClicked(
                    position,
                    attachment.attachmentId,
                    attachment.fileName,
                    attachment.contentType,
                    attachment.attachmentUri.orEmpty()
                )
            }

            saveToFileImageButton.setOnClickListener {
                attachmentItemClickListener.onSaveToFileClicked(
                    position,
                    attachment.attachmentId
                )
            }

            itemView.setOnClickListener {
                attachmentItemClickListener.onItemClicked(
                    attachment.attachmentId,
                    attachment.accountId,
                    attachment.mailId
                )
            }

            // The icon follows the item's save-to-file state; when that drawable is an
            // AnimatedVectorDrawable it is started on every bind, so a state change that
            // DIFF_CALLBACK reports as new content replays the animation.
            saveToFileImageButton.setImageResource(attachment.saveToFileIconState.iconDrawableRes)
            val animatedVectorDrawable = saveToFileImageButton.drawable as? AnimatedVectorDrawable
            animatedVectorDrawable?.start()
        }
    }

    /**
     * viewType is the layout id from getItemViewType, so the view is inflated before the type is
     * checked; an id that matches neither layout ends in an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        when (viewType) {
            R.layout.attachment_item_view -> {
                return MailViewAttachmentViewHolder(
                    view,
                    commandFactory,
                    clickListener,
                    isSaveToCloudFeatureAvailable
                )
            }

            R.layout.attachment_list_header -> {
                return HeaderViewHolder(view)
            }
        }
        throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * A null or empty list is passed on unchanged, so an empty list shows no header either.
     * Otherwise the header is added at index 0 of the caller's own list, which must therefore
     * support add; a list that already starts with headerListItem, such as one resubmitted, is
     * left as it is so the header is not doubled.
     */
    override fun submitList(updatedList: List<AttachmentListItemRepresentation>?) {
        if (!updatedList.isNullOrEmpty()) {
            // The header is inserted into the passed list itself
            val attachmentsList = if (updatedList.firstOrNull() != headerListItem) {
                @Suppress("UNCHECKED_CAST")
                updatedList as MutableList<AttachmentListItemRepresentation>
            } else {
                null
            }
            attachmentsList?.add(0, headerListItem)
        }
        super.submitList(updatedList)
    }
}
