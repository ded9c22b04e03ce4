/*
 * Forwards a tap position to the node's current onTap handler, doing nothing when none is set.
 */
package com.meltarix.portal.ui

import androidx.compose.ui.geometry.Offset
import net.engawapg.lib.zoomable.ZoomableNode

class ZoomableNodeTapLambda(
    private val node: ZoomableNode
) : (Offset) -> Unit {

    override fun invoke(position: Offset) {
        node.onTap?.invoke(position)
    }
}
