/*
 * Tracks how much of a bottom-edge view is on screen while the Material hide-on-scroll behavior
 * slides it, and reports that height in pixels through the callback. The height is recomputed
 * after layout, after each slide animation ends, and on each global layout of the tracked child's
 * view tree. It is reported only when it differs from the last reported value. ensureChildTracking
 * keeps the single layout listener on whichever child the behavior last handled, and
 * onDetachedFromLayoutParams removes it.
 */
package com.meltarix.portal.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideViewOnScrollBehavior

/**
 * A bottom-view hide-on-scroll behavior with support for reporting the currently-visible
 * portion of the bottom view.
 */
class HideBottomViewOnScrollBehavior<V : View>(
    private val onVisibleHeightChanged: (Int) -> Unit,
) : HideViewOnScrollBehavior<V>() {
    /**
     * Null until the first emit, so the first computed height, even 0, is always reported.
     */
    private var lastVisibleHeightPx: Int? = null
    /**
     * The child whose observer currently holds globalLayoutListener, or null when none is
     * registered.
     */
    private var trackedChild: V? = null

    /**
     * Held as one instance so the same reference can be removed later.
     */
    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            trackedChild?.let(::emitVisibleHeightIfChanged)
        }

    init {
        // Makes the base class slide the view out past the bottom edge.
        setViewEdge(EDGE_BOTTOM)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int,
    ): Boolean {
        ensureChildTracking(child)
        super.onLayoutChild(parent, child, layoutDirection)
        // Emit the height after super.onLayoutChild, so that
        // that child has been updated based on the view's
        // hidden status.
        emitVisibleHeightIfChanged(child)
        // Returning false lets CoordinatorLayout apply its default layout to the child.
        return false
    }

    override fun slideIn(child: V) {
        ensureChildTracking(child)
        super.slideIn(child)
        // Runs once the animation on child.animate() ends, when translationY has settled.
        child.animate().withEndAction {
            emitVisibleHeightIfChanged(child)
        }
    }

    override fun slideOut(child: V) {
        ensureChildTracking(child)
        super.slideOut(child)
        child.animate().withEndAction {
            emitVisibleHeightIfChanged(child)
        }
    }

    private fun ensureChildTracking(child: V) {
        val previousChild = trackedChild
        // Identity check: repeated calls for the same child change nothing.
        if (previousChild !== child) {
            previousChild?.viewTreeObserver?.let { observer ->
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(globalLayoutListener)
                }
            }
            // Cleared before adding, so if the new observer is not alive, no child is tracked and
            // a later call retries.
            trackedChild = null

            child.viewTreeObserver.let { observer ->
                if (observer.isAlive) {
                    observer.addOnGlobalLayoutListener(globalLayoutListener)
                    trackedChild = child
                }
            }
        }
    }

    override fun onDetachedFromLayoutParams() {
        val previousChild = trackedChild ?: return
        previousChild.viewTreeObserver.let { observer ->
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }
        trackedChild = null
    }

    private fun emitVisibleHeightIfChanged(child: View) {
        val currentHeight =
            if (child.visibility != View.VISIBLE || child.isLaidOut.not()) {
                0
            } else {
                // For example, height 56 with translationY 20 gives 36, and translationY 80 gives
                // -24, which is clamped to 0.
                maxOf((child.height - child.translationY).toInt(), 0)
            }
        if (lastVisibleHeightPx == null || lastVisibleHeightPx != currentHeight) {
            lastVisibleHeightPx = currentHeight
            onVisibleHeightChanged(currentHeight)
        }
    }
}
