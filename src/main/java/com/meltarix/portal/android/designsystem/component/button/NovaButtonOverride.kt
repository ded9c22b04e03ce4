package com.meltarix.portal.android.designsystem.component.button

import androidx.compose.runtime.Composable

/**
 * Draws a Nova button from the values held by [NovaButtonScope]; chosen through
 * LocalNovaButtonOverride.
 */
interface NovaButtonOverride {

    @Composable
    fun ButtonContent(scope: NovaButtonScope)
}
