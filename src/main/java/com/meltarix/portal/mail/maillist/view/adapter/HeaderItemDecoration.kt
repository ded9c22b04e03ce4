package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.meltarix.portal.mail.maillist.R
import timber.log.Timber

/**
 * Draws the header of the first visible item pinned on top of the list.
 */
internal class HeaderItemDecoration(val stickyHeaderInterface: StickyHeaderInterface) : RecyclerView.ItemDecoration() {
    /**
     * Horizontal offset applied to every header draw, so the header clears a left window inset.
     */
    var leftWindowInsets: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        val topChildPosition = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        try {
            if (topChildPosition == NO_POSITION) {
                return
            }

            // Draw the current header - our sticky view - at the top
            val headerPosition = stickyHeaderInterface.getHeaderPositionForItem(topChildPosition)
            var currentHeader: View? = null
            if (headerPosition != NO_POSITION) {
                // A fresh header view is inflated and bound on every draw pass.
                currentHeader = LayoutInflater.from(parent.context).inflate(R.layout.mail_list_header_item, parent, false)
                stickyHeaderInterface.bindHeaderData(parent.context, currentHeader, headerPosition)
            }
            // Items with no header position get no sticky header.
            currentHeader ?: return

            // The header has no parent layout, so it must be measured and laid out here before its
            // bottom and height mean anything.
            fixLayoutSize(currentHeader, parent)

            // Determine the next header, as the currently sticky one needs to be moved away
            val contactPoint = currentHeader.bottom
            var childInContact: View? = null

            // Finds the first child that spans the header's bottom edge.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child != null) {
                    if (child.bottom > contactPoint) {
                        if (child.top <= contactPoint) {
                            // This child overlaps our sticky header: it is our candidate
                            childInContact = child
                            break
                        }
                    }
                } else {
                    // Thrown into the catch below, which only logs it, so the frame just skips the
                    // header.
                    throw IndexOutOfBoundsException()
                }
            }

            childInContact ?: return
            val adapterPosition = parent.getChildAdapterPosition(childInContact)
            if (adapterPosition == NO_POSITION) {
                return
            }

            // If the touching child is the next header, the sticky one is pushed up by it.
            // Example: next header top 30, header height 48, drawn at y = -18.
            if (stickyHeaderInterface.isHeader(adapterPosition)) {
                c.save()
                c.translate(0f + leftWindowInsets, (childInContact.top - currentHeader.height).toFloat())
                currentHeader.draw(c)
                c.restore()
            } else {
                c.save()
                c.translate(0f + leftWindowInsets, 0f)
                currentHeader.draw(c)
                c.restore()
            }
        } catch (exception: Exception) {
            //this can occur on rotation, when ex the list adapter has not the correct item count but the layout manager is trying to measure the sticky header
            Timber.v("Error while drawing section header (probably due to rotation): $exception")
        }
    }

    companion object {
        /**
         * Properly measures and layouts the top sticky header.
         * @param view: The sticky header view
         * @param parent: The RecyclerView
         */
        @JvmStatic
        fun fixLayoutSize(view: View, parent: ViewGroup) {
            // Specs for parent (RecyclerView)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // UNSPECIFIED height lets the header take its natural height regardless of the list's
            // height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            // Specs for children (headers)
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
            view.measure(childWidthSpec, childHeightSpec)
            // Laid out at 0,0 so its bottom equals its measured height, which onDrawOver uses as
            // the contact point.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }
}
