package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.lib.string.StringValue

class FastScrollOverlayComposableKtExternalSyntheticLambda2(
    private val fastScrollState: LazyGridFastScrollState,
    private val dragOffsetState: MutableState<Float>,
    private val dragFractionState: MutableState<Float>,
    private val sectionsState: MutableState<List<ListSection>>,
) : () -> StringValue {

    override fun invoke(): StringValue {
        val dragOffset = dragOffsetState.value
        val visibleItemsInfo = fastScrollState.state.layoutInfo.visibleItemsInfo
        // Last visible item at or above the drag position, else estimated from the drag fraction.
        val itemIndex = visibleItemsInfo.lastOrNull { it.offset.y <= dragOffset }?.index ?: run {
            val dragFraction = dragFractionState.value
            // Example: fraction 0.5 over 40 items gives index 20, clamped to [0, count - 1]. An
            // empty grid yields 0.
            val totalItemsCount = fastScrollState.totalItemsCount
            (dragFraction * totalItemsCount).toInt().coerceIn(0, (totalItemsCount - 1).coerceAtLeast(0))
        }
        val sections = sectionsState.value
        // With no sections there is nothing to search, so the bubble shows empty text.
        if (sections.isEmpty()) {
            return StringValue.Text("", emptyList())
        }
        // Needs sections sorted ascending by sectionIndex. With starts 0, 10 and 20, item 15
        // returns -3 and maps to position 1.
        var sectionPosition = sections.binarySearchBy(itemIndex) { it.sectionIndex }
        if (sectionPosition < 0) {
            // No exact match: take the section that starts before the item.
            sectionPosition = -(sectionPosition + 1) - 1
        }
        // An item before the first section gives position -1, so the bubble shows empty text.
        return sections.getOrNull(sectionPosition)?.bubbleTitle ?: StringValue.Text("", emptyList())
    }
}
