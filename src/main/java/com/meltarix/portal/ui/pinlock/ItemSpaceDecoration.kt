package com.meltarix.portal.ui.pinlock

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemSpaceDecoration(val horizontalSpaceWidth: Int, val verticalSpaceHeight: Int) :
    RecyclerView.ItemDecoration() {
    val spanCount = 3.toByte() // number of items per row

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spacing 30 and three columns, columns 0, 1, 2 get left 0, 10, 20 and right 20, 10,
        // 0, so items shrink equally and each gap totals 30.
        outRect.left = column * horizontalSpaceWidth / spanCount // spacing * column / spanCount

        // spacing - (column + 1) * spacing / spanCount
        outRect.right = horizontalSpaceWidth - (column + 1) * horizontalSpaceWidth / spanCount

        /* Add top margin, if it's not the first row */
        if (position >= spanCount) {
            outRect.top = verticalSpaceHeight
        }
    }
}
