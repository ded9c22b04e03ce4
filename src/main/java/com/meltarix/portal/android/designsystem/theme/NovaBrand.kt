package com.meltarix.portal.android.designsystem.theme

/**
 * The brands that the design system themes.
 */
enum class NovaBrand {
    Gmx,
    Webde,
    Eue,
    Mailcom,
}
