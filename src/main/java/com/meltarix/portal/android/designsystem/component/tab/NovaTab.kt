package com.meltarix.portal.android.designsystem.component.tab

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens
import com.meltarix.portal.android.designsystem.theme.color.value
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeKeyTokens
import com.meltarix.portal.android.designsystem.theme.shape.value
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

/**
 * Scrollable tab row styled with Nova tokens. selectedTabIndex must match the position of a tab
 * emitted by tabs, since it also places the indicator.
 */
@Composable
fun NovaPrimaryScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    tabs: @Composable () -> Unit,
) {
    // The default divider is replaced by an empty slot, so no line is drawn under the row.
    PrimaryScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = NovaColorSchemeTokens.SurfaceColor.value,
        contentColor = NovaColorSchemeTokens.PrimaryColor.value,
        scrollState = state,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedTabIndex),
                width = Dp.Unspecified,
                shape = NovaShapeKeyTokens.TopOnlySmall.value,
            )
        },
        divider = {},
        tabs = tabs,
    )
}

/**
 * Jetpack Compose Nova Tab.
 *
 * @param selected True if this tab is selected
 * @param onClick callback for performing a click
 * @param modifier modifier for styling
 * @param enabled whether this tab can be clicked
 * @param text text to be displayed inside the Tab
 */
@Composable
fun NovaTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit),
) {
    // The Material theme is overridden only around this tab, so Tab's internal defaults read Nova
    // colors, shapes and typography while the rest of the screen keeps its own theme.
    MaterialExpressiveTheme(
        colorScheme = LocalNovaColorScheme.current.scheme,
        shapes = LocalNovaShapes.current.shapes,
        // Tab labels use titleSmall, so it is replaced by the emphasized medium title style
        typography = LocalNovaTypography.current.type.copy(
            titleSmall = LocalNovaTypography.current.titleMediumEmphasized,
        ),
    ) {
        // Selected tabs use Primary, matching the row's content color and indicator, while
        // unselected tabs use OnSurface.
        Tab(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            text = text,
            selectedContentColor = NovaColorSchemeTokens.PrimaryColor.value,
            unselectedContentColor = NovaColorSchemeTokens.OnSurfaceColor.value
        )
    }
}
