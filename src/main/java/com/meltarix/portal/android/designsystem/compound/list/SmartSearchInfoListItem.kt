/*
 * Builds a search-info list row and a loading placeholder version of it, both drawn with
 * NovaListItem. The real row passes the caller's leading slot through unchanged. It wraps the
 * title and description so they use the theme's onSurface colour, with an emphasized large body
 * style for the title and a medium body style for the description. Any extra content is stacked
 * under the description. Neither row reacts to clicks.
 */
package com.meltarix.portal.android.designsystem.compound.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.designsystem.component.list.NovaListItem
import com.meltarix.portal.android.designsystem.modifier.ProvideNovaShimmerTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * Empty Text slots and an empty leading slot give NovaListItem its row layout with no visible
 * content, drawn inside ProvideNovaShimmerTheme.
 */
@Composable
internal fun ShimmeringSmartSearchInfoListItem(modifier: Modifier) {
    ProvideNovaShimmerTheme {
        NovaListItem(
            onClick = {},
            modifier = modifier,
            leadingContent = {
            },
            content = {
                Text(text = "")
            },
            supportingContent = {
                Text(text = "")
            },
        )
    }
}

@Composable
internal fun SmartSearchInfoListItem(
    leadingContent: @Composable () -> Unit,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    modifier: Modifier,
    extraContent: (@Composable () -> Unit)?,
) {
    // The interaction source is wrapped in remember so the same NoOpInteractionSource instance is
    // kept across recompositions.
    NovaListItem(
        onClick = {},
        modifier = modifier,
        interactionSource = remember { NoOpInteractionSource() },
        leadingContent = leadingContent,
        supportingContent = {
            SupportingContentDecorator(description, extraContent)
        },
        content = {
            TitleDecorator(title)
        },
    )
}

@Composable
internal fun SupportingContentDecorator(
    description: @Composable () -> Unit,
    extraContent: (@Composable () -> Unit)?,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only the description gets this colour and style; extraContent keeps whatever colour and
        // text style the enclosing scope provides.
        ProvideContentColorTextStyle(LocalNovaColorScheme.current.onSurface, LocalNovaTypography.current.bodyMedium) {
            description()
        }
        // When extraContent is null, the column holds only the description.
        extraContent?.invoke()
    }
}

@Composable
internal fun TitleDecorator(title: @Composable () -> Unit) {
    ProvideContentColorTextStyle(LocalNovaColorScheme.current.onSurface, LocalNovaTypography.current.bodyLargeEmphasized) {
        title()
    }
}
