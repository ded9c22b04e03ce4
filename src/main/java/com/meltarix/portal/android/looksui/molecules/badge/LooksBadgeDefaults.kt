/*
 * Looks up the current LooksTheme colors for a badge type's tokens, so it must be called during
 * composition.
 */
package com.meltarix.portal.android.looksui.molecules.badge

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.LooksTheme

object LooksBadgeDefaults {

    @Composable
    fun looksBadgeColors(
        type: LooksBadgeType,
    ): LooksBadgeColors {
        return LooksTheme.colors.looksBadgeColors(type.tokens)
    }
}
