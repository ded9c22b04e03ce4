/*
 * Wraps the Material Icon for vector and painter sources. When premium styling applies, it
 * replaces the caller's tint with the Nova scheme's premiumIcon color. Premium state comes from
 * the LocalUsingNovaPremiumComponent composition local, so icons inside a premium component pick
 * up the color without extra arguments.
 */
package com.meltarix.portal.android.designsystem.component.graphics

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

import com.meltarix.portal.android.designsystem.foundation.premium.LocalUsingNovaPremiumComponent
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * Premium defaults to the composition local, so an explicit false keeps the normal tint even
 * inside a premium component, and an explicit true forces premiumIcon anywhere.
 */
@Composable
fun NovaIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    premium: Boolean = LocalUsingNovaPremiumComponent.current,
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = if (premium) LocalNovaColorScheme.current.premiumIcon else tint,
    )
}

@Composable
fun NovaIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
    premium: Boolean = false,
) {
    // The premium tint follows the surrounding premium component, not the premium argument.
    val usingPremiumComponent = LocalUsingNovaPremiumComponent.current
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = if (usingPremiumComponent) LocalNovaColorScheme.current.premiumIcon else tint,
    )
}
