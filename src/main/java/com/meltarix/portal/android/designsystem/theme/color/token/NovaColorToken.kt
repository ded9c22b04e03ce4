package com.meltarix.portal.android.designsystem.theme.color.token

/**
 * A color role of the design system; NovaColor resolves it against the current scheme.
 */
sealed interface NovaColorToken
