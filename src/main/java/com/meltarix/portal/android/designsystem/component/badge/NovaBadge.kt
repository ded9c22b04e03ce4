package com.meltarix.portal.android.designsystem.component.badge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.NovaColor

/**
 * A badge is a component displayed next to some content. It can be used to convey information or
 * additional interaction with the content.
 *
 * By default, the badge is displayed in small size.
 *
 * @param modifier modifier for the badge
 * @param type the emphasis of the badge
 */
@Composable
public fun NovaBadge(
    modifier: Modifier = Modifier,
    type: NovaBadgeType = NovaBadgeDefaults.type
) {
    // Only LowEmphasis carries content. Small and HighEmphasis pass null, which Material3 Badge
    // draws as a small dot. Small takes its colour from its token, while the others use the
    // current colour scheme.
    val (content, color) = when (type) {
        is NovaBadgeType.Small -> null to NovaColor(type.color).getValue()
        is NovaBadgeType.LowEmphasis -> type.content to LocalNovaColorScheme.current.primaryContainer
        is NovaBadgeType.HighEmphasis -> null to LocalNovaColorScheme.current.error
    }
    NovaBadge(
        containerColor = color,
        modifier = modifier,
        content = content
    )
}

/**
 * Overload taking a raw colour. Its modifier has no default, so callers must always pass one.
 */
@Composable
public fun NovaBadge(
    containerColor: Color,
    modifier: Modifier,
    content: @Composable() (RowScope.() -> Unit)?
) {
    Badge(
        modifier = modifier,
        containerColor = containerColor,
        content = content
    )
}
