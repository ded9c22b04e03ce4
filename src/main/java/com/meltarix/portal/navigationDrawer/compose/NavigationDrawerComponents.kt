/*
 * Composable building blocks for a navigation drawer: a header row with a brand logo and title,
 * selectable list rows, footer rows and a thin divider. Each row is a full-width clickable Box
 * whose ripple uses the theme's primaryVariant color and whose test tag is exposed as a resource
 * ID. Colors come from LocalLooksColors, and the selection background and header text style are
 * read from the drawer's own composition locals. The header and divider pad themselves away from
 * the left display cutout and system bars. List and footer rows leave insets to whatever hosts
 * them.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksBrand
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.mail.R

@Composable
fun NavDrawerDivider() {
    // Two chained windowInsetsPadding calls are used because each one consumes what it applies, so
    // the navigation-bar padding only adds any left inset the cutout padding did not already
    // cover.
    Divider(
        modifier =
            Modifier
                .fillMaxWidth()
                .windowInsetsPadding(
                    WindowInsets.displayCutout.only(WindowInsetsSides.Left),
                )
                .windowInsetsPadding(
                    WindowInsets.navigationBars.only(WindowInsetsSides.Left),
                ),
        thickness = 1.dp,
        color =
            LocalLooksColors.current.onSurface.copy(
                alpha =
                    LocalContentColor.current.let { contentColor ->
                        // Stronger divider when the content color has the same tone as the system theme
                        val contentMatchesTheme =
                            if (isSystemInDarkTheme()) {
                                // Worked case: in dark theme, a content color with luminance 0.2
                                // counts as matching and gives alpha 0.14, while luminance 0.9
                                // gives 0.12. A luminance of exactly 0.5 never counts as matching
                                // in either theme.
                                contentColor.luminance() < 0.5f
                            } else {
                                contentColor.luminance() > 0.5f
                            }
                        if (contentMatchesTheme) 0.14f else 0.12f
                    },
            ),
    )
}

/**
 * Footer rows have a 36dp minimum height, lower than the 48dp of NavDrawerListItem. They are never
 * drawn as selected. The label is resolved from a string resource, and the optional trailing slot
 * is pinned to the end edge.
 */
@Composable
fun NavDrawerFooterListItem(
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    testTag: String = "Navigation Drawer FooterItem",
    icon: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .composed {
                // composed is needed so that remember can run inside the modifier chain, giving
                // each row its own interaction source for the bounded ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = LocalLooksColors.current.primaryVariant,
                    ),
                    onClick = onClick,
                )
            }
            .testTag(testTag)
            .semantics(mergeDescendants = false) {
                // This lets UI Automator find the row by its test tag as if it were a view
                // resource ID.
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            icon()
            Spacer(modifier = Modifier.size(16.dp))
            Text(text = stringResource(labelRes))
            // Because of weight(1f), this spacer takes whatever width the icon and label leave,
            // which pushes trailing to the far edge. If trailing is null, the spacer simply fills
            // the rest of the row.
            Spacer(modifier = Modifier.size(56.dp).weight(1f))
            trailing?.invoke()
        }
    }
}

/**
 * The header title uses the style from LocalNavDrawerHeaderTextStyle, so that local must supply a
 * style wherever the header is composed.
 */
@Composable
fun NavDrawerHeader(
    @StringRes labelRes: Int,
    @DrawableRes iconRes: Int = R.drawable.brand_drawer_logo,
) {
    // Padding is applied for the top and left cutout and system bars, so the logo stays clear of
    // the status bar and of side cutouts in landscape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .windowInsetsPadding(
                    WindowInsets.displayCutout.only(WindowInsetsSides.Top + WindowInsetsSides.Left),
                )
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Left),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The row height comes from drawer_toolbar_height, and the 16dp padding is applied inside
        // that height, so the logo and title get the height minus 32dp.
        Row(
            modifier =
                Modifier
                    .height(dimensionResource(R.dimen.drawer_toolbar_height))
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The logo is drawn differently depending on the brand's position in LooksBrand
            when (LocalLooksBrand.current.ordinal) {
                // Ordinal 0 forces a 48 by 16dp size. Ordinal 3 uses the drawable's own size and
                // colors. Every other ordinal draws a tinted Icon.
                0 ->
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(width = 48.dp, height = 16.dp),
                    )

                3 ->
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                    )

                else ->
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        tint = looksContentColorFor(LocalLooksColors.current.background),
                    )
            }
            // The title's test tag is fixed, so UI tests can find it whichever brand is active.
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(labelRes),
                style = LocalNavDrawerHeaderTextStyle.current,
                modifier = Modifier.testTag("Navigation Drawer Header Title"),
            )
        }
    }
}

/**
 * Passing a null testTag falls back to a shared default tag. A row's name serves both as its
 * visible label and as its accessibility description.
 */
@Composable
fun NavDrawerListItem(
    selected: Boolean,
    representation: DrawerListItemRepresentation,
    onClick: () -> Unit,
    testTag: String?,
    trailing: @Composable () -> Unit,
) {
    // The selection color is read once, outside the modifier chain, because the background
    // modifier needs a plain color value.
    val selectionColor = LocalNavDrawerSelectionColor.current
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .then(
                if (selected) {
                    // The selection fill is a rectangle filling the row's width, and it is applied
                    // before clickable, so the ripple draws on top of it.
                    Modifier.background(selectionColor, RectangleShape)
                } else {
                    Modifier
                },
            )
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = LocalLooksColors.current.primaryVariant,
                    ),
                    onClick = onClick,
                )
            }
            .testTag(testTag ?: "Navigation Drawer ListItem")
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
                // The row is announced by its name, which is why the icon below passes a null
                // description and is not read out separately.
                contentDescription = representation.name
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            CompositionLocalProvider(
                LocalContentColor provides if (selected) {
                    LocalLooksColors.current.primaryVariant
                } else {
                    LocalContentColor.current
                },
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The indent grows by 16dp per depth level: depth 0 gives no indent and depth
                    // 2 gives 32dp before the icon.
                    Spacer(modifier = Modifier.size((representation.depth * 16).dp))
                    Icon(
                        painter = painterResource(representation.iconResId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Spacer(modifier = Modifier.size(16.dp))

                    // The weighted, single-line label ellipsizes long names so the trailing
                    // content keeps its space at the end of the row.
                    Text(
                        text = representation.name,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    trailing()
                }
            }
        }
    }
}
