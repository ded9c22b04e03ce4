/*
 * Bundles the two extra colors the onboarding screen uses for its cards and text.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import androidx.compose.ui.graphics.Color

internal data class ExtendedColors(
    val chipBackground: Color,
    val chipTextColor: Color,
)
