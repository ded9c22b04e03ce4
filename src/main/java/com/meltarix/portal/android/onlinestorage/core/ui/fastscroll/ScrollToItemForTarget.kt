/*
 * Scrolls the wrapped state to the given index and suspends until that call returns.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

internal suspend fun scrollToItemForTarget(
    scrollState: LazyGridFastScrollState,
    index: Int,
) {
    scrollState.state.scrollToItem(index)
}
