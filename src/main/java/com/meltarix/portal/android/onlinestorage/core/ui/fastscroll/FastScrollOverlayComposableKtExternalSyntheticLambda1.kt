package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

class FastScrollOverlayComposableKtExternalSyntheticLambda1(
    private val fastScrollState: LazyGridFastScrollState,
) : () -> Float {

    // Scroll progress in [0, 1], estimated from the rows of the visible grid items.
    override fun invoke(): Float {
        val state = fastScrollState.state
        val totalItemsCount = state.layoutInfo.totalItemsCount
        val visibleItemsInfo = state.layoutInfo.visibleItemsInfo
        var progress = 0.0f
        // An empty viewport or a grid with fewer than two items reports progress 0.
        if (totalItemsCount > 1 && visibleItemsInfo.isNotEmpty()) {
            val firstItem = visibleItemsInfo.first()
            val lastItem = visibleItemsInfo.last()
            val firstRowY = firstItem.offset.y
            val nextRowItem = visibleItemsInfo.firstOrNull { it.offset.y != firstRowY }
            val itemsPerRow = visibleItemsInfo.count { it.offset.y == firstRowY }
            // Row height is the gap to the first item on a lower row. A single visible row falls
            // back to item height, and the floor of 1 keeps the divisions finite.
            val rowHeight = if (nextRowItem != null) {
                (nextRowItem.offset.y - firstRowY).coerceAtLeast(1)
            } else {
                firstItem.size.height.coerceAtLeast(1)
            }
            // Example: offset 50 px, row height 200 px, 3 items per row gives 0.75 items scrolled
            // past the first visible index.
            val rowFraction = state.firstVisibleItemScrollOffset.toFloat() / rowHeight * itemsPerRow
            val scrolledItems = state.firstVisibleItemIndex + rowFraction
            val visibleHeight = (lastItem.offset.y + lastItem.size.height - firstItem.offset.y).toFloat()
            val visibleCount = (lastItem.index - firstItem.index + 1).toFloat()
            // Items still scrollable are the total minus those that fit in the viewport at the
            // average visible item height.
            val scrollableItems = totalItemsCount - 1 -
                (state.layoutInfo.viewportEndOffset - state.layoutInfo.viewportStartOffset) /
                (visibleHeight.coerceAtLeast(1.0f) / visibleCount.coerceAtLeast(1.0f))
            progress = (scrolledItems / scrollableItems.coerceAtLeast(1.0f)).coerceIn(0.0f, 1.0f)
        }
        return progress
    }
}
