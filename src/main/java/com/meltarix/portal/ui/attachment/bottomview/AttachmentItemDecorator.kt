package com.meltarix.portal.ui.attachment.bottomview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the mail view's attachment rows: the first row starts after the start padding, the last
 * keeps the bottom padding below it, and the rows between are the item padding apart.
 */
class AttachmentItemDecorator(
    context: Context,
    private val startPadding: Int,
    private val bottomPadding: Int,
    private val itemPadding: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) startPadding else itemPadding
        outRect.bottom = if (position == state.itemCount - 1) bottomPadding else 0
    }
}
