/*
 * Models the kinds of indicator and maps each one to a color taken from the current
 * LocalLooksColors.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.meltarix.portal.android.looksui.LocalLooksColors

sealed class IndicatorType {
    object AlertCenter : IndicatorType()
    class FlexibleUpdate : IndicatorType()
    object None : IndicatorType()

    /** Color of the indicator, or null when no indicator is shown. */
    @Composable
    fun getComposeColor(): Color? {
        /**
         * The when covers the sealed class exhaustively, so any new subtype must be handled here;
         * both indicator kinds resolve to the same error color.
         */
        return when (this) {
            is AlertCenter -> LocalLooksColors.current.error
            is FlexibleUpdate -> LocalLooksColors.current.error
            None -> null
        }
    }
}
