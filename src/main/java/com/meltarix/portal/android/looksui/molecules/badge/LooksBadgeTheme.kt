/*
 * Turns badge tokens into colors from the palette; a missing content color token stays null
 * instead of being looked up.
 */
package com.meltarix.portal.android.looksui.molecules.badge

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.LooksColors
import com.meltarix.portal.android.looksui.fromToken

@Composable
internal fun LooksColors.looksBadgeColors(
    tokens: LooksBadgeTokens,
) = LooksBadgeColors(
    backgroundColor = fromToken(tokens.containerColor),
    contentColor = tokens.contentColor?.let { fromToken(it) },
)
