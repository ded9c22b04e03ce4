/*
 * Wraps the Material 3 TopAppBar in the Nova theme, reading colors and typography from composition
 * locals. The title slot becomes a column. It holds the given title in onSurface and titleLarge,
 * then any subtitle in onSurfaceVariant and bodyMedium. The navigation icon, actions, insets and
 * scroll behavior pass through unchanged. The container moves from surface to surfaceContainer
 * when the scroll behavior reports content scrolled beneath the bar.
 */
package com.meltarix.portal.android.designsystem.component.appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * The Nova top app bar: a title with an optional [subtitle] below it, a navigation icon and a
 * row of actions, on the Nova surface color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NovaTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: (@Composable () -> Unit)? = null,
    navigationIcon: @Composable () -> Unit = emptyContent,
    actions: @Composable RowScope.() -> Unit = rowScopeEmptyContent,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // The scheme is read once, so the title column and the bar's color set below draw from the
    // same theme values.
    val colors = LocalNovaColorScheme.current
    val typography = LocalNovaTypography.current
    TopAppBar(
        title = {
            Column {
                ProvideContentColorTextStyle(colors.onSurface, typography.titleLarge, title)
                // With a null subtitle the column holds only the title, so no empty second line is
                // laid out.
                if (subtitle != null) {
                    ProvideContentColorTextStyle(colors.onSurfaceVariant, typography.bodyMedium, subtitle)
                }
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surface,
            scrolledContainerColor = colors.surfaceContainer,
            navigationIconContentColor = colors.onSurface,
            titleContentColor = colors.onSurface,
            actionIconContentColor = colors.onSurfaceVariant,
        ),
        scrollBehavior = scrollBehavior,
    )
}
