/*
 * Modifier node that, on each global positioning, tests whether its clipped window bounds overlap
 * the parent's and reports only changes in visibility through the callback; isCurrentlyVisible
 * keeps the last reported state.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import java.util.UUID

internal class OnePagerTrackerNode : Modifier.Node(), GlobalPositionAwareModifierNode {

    /**
     * Both are set by OnePagerTrackerElement.create and reassigned in update.
     */
    lateinit var key: UUID
    lateinit var onVisibilityChanged: (Boolean) -> Unit

    var isCurrentlyVisible: Boolean = false

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val bounds = coordinates.boundsInWindow(clipBounds = true)
        val scrollContainer = coordinates.parentLayoutCoordinates?.boundsInWindow(clipBounds = true)

        // A missing or empty parent, or a detached node, counts as not visible.
        if (scrollContainer == null || scrollContainer.isEmpty || !coordinates.isAttached) {
            onVisibilityUpdate(isVisible = false)
            return
        }

        // Visible as soon as the bounds intersect the parent's bounds.
        val isVisible = with(bounds) {
            left < scrollContainer.right && right > scrollContainer.left &&
                top < scrollContainer.bottom && bottom > scrollContainer.top &&
                scrollContainer.overlaps(bounds)
        }

        onVisibilityUpdate(isVisible)
    }

    /**
     * Calls onVisibilityChanged only on a transition: inputs true, true, false trigger it twice,
     * first with true and then with false.
     */
    fun onVisibilityUpdate(isVisible: Boolean) {
        if (isVisible && !isCurrentlyVisible) {
            isCurrentlyVisible = true
            onVisibilityChanged(true)
        } else if (!isVisible && isCurrentlyVisible) {
            isCurrentlyVisible = false
            onVisibilityChanged(false)
        }
    }
}
