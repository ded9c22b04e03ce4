/*
 * Modifier element that creates a ShimmerNode from a visibility flag and a shape, and updates an
 * existing node with them. On update it copies both values, re-runs the node's observed reads only
 * when visibility flips, and always asks for a redraw.
 */
package com.meltarix.portal.android.designsystem.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads

internal data class ShimmerElement(
    val visible: Boolean,
    val shape: Shape,
    val themeOverride: NovaShimmerTheme? = null,
) : ModifierNodeElement<ShimmerNode>() {
    override fun create(): ShimmerNode =
        ShimmerNode(
            visible = visible,
            shape = shape,
        )

    override fun update(node: ShimmerNode) {
        // This is captured before the assignment because the comparison needs the node's old
        // value.
        val visibilityChanged = node.visible != visible
        node.visible = visible
        node.shape = shape
        if (visibilityChanged) {
            node.onObservedReadsChanged()
        }
        node.invalidateDraw()
    }
}
