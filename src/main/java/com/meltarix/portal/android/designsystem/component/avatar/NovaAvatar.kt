/*
 * Draws a circular avatar of a fixed size, filled with the color resolved from the given token.
 * The caller's content is centered inside it. That content receives a content color derived from
 * the fill, plus the body-large text style.
 */
package com.meltarix.portal.android.designsystem.component.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.theme.color.NovaColor
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorToken
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Composable
public fun NovaAvatar(
    token: NovaColorToken,
    modifier: Modifier = Modifier,
    size: NovaAvatarSize = NovaAvatarDefaults.size,
    content: @Composable () -> Unit
) {
    // requiredSize ignores the parent's constraints, so a Medium avatar stays 40 by 40 dp. Clip
    // and background share the full shape, so the content and the fill keep the same outline.
    Box(
        modifier = modifier
            .requiredSize(size.value.dp)
            .clip(shape = LocalNovaShapes.current.full)
            .background(
                color = NovaColor(token).getValue(),
                shape = LocalNovaShapes.current.full
            ),
        contentAlignment = Alignment.Center
    ) {
        // The token is resolved again here so the provided content color matches the fill drawn
        // behind it.
        ProvideContentColorTextStyle(
            contentColor = NovaColor(token).getValue().contentColorFor(),
            textStyle = LocalNovaTypography.current.bodyLarge,
            content = { content() }
        )
    }
}
