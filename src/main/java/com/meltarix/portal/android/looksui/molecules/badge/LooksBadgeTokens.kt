/*
 * Theme color keys for a badge, resolved into LooksBadgeColors; contentColor may be null.
 */
package com.meltarix.portal.android.looksui.molecules.badge

import com.meltarix.portal.android.looksui.ColorSchemeKeyTokens

data class LooksBadgeTokens(
    val containerColor: ColorSchemeKeyTokens,
    val contentColor: ColorSchemeKeyTokens?,
)
