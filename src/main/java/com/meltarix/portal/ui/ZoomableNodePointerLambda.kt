package com.meltarix.portal.ui

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.ZoomableNode

class ZoomableNodePointerLambda(
    private val node: ZoomableNode,
    private val gesture: suspend (Offset) -> Unit
) : (Offset) -> Unit {

    // Runs the gesture handling for the given position in the node's coroutine scope.
    override fun invoke(position: Offset) {
        // Returns at once; the suspending gesture runs later and is cancelled with the node's
        // scope.
        node.coroutineScope.launch {
            gesture(position)
        }
    }
}
