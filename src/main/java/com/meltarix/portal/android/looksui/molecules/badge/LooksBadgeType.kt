/*
 * Predefined mail badge styles, each tied to its container and content color keys.
 */
package com.meltarix.portal.android.looksui.molecules.badge

import com.meltarix.portal.android.looksui.ColorSchemeKeyTokens

enum class LooksBadgeType(val tokens: LooksBadgeTokens) {
    /**
     * No content key, so the badge derives its content color from B1.
     */
    MAIL_NEW(
        tokens = LooksBadgeTokens(
            containerColor = ColorSchemeKeyTokens.B1,
            contentColor = null,
        ),
    ),
    MAIL_UNREAD(
        tokens = LooksBadgeTokens(
            containerColor = ColorSchemeKeyTokens.B1L75,
            contentColor = ColorSchemeKeyTokens.CL15,
        ),
    ),
}
