/*
 * Stores the sections, the scroll state, the modifier, the overlay flag and the callback, and
 * passes the same values to FastScrollOverlay each time Compose invokes it.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

class FastScrollOverlayComposableKtExternalSyntheticLambda7(
    private val sections: ImmutableList<ListSection>,
    private val fastScrollState: LazyGridFastScrollState,
    private val modifier: Modifier,
    overlayFlag: Int,
    private val callback: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The value is cut to Byte, so only its low eight bits remain. For example, 257 is stored as
     * 1.
     */
    private val overlayFlag: Byte = overlayFlag.toByte()

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit of the captured changed value is forced on before updateChangedFlags, so
        // a captured 4 becomes 5. The incoming changedFlags is ignored.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        FastScrollOverlayComposableKt.FastScrollOverlay(
            sections, fastScrollState, modifier, overlayFlag, callback, composer, updateChangedFlags
        )
    }
}
