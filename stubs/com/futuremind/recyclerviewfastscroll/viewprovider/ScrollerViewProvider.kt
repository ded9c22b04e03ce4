// Stand-in for com.futuremind.recyclerviewfastscroll (see FastScroller).
package com.futuremind.recyclerviewfastscroll.viewprovider

import android.view.View
import android.widget.TextView
import com.futuremind.recyclerviewfastscroll.FastScroller

/** Supplies a FastScroller's handle and bubble views and how they react to grabs and scrolls. */
abstract class ScrollerViewProvider {

    /** The scroller this provider serves; set before any provide call. */
    lateinit var scroller: FastScroller

    private val handleBehavior: ViewBehavior? by lazy { provideHandleBehavior() }
    private val bubbleBehavior: ViewBehavior? by lazy { provideBubbleBehavior() }

    abstract fun provideHandleView(scroller: FastScroller): View

    abstract fun provideBubbleView(scroller: FastScroller): View

    abstract fun provideBubbleTextView(): TextView

    /** Where the bubble sits against the handle along the track, in pixels. */
    abstract fun getBubbleOffset(): Int

    protected abstract fun provideHandleBehavior(): ViewBehavior?

    protected abstract fun provideBubbleBehavior(): ViewBehavior?

    open fun onHandleGrabbed() {
        handleBehavior?.onHandleGrabbed()
        bubbleBehavior?.onHandleGrabbed()
    }

    open fun onHandleReleased() {
        handleBehavior?.onHandleReleased()
        bubbleBehavior?.onHandleReleased()
    }

    open fun onScrollStarted() {
        handleBehavior?.onScrollStarted()
        bubbleBehavior?.onScrollStarted()
    }

    open fun onScrollFinished() {
        handleBehavior?.onScrollFinished()
        bubbleBehavior?.onScrollFinished()
    }
}
