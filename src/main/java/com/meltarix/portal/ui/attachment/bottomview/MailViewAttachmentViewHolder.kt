/*
 * Caches the views of one attachment row, looked up once when the holder is created, along with
 * the thumbnail observer and image size that AttachmentRecyclerViewAdapter.onBindViewHolder uses
 * each time it refills the row.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.core.AttachmentRecyclerViewAdapterWrapperImpl
import com.meltarix.portal.mail.R
import io.reactivex.internal.observers.LambdaObserver

/**
 * Viewholder for preview attachments in mailview screen.
 */
class MailViewAttachmentViewHolder(
    view: View,
    val commandFactory: CommandFactory,
    attachmentItemClickListener: AttachmentRecyclerViewAdapterWrapperImpl,
    val isSaveToCloudFeatureAvailable: Boolean
) :
    RecyclerView.ViewHolder(view) {

    val thumbIconImageView: ImageView = view.findViewById(R.id.thumbIconImageView)
    val fileNameViewTextView: TextView = view.findViewById(R.id.fileNameTextView)
    val fileSizeViewTextView: TextView = view.findViewById(R.id.fileSizeTextView)
    val saveToFileImageButton: ImageButton = view.findViewById(R.id.saveToFileImageButton)
    val saveToCloudImageButton: ImageButton = view.findViewById(R.id.saveToCloudImageButton)
    /**
     * The thumbnail observer from the latest bind; the adapter disposes it before starting another
     * load.
     */
    var disposable: LambdaObserver<*>? = null
    val attachmentItemClickListener: AttachmentItemClickListener =
        attachmentItemClickListener
    /**
     * getDimension returns pixels as a float, truncated here; the adapter passes the value as both
     * width and height of the thumbnail request.
     */
    val attachmentImageSize =
        view.resources.getDimension(R.dimen.attachment_preview_image_size).toInt()
}
