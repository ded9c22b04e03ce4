/*
 * Default badge type for NovaBadge: a small dot colored by the success icon token.
 */
package com.meltarix.portal.android.designsystem.component.badge

import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens

public object NovaBadgeDefaults {
    public val type: NovaBadgeType.Small = NovaBadgeType.Small(NovaColorSchemeTokens.SuccessIconColor)
}
