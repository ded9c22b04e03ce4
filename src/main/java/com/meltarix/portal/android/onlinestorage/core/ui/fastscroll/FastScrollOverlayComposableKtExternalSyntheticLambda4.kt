package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

class FastScrollOverlayComposableKtExternalSyntheticLambda4(
    private val heightState: MutableFloatState,
) : (IntSize) -> Unit {

    /**
     * Keeps the latest measured height in pixels in heightState.
     */
    override fun invoke(size: IntSize) {
        heightState.floatValue = size.height.toFloat()
    }
}
