/*
 * Wraps ThemedContent in LooksTheme, passing journey, id and pier through unchanged.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
internal fun LooksThemeContent(
    journey: String,
    id: Int,
    pier: String
) {
    LooksTheme {
        ThemedContent(journey, id, pier)
    }
}
