/*
 * Maps a drag's vertical position on the track to a thumb fraction and a target item index, and
 * publishes both through shared state.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.ranges.coerceIn

private class FastScrollDragTargetLambda(
    private val originY: Float,
    private val trackLength: Float,
    private val scrollTargetFlow: MutableStateFlow<Int?>,
    private val scrollState: LazyGridFastScrollState,
    private val fractionOverride: MutableState<Float?>,
) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
        change.consume()
        // Positions above the origin become 0, and those past the track end become 1.
        val fraction = ((change.position.y - originY) / trackLength).coerceIn(0f, 1f)
        fractionOverride.value = fraction
        val totalItems = scrollState.totalItemsCount
        // Fraction 0.5 with 40 items gives 20, and fraction 1 gives 40, which is clamped to 39.
        val index = (fraction * totalItems).toInt().coerceIn(0, (totalItems - 1).coerceAtLeast(0))
        scrollTargetFlow.value = index
    }
}
