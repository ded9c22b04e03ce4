/*
 * Stores a label and a modifier, and calls LegendLabel with them again whenever Compose invokes it
 * with a Composer.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.lib.string.StringValue

class FastScrollOverlayComposableKtExternalSyntheticLambda11(
    private val label: StringValue,
    private val modifier: Modifier,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags come from the constant 1. The changed value given to the constructor is not
        // used.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        FastScrollOverlayComposableKt.LegendLabel(label, modifier, composer, updateChangedFlags)
    }
}
