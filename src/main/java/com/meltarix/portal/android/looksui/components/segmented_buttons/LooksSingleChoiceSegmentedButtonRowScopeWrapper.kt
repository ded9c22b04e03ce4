/*
 * Implements the single-choice segmented button row scope by handing every RowScope member to
 * RowScopeInstance and replacing only weight. The file-level suppression is what lets it reference
 * LayoutWeightElement and RowScopeInstance, which are otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meltarix.portal.android.looksui.components.segmented_buttons

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

internal class LooksSingleChoiceSegmentedButtonRowScopeWrapper :
    LooksSingleChoiceSegmentedButtonRowScope,
    RowScope by RowScopeInstance {

    /**
     * Zero, negative and NaN weights fail the check with IllegalArgumentException. Positive
     * infinity passes, then coerceAtMost turns it into Float.MAX_VALUE before the element joins
     * the modifier chain.
     */
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier {
        require(weight > 0.0) { "invalid weight; must be greater than zero" }
        return this.then(
            LayoutWeightElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = fill
            )
        )
    }
}
