// Stand-in for the fast-scroll library com.futuremind.recyclerviewfastscroll, which the registry
// does not serve: a bar beside a RecyclerView whose handle follows the list and, when dragged,
// scrolls it, with a bubble showing the adapter's section title.
package com.futuremind.recyclerviewfastscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider

class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val scrollListener = RecyclerViewScrollListener(this)

    /** The bar scrolls the list vertically; its handle and bubble sit side by side. */
    val isVertical: Boolean = true

    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var viewProvider: ScrollerViewProvider? = null
    private var handle: View? = null
    private var bubble: View? = null
    private var bubbleTextView: TextView? = null
    internal var isHandleGrabbed = false

    init {
        orientation = HORIZONTAL
        clipChildren = false
    }

    fun setViewProvider(provider: ScrollerViewProvider) {
        removeAllViews()
        viewProvider = provider
        provider.scroller = this
        bubble = provider.provideBubbleView(this).also { addView(it) }
        bubbleTextView = provider.provideBubbleTextView()
        handle = provider.provideHandleView(this).also { addView(it) }
        initHandleMovement()
    }

    /**
     * Unlike the library, whose setRecyclerView hides the scroller when the list is empty or
     * cannot scroll, this one never changes the scroller's visibility.
     */
    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun setLinearLayoutManager(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    internal fun provider(): ScrollerViewProvider? = viewProvider

    @SuppressLint("ClickableViewAccessibility")
    private fun initHandleMovement() {
        handle?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (!isHandleGrabbed) {
                        isHandleGrabbed = true
                        viewProvider?.onHandleGrabbed()
                    }
                    val relativePos = relativeTouchPosition(event)
                    setScrollerPosition(relativePos)
                    setRecyclerViewPosition(relativePos)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isHandleGrabbed = false
                    viewProvider?.onHandleReleased()
                    true
                }
                else -> false
            }
        }
    }

    private fun relativeTouchPosition(event: MotionEvent): Float {
        val handleHeight = handle?.height ?: 0
        val location = IntArray(2).also { getLocationOnScreen(it) }
        val track = (height - handleHeight).coerceAtLeast(1)
        return ((event.rawY - location[1] - handleHeight / 2f) / track).coerceIn(0f, 1f)
    }

    private fun setRecyclerViewPosition(relativePos: Float) {
        val list = recyclerView ?: return
        val itemCount = list.adapter?.itemCount ?: 0
        if (itemCount == 0) {
            return
        }
        val position = (relativePos * itemCount).toInt().coerceIn(0, itemCount - 1)
        val manager = layoutManager ?: list.layoutManager as? LinearLayoutManager
        if (manager != null) {
            manager.scrollToPositionWithOffset(position, 0)
        } else {
            list.scrollToPosition(position)
        }
        (list.adapter as? SectionTitleProvider)?.let { bubbleTextView?.text = it.getSectionTitle(position) }
    }

    /** Moves the handle (and the bubble beside it) to the given share of the track, 0 to 1. */
    internal fun setScrollerPosition(relativePos: Float) {
        val handleView = handle ?: return
        handleView.y = relativePos.coerceIn(0f, 1f) * (height - handleView.height)
        bubble?.let { bubbleView ->
            val offset = viewProvider?.getBubbleOffset() ?: 0
            bubbleView.y = (handleView.y + offset).coerceIn(0f, (height - bubbleView.height).coerceAtLeast(0).toFloat())
        }
    }
}
