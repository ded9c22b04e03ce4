/*
 * Shows one RecyclerView item per page of the PDF held by a PdfPagesRenderer and supplies page
 * numbers for the fast-scroll bubble. Each view holder renders its page in the given lifecycle
 * scope and keeps the job. onViewRecycled cancels that job so a late render cannot land on a
 * holder reused for another page. Until setPdfToBitmapPages supplies a renderer, the item count is
 * zero.
 */
package com.meltarix.portal.ui.attachment.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider
import com.meltarix.portal.mail.R
import kotlinx.coroutines.launch

class AttachmentPdfAdapter(
    private val viewPagerUserInteractionCallback: ViewPagerUserInteractionCallback,
    private val lifecycleScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {

    internal var pdfToBitmapPages: PdfPagesRenderer? = null

    /**
     * Zero while either the outer or the inner renderer is null, so the list stays empty.
     */
    override fun getItemCount(): Int = pdfToBitmapPages?.renderer?.pageCount ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pdfPageHolder = holder as AttachmentPdfViewHolder
        val renderer = pdfToBitmapPages
        // The holder keeps the rendering job, so onViewRecycled can cancel it before the holder is
        // reused for another page.
        pdfPageHolder.bind(renderer, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.pdf_page_layout, null)
        // The layout is inflated without a parent, so the XML root gets no layout params; these
        // make each page fill its item.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        itemLayout.layoutParams = layoutParams
        return AttachmentPdfViewHolder(itemLayout, viewPagerUserInteractionCallback, lifecycleScope)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val pdfPageHolder = holder as AttachmentPdfViewHolder
        pdfPageHolder.job?.cancel()
    }

    override fun getSectionTitle(position: Int): String {
        // Positions start at zero, so position 0 is titled "1".
        return "${position + 1}"
    }

    /**
     * Only stores the renderer; the list is not refreshed here.
     */
    fun setPdfToBitmapPages(pdfToBitmapPages: PdfPagesRenderer?) {
        this.pdfToBitmapPages = pdfToBitmapPages
    }
}
