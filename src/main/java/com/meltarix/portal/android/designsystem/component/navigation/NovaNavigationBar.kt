/*
 * Wraps Material3's navigation bar and its items in Nova colors. The bar sits on the surface
 * container role with onSurfaceVariant content. Each item can be placed only inside the bar's
 * RowScope, and it marks selection with a primaryContainer indicator behind an onPrimaryContainer
 * icon.
 */
package com.meltarix.portal.android.designsystem.component.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * The bottom navigation bar of the app on the Nova surface container color.
 */
@Composable
fun NovaNavigationBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    NavigationBar(
        modifier = modifier,
        containerColor = LocalNovaColorScheme.current.surfaceContainer,
        contentColor = LocalNovaColorScheme.current.onSurfaceVariant,
        content = content,
    )
}

/**
 * One destination of a [NovaNavigationBar]; the selected one is marked in the Nova primary colors.
 */
@Composable
fun RowScope.NovaNavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
) {
    val colors = LocalNovaColorScheme.current
    // Selection is exactly what the caller passes; a click calls onClick and changes nothing by
    // itself. A selected item's label turns onSurface, while unselected icons and labels stay
    // onSurfaceVariant.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        modifier = modifier,
        label = label,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = colors.onPrimaryContainer,
            selectedTextColor = colors.onSurface,
            indicatorColor = colors.primaryContainer,
            unselectedIconColor = colors.onSurfaceVariant,
            unselectedTextColor = colors.onSurfaceVariant,
        ),
    )
}
