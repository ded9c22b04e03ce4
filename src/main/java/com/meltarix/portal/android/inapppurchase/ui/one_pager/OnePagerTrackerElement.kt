/*
 * Compose modifier element that creates and updates an OnePagerTrackerNode with a key and a
 * visibility callback.
 */
package com.meltarix.portal.android.inapppurchase.ui.one_pager

import androidx.compose.ui.node.ModifierNodeElement
import java.util.UUID

internal data class OnePagerTrackerElement(
    val key: UUID,
    val onVisibilityChanged: (Boolean) -> Unit
) : ModifierNodeElement<OnePagerTrackerNode>() {

    override fun create(): OnePagerTrackerNode {
        return OnePagerTrackerNode().apply {
            key = this@OnePagerTrackerElement.key
            onVisibilityChanged = this@OnePagerTrackerElement.onVisibilityChanged
        }
    }

    override fun update(node: OnePagerTrackerNode) {
        node.onVisibilityChanged = onVisibilityChanged
        // A changed key clears the visible flag, so the next visible position reports true again
        // for the new key.
        if (node.key != key) {
            node.isCurrentlyVisible = false
        }
        node.key = key
    }
}
