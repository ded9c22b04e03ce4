/*
 * Renders a full-screen empty-state layout on the theme surface: an icon, a headline, supporting
 * text and optional actions, centred between two flexible gaps, with optional content pinned
 * below. The public composable stacks everything in a column when the window is at least 480dp
 * tall, and otherwise puts the icon beside the texts in a row. Either group is shifted by an
 * offset derived from verticalOffset. Private decorators give the headline and supporting text
 * centred styles and add spacing before any actions, and both layouts call them so the
 * arrangements look alike.
 */
package com.meltarix.portal.android.designsystem.compound.state

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.window.core.layout.WindowSizeClass
import com.meltarix.portal.android.designsystem.foundation.layout.FillGap
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Composable
fun EmptyStateContent(
    icon: @Composable () -> Unit,
    supportingText: @Composable () -> Unit,
    modifier: Modifier,
    actions: (@Composable ColumnScope.() -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(LocalNovaSpacing.current.m),
    verticalOffset: Dp = -LocalNovaSpacing.current.xl,
    scrollState: ScrollState? = rememberScrollState(),
    windowSizeClass: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass,
    bottomContent: (@Composable () -> Unit)? = null,
    headline: @Composable () -> Unit,
) {
    val surfaceColor = LocalNovaColorScheme.current.surface
    // The column moves further than verticalOffset itself, and more when there are no actions. For
    // example, -32dp becomes -64dp without actions and -48dp with them.
    val columnVerticalOffset = if (actions == null) {
        verticalOffset * 2f
    } else {
        verticalOffset * 1.5f
    }
    // The row divides instead of multiplying, so it moves less than the column. For example, -32dp
    // becomes -12.8dp without actions and about -21.3dp with them.
    val rowVerticalOffset = verticalOffset / if (actions == null) 2.5f else 1.5f

    Surface(
        modifier = modifier.fillMaxSize(),
        color = surfaceColor,
        contentColor = contentColorFor(surfaceColor),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the FillGap after the content group, this splits the leftover height,
            // which centres the group before its offset applies. It also keeps bottomContent at
            // the bottom edge.
            FillGap()

            // Enough height: stack everything vertically; otherwise place icon and texts side by side.
            if (windowSizeClass.minHeightDp >= 480) {
                Column(
                    modifier = Modifier
                        .offset(y = columnVerticalOffset)
                        .then(if (scrollState != null) Modifier.verticalScroll(scrollState) else Modifier),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    icon()
                    Gap(LocalNovaSpacing.current.xs)
                    HeadlineTextDecorator(headline)
                    Gap(LocalNovaSpacing.current.s)
                    SupportingTextDecorator(supportingText)
                    // Nothing is added here when actions is null, not even the spacing before it.
                    ActionsDecorator(actions)
                }
            } else {
                Row(
                    modifier = Modifier
                        .offset(y = rowVerticalOffset)
                        .then(if (scrollState != null) Modifier.verticalScroll(scrollState) else Modifier),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    icon()
                    // The start padding keeps the text column apart from the icon in the
                    // side-by-side layout.
                    Column(
                        modifier = Modifier
                            .padding(start = LocalNovaSpacing.current.m),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        HeadlineTextDecorator(headline)
                        Gap(LocalNovaSpacing.current.s)
                        SupportingTextDecorator(supportingText)
                        ActionsDecorator(actions)
                    }
                }
            }

            FillGap()
            bottomContent?.invoke()
        }
    }
}

/**
 * ProvideTextStyle changes only the ambient style, so headline content that reads it gets the
 * centred emphasised style, while text given an explicit style keeps its own.
 */
@Composable
private fun HeadlineTextDecorator(
    headline: @Composable () -> Unit,
    style: TextStyle = LocalNovaTypography.current.headlineSmallEmphasized.copy(textAlign = TextAlign.Center),
) {
    ProvideTextStyle(
        value = style,
        content = headline,
    )
}

@Composable
private fun SupportingTextDecorator(
    supportingText: @Composable () -> Unit,
    style: TextStyle = LocalNovaTypography.current.bodyLarge.copy(textAlign = TextAlign.Center),
) {
    ProvideTextStyle(
        value = style,
        content = supportingText,
    )
}

/**
 * The ColumnScope receiver is passed through to actions, so callers can use column modifiers such
 * as alignment. The large gap appears only when actions are present.
 */
@Composable
private fun ColumnScope.ActionsDecorator(actions: (@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)?) {
    actions?.let {
        Gap(LocalNovaSpacing.current.l)
        it.invoke(this)
    }
}
