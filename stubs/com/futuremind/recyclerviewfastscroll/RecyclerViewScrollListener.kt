// Stand-in for com.futuremind.recyclerviewfastscroll (see FastScroller).
package com.futuremind.recyclerviewfastscroll

import androidx.recyclerview.widget.RecyclerView

/** Keeps the scroller's handle where the list is, and tells the listeners of each scroll. */
class RecyclerViewScrollListener(private val scroller: FastScroller) : RecyclerView.OnScrollListener() {

    val listeners: MutableList<ScrollerListener> = mutableListOf()

    interface ScrollerListener {
        fun onScroll()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> scroller.provider()?.onScrollStarted()
            RecyclerView.SCROLL_STATE_IDLE -> scroller.provider()?.onScrollFinished()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!scroller.isHandleGrabbed) {
            val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            if (range > 0) {
                scroller.setScrollerPosition(recyclerView.computeVerticalScrollOffset().toFloat() / range)
            }
        }
        // Listeners learn only that a scroll happened, while the library's
        // ScrollerListener.onScroll also receives the handle's relative position.
        listeners.forEach { it.onScroll() }
    }
}
