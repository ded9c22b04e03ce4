/*
 * Stores a visibility flag, a title and five float measures, then passes exactly those values to
 * DragBubble whenever Compose invokes it with a Composer. This lets the bubble be drawn again
 * without its caller.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.meltarix.portal.android.lib.string.StringValue

class FastScrollOverlayComposableKtExternalSyntheticLambda8(
    private val visible: Boolean,
    private val title: StringValue,
    private val firstMeasure: Float,
    private val secondMeasure: Float,
    private val thirdMeasure: Float,
    private val fourthMeasure: Float,
    private val fifthMeasure: Float,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The flags are computed from the constant 7. Neither the captured changed value nor
        // changedFlags changes them.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7)
        FastScrollOverlayComposableKt.DragBubble(
            visible, title, firstMeasure, secondMeasure, thirdMeasure, fourthMeasure, fifthMeasure,
            composer, updateChangedFlags
        )
    }
}
