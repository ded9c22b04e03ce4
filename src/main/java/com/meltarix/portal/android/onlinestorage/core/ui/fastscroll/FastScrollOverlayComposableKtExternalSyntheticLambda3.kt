package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.lib.string.StringValue

class FastScrollOverlayComposableKtExternalSyntheticLambda3(
    private val fastScrollState: LazyGridFastScrollState,
    private val sectionsState: MutableState<List<ListSection>>,
) : () -> List<Pair<StringValue, Float>> {

    /**
     * Sections without a legendLabel are skipped. Each position is sectionIndex / total, so 25 of
     * 100 gives 0.25.
     */
    override fun invoke(): List<Pair<StringValue, Float>> {
        // The floor of 1 avoids dividing by zero on an empty grid.
        val totalItemsCount = fastScrollState.totalItemsCount.coerceAtLeast(1)
        return sectionsState.value.mapNotNull { section ->
            section.legendLabel?.let { legendLabel ->
                Pair(legendLabel, section.sectionIndex.toFloat() / totalItemsCount)
            }
        }
    }
}
