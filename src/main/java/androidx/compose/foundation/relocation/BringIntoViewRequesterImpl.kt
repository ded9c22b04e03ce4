/*
 * Forwards one bring-into-view request to every attached requester node, one after another in
 * vector order, passing each the same rectangle, which may be null.
 */
package androidx.compose.foundation.relocation

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView

internal class BringIntoViewRequesterImpl : BringIntoViewRequester {
    val nodes: MutableVector<BringIntoViewRequesterNode> = mutableVectorOf()

    override suspend fun bringIntoView(rect: Rect?) {
        nodes.forEach { it.bringIntoView { rect } }
    }
}
