/*
 * Shows one PDF page in a zoomable PhotoView for a RecyclerView pager. bind cancels any earlier
 * load, renders the page on the given coroutine scope and shows an error icon when no bitmap comes
 * back. It then reports zoom and tap state to the pager callback.
 */
package com.meltarix.portal.ui.attachment.preview

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.getstream.photoview.PhotoView
import com.meltarix.portal.mail.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AttachmentPdfViewHolder(
    view: View,
    private val viewPagerUserInteractionCallback: ViewPagerUserInteractionCallback,
    internal val coroutineScope: CoroutineScope,
) : RecyclerView.ViewHolder(view) {
    private val photoView: PhotoView = view.findViewById<PhotoView>(R.id.pdfPageView).apply {
        // No minimum scale required because the min scale is always 1.
        maximumScale = 7f
    }
    internal var job: Job? = null

    fun bind(pdfPagesRenderer: PdfPagesRenderer?, page: Int) {
        // Cancelling first stops a slow render for a recycled holder's old page from overwriting
        // the new one.
        job?.cancel()
        job = coroutineScope.launch {
            // Hidden while loading so the previous page's image is not shown for this position.
            photoView.visibility = View.INVISIBLE
            val localBitmap: Bitmap? = pdfPagesRenderer?.getBitmapPage(page)

            if (localBitmap != null) {
                photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                photoView.setImageBitmap(localBitmap)
            } else {
                photoView.scaleType = ImageView.ScaleType.CENTER
                photoView.setImageResource(R.drawable.mail_ic_file_error_big)
            }
            photoView.visibility = View.VISIBLE
            // Zero when the renderer or its document is absent, so the scale-down report then
            // passes false.
            val pageCount = pdfPagesRenderer?.renderer?.pageCount ?: 0
            photoView.setOnScaleChangeListener { _, _, _ ->
                if (photoView.scale >= 1.01)
                    viewPagerUserInteractionCallback.onPhotoScaledUp()
                else {
                    viewPagerUserInteractionCallback.onPhotoScaledDown(pageCount > 1)
                }
            }

            photoView.setOnPhotoTapListener { _, _, _ ->
                viewPagerUserInteractionCallback.onPhotoTapped(photoView.scale)
            }

            // Reports the current scale right after binding, without waiting for a scale change.
            if (photoView.scale >= 1.01)
                viewPagerUserInteractionCallback.onPhotoScaledUp()
            else {
                viewPagerUserInteractionCallback.onPhotoScaledDown(pageCount > 1)
            }
        }
    }
}
