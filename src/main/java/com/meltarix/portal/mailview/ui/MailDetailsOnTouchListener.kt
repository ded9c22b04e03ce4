/*
 * Tells taps apart from drags on the mail details view. It shares the forceViewToHandleTouchEvent
 * flag with the MessageScrollView. DOWN records the start point, and a MOVE beyond 24 dp sets the
 * flag. UP then clears the flag, or clears an active text selection, or performs a click. CANCEL
 * only resets the flag.
 */
package com.meltarix.portal.mailview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.android.lib.util.DeviceUtils
import kotlin.math.sqrt

/**
 * A touch listener to handle outside parent scroll touch events based on a selection from a child.
 */
internal class MailDetailsOnTouchListener(context: Context, private val scrollView: MessageScrollView) : View.OnTouchListener {
    private val allowedMovePixels = DeviceUtils.dpToPx(context, 24f)
    /**
     * This point is reused and reset on each DOWN; a MOVE with no prior DOWN is measured from
     * (0,0).
     */
    private val initialPoint = PointF()

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("ReturnCount")
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val dx = x - initialPoint.x
                val dy = y - initialPoint.y
                // For example, a start at (100,100) and a move to (130,140) give dx 30 and dy 40,
                // so the distance is 50 px.
                val distanceTo = sqrt(dx * dx + dy * dy)
                if (distanceTo > allowedMovePixels) {
                    scrollView.forceViewToHandleTouchEvent = true
                    // Only moves past the threshold are consumed; smaller moves fall through to
                    // return false.
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // An UP that ends a drag is not treated as a click.
                if (scrollView.forceViewToHandleTouchEvent) {
                    scrollView.forceViewToHandleTouchEvent = false
                    return false
                }

                val selectionTextChild = if (v != null) firstTextViewWithTextSelection(v) else null
                // A tap while text is selected drops that selection by clearing focus instead of
                // clicking.
                if (selectionTextChild != null) {
                    selectionTextChild.clearFocus()
                } else {
                    v?.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                scrollView.forceViewToHandleTouchEvent = false
            }
            MotionEvent.ACTION_DOWN -> {
                initialPoint.set(ev.x, ev.y)
                // Consuming DOWN keeps this gesture's MOVE and UP events coming to the listener.
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * A depth-first search in child order returns the first TextView that has a selection, or
         * null for other views.
         */
        private fun firstTextViewWithTextSelection(view: View?): TextView? {
            return when (view) {
                is TextView -> if (view.hasSelection()) view else null
                is ViewGroup -> {
                    for (i in 0 until view.childCount) {
                        val emailWebView = firstTextViewWithTextSelection(view.getChildAt(i))
                        if (emailWebView != null) {
                            return emailWebView
                        }
                    }
                    null
                }
                else -> null
            }
        }
    }
}
