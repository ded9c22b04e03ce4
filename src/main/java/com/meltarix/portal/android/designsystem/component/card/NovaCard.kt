/*
 * Wraps the three Material3 card variants so that each one takes the Nova medium corner shape and
 * its container and content colors from the enclosing Nova theme. Callers pass only a modifier and
 * content, plus a border for the outlined card. The variants differ only in the container role
 * they use: highest surface container, low surface container, or plain surface. Content is always
 * onSurface.
 */
package com.meltarix.portal.android.designsystem.component.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes

/**
 * A filled card on the Nova highest surface container color.
 */
@Composable
fun NovaCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Shape and colors come from composition locals on every composition, so a brand or dark mode
    // change in NovaTheme recolors the card.
    Card(
        modifier = modifier,
        shape = LocalNovaShapes.current.medium,
        colors = CardDefaults.cardColors(
            containerColor = LocalNovaColorScheme.current.surfaceContainerHighest,
            contentColor = LocalNovaColorScheme.current.onSurface,
        ),
        content = content,
    )
}

/**
 * A card raised above its background by a shadow.
 */
@Composable
fun NovaElevatedCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Elevation and its shadow keep the Material3 defaults; only the shape and colors are
    // overridden.
    ElevatedCard(
        modifier = modifier,
        shape = LocalNovaShapes.current.medium,
        colors = CardDefaults.elevatedCardColors(
            containerColor = LocalNovaColorScheme.current.surfaceContainerLow,
            contentColor = LocalNovaColorScheme.current.onSurface,
        ),
        content = content,
    )
}

/**
 * A card on the Nova surface color, set apart by its [border].
 */
@Composable
fun NovaOutlinedCard(
    modifier: Modifier = Modifier,
    border: BorderStroke = CardDefaults.outlinedCardBorder(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The default border comes from CardDefaults, so it follows the Material color scheme, which
    // NovaTheme sets from the same Nova scheme.
    OutlinedCard(
        modifier = modifier,
        shape = LocalNovaShapes.current.medium,
        colors = CardDefaults.outlinedCardColors(
            containerColor = LocalNovaColorScheme.current.surface,
            contentColor = LocalNovaColorScheme.current.onSurface,
        ),
        border = border,
        content = content,
    )
}
