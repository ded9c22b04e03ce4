/*
 * Stores legend entries and two float measures, and passes them to FastScrollLegend each time
 * Compose invokes it with a Composer.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.meltarix.portal.android.lib.string.StringValue

class FastScrollOverlayComposableKtExternalSyntheticLambda10(
    private val legendEntries: List<Pair<StringValue, Float>>,
    private val firstMeasure: Float,
    private val secondMeasure: Float,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags passed on come from the constant 7. Neither the constructor's changed value
        // nor changedFlags affects them.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7)
        FastScrollOverlayComposableKt.FastScrollLegend(
            legendEntries, firstMeasure, secondMeasure, composer, updateChangedFlags
        )
    }
}
