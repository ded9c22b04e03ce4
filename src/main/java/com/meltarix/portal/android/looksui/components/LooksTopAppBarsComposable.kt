/*
 * Builds branded top app bars on top of Material's TopAppBar. The two deprecated LooksTopAppBar
 * overloads pass their colors, elevation and padding straight to TopAppBar, and the title overload
 * also tints the navigation icon and actions with one icon color. AmxTopAppBar takes an
 * AmxTopAppBarColor holder instead: it tints the title, subtitle, navigation icon and actions
 * separately, stacks an optional subtitle under the title and passes window insets through. Each
 * slot is wrapped in ProvideLocalContentColor rather than relying on the bar's own content color.
 * A preview renders every variant for each brand.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.ProvideTextStyle
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout
import kotlin.DeprecationLevel

/**
 * Raw-row overload: it forwards every argument unchanged to TopAppBar's content-slot form, so the
 * caller lays out the icons and text itself. contentColor's default reads containerColor, which
 * works because Kotlin evaluates default arguments in parameter order.
 */
@Composable
@Deprecated(
    message = "Deprecated in favor of AmxTopAppBar with subtitle, colors and windowInsets parameters",
    level = DeprecationLevel.WARNING,
)
fun LooksTopAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = AmxTopAppBarDefaults.containerBrandedColor(),
    contentColor: Color = looksContentColorFor(containerColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Title-slot overload whose iconColor default is also derived from containerColor, so passing only
 * a custom containerColor recomputes both the text and icon colors from it.
 */
@Composable
@Deprecated(
    message = "Deprecated in favor of AmxTopAppBar with subtitle, colors and windowInsets parameters",
    level = DeprecationLevel.WARNING,
)
fun LooksTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = AmxTopAppBarDefaults.containerBrandedColor(),
    contentColor: Color = looksContentColorFor(containerColor),
    iconColor: Color = AmxTopAppBarDefaults.iconBrandedColor(containerColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
) {

    // Only a non-null icon is wrapped, so null stays null and TopAppBar lays out its no-icon
    // variant instead of an empty slot. The lambda parameter shadows the outer nullable
    // navigationIcon, which lets the inner call go through without a null check.
    val coloredNavigationIcon: @Composable (() -> Unit)? = navigationIcon?.let { navigationIcon ->
        {
            ProvideLocalContentColor(color = iconColor) {
                navigationIcon()
            }
        }
    }

    // Actions are always wrapped, even the empty default. Forcing ContentAlpha.high replaces the
    // dimmer alpha that Material's TopAppBar gives its actions row, so iconColor shows at full
    // opacity and matches the navigation icon.
    val coloredActions: @Composable (RowScope.() -> Unit) = {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            ProvideLocalContentColor(color = iconColor) {
                actions()
            }
        }
    }

    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = coloredNavigationIcon,
        actions = coloredActions,
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
    )
}

/**
 * color carries separate container, title, navigation icon and action colors. contentColor is
 * passed as Color.Unspecified, so the bar applies no tint of its own; any slot content left
 * unwrapped below would get that unspecified color.
 */
@Composable
fun AmxTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    color: AmxTopAppBarColor = AmxTopAppBarDefaults.topAppBarColors(),
    insets: WindowInsets = AmxTopAppBarDefaults.windowInsets,
    elevation: Dp = AmxTopAppBarDefaults.topAppBarElevation,
) {

    // Same null-preserving wrapper as the deprecated overload, but tinted with
    // navigationIconContentColor.
    val coloredNavigationIcon: @Composable (() -> Unit)? = navigationIcon?.let { navigationIcon ->
        {
            ProvideLocalContentColor(color = color.navigationIconContentColor) {
                navigationIcon()
            }
        }
    }

    // High alpha is forced here for the same reason as in the deprecated overload, so
    // actionIconContentColor is not dimmed.
    val coloredActions: @Composable (RowScope.() -> Unit) = {
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            ProvideLocalContentColor(color = color.actionIconContentColor) {
                actions()
            }
        }
    }

    // With no subtitle, the title renders alone. With a subtitle, the title and subtitle stack in
    // a start-aligned column with 2dp between them, and the column takes the title slot's space.
    val compositeTitle: @Composable () -> Unit = {
        when (subtitle) {
            null -> ProvideLocalContentColor(color = color.titleContentColor) {
                title()
            }

            else -> Column(
                verticalArrangement = Arrangement.spacedBy(space = 2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ProvideLocalContentColor(color = color.titleContentColor) {
                    title()
                }
                // Only the subtitle overrides the text style, to subtitle3 at normal weight. It
                // reuses titleContentColor because the color holder has no separate subtitle
                // entry.
                ProvideTextStyle(
                    value = LooksTheme.typography.subtitle3.copy(fontWeight = FontWeight.Normal),
                ) {
                    ProvideLocalContentColor(color = color.titleContentColor) {
                        subtitle()
                    }
                }
            }
        }
    }

    // insets goes to TopAppBar's windowInsets overload, which pads the bar by those insets, for
    // example below a status bar.
    TopAppBar(
        title = compositeTitle,
        windowInsets = insets,
        modifier = modifier,
        navigationIcon = coloredNavigationIcon,
        actions = coloredActions,
        backgroundColor = color.containerColor,
        contentColor = Color.Unspecified,
        elevation = elevation,
    )
}

/**
 * Runs once for each brand that BrandPreviewParameter yields, in both light and dark themes.
 */
@LightDarkPreview
@Composable
private fun TopAppBarPreview(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand,
) {
    PreviewLayout(brand = brand, modifier = Modifier.padding(8.dp)) {
        // An empty actions lambda still goes through the alpha and color wrapper, so this bar
        // shows only the title.
        LooksTopAppBar(title = { Text(text = "$brand top app bar") }, actions = {})
        Spacer(modifier = Modifier.height(16.dp))
        AmxTopAppBar(title = { Text(text = "$brand amx top app bar") })
        Spacer(modifier = Modifier.height(16.dp))
        AmxTopAppBar(
            title = { Text(text = "$brand amx top app bar") },
            subtitle = {
                Text(text = "Subtitle")
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Menu and overflow icons here share the single iconColor. The matching AmxTopAppBar below
        // tints them with separate navigation and action colors.
        LooksTopAppBar(
            title = { Text(text = "$brand top app bar with actions") },
            navigationIcon = {
                IconButton(onClick = {}) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = {}) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        AmxTopAppBar(
            title = { Text(text = "$brand amx top app bar with actions") },
            navigationIcon = {
                IconButton(onClick = {}) {
                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = {}) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            },
        )
    }
}
