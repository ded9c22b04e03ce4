/*
 * Keeps a scrolling view's bottom padding equal to its first-seen bottom padding plus the visible
 * bottom of an app bar found by ID. Both the dependent-view callback and the layout pass call one
 * helper, which sets padding only when that sum differs from the current value.
 */
package com.meltarix.portal.ui

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.max

/**
 * Extends the bottom padding of a scrolling view by the current bottom of the [AppBarLayout]
 * with the given ID.
 */
class AppBarResizingBehavior(private val appBarLayoutId: Int) :
    AppBarLayout.ScrollingViewBehavior() {

    /**
     * Recorded on the first update and never again, so padding added by this behavior is not
     * counted into the base later.
     */
    private var baseBottomPaddingPx: Int? = null

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        super.onDependentViewChanged(parent, child, dependency)
        // Passes on whether padding changed, telling the coordinator whether the child changed.
        return if (updateBottomPadding(parent, child)) true else false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        super.onLayoutChild(parent, child, layoutDirection)
        updateBottomPadding(parent, child)
        return true
    }

    private fun updateBottomPadding(parent: CoordinatorLayout, child: View): Boolean {
        if (baseBottomPaddingPx == null) {
            baseBottomPaddingPx = child.paddingBottom
        }

        // Example: base 24 and app bar bottom 160 give padding 184. A bottom of -20 after
        // scrolling, a missing app bar or one not yet laid out each count as 0, giving 24.
        val offset = parent.findViewById<AppBarLayout>(appBarLayoutId)?.let { appBar ->
            if (appBar.isLaidOut) max(appBar.bottom, 0) else 0
        } ?: 0

        val expectedPadding = (baseBottomPaddingPx ?: 0) + offset
        // Equal padding means nothing changed, so the child is left alone and false is reported.
        if (child.paddingBottom == expectedPadding) {
            return false
        }

        child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, expectedPadding)
        return true
    }
}
