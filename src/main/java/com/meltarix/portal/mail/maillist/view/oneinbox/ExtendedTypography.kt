/*
 * Wraps the one extra text style the onboarding screen uses for card titles.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import androidx.compose.ui.text.TextStyle

internal data class ExtendedTypography(
    val subtitle3: TextStyle,
)
