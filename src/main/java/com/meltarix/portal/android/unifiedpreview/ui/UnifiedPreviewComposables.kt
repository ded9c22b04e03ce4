/*
 * Builds the overlay chrome for a unified preview screen: a top bar and a bottom bar that fade and
 * slide in from their own edges, a snackbar host, and a labelled icon item for either bar. The bar
 * and snackbar functions extend BoxScope, so each pins itself to the top or bottom centre of the
 * caller's Box. The bottom bar reports its measured height in pixels through onHeightChanged, the
 * same unit as the snackbar's bottomPadding. Both bars draw a 60% black gradient behind
 * inverse-surface content colours, so icons and text stay readable over the preview.
 */
package com.meltarix.portal.android.unifiedpreview.ui

import androidx.annotation.Px
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Composable
internal fun AppBarItem(
  label: String? = null,
  tooltip: String,
  contentDescription: String,
  icon: ImageVector?,
  onClick: () -> Unit,
) {
  // Stacks the button above its optional label, centred on the same axis.
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
    // The tooltip text doubles as the button's accessibility description, while contentDescription
    // goes only to the inner icon.
    NovaTooltipIconButton(
      onClick = onClick,
      contentDescription = tooltip,
    ) {
      // With a null icon the button still takes clicks and shows its tooltip, but draws nothing
      // inside.
      icon?.let { NovaIcon(imageVector = it, contentDescription = contentDescription) }
    }

    if (label != null) {
      Text(
        label, style = LocalNovaTypography.current.bodyMedium,
      )
    }
  }
}

@Composable
internal fun BoxScope.UnifiedPreviewBottomBar(
  visible: Boolean,
  onHeightChanged: (Int) -> Unit,
  content: @Composable () -> Unit,
) {
  // Only the bottom and side insets apply, so the bar clears the navigation bar and cutouts
  // without reserving status-bar space at the top.
  val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    .only(sides = WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
  // The slide offset is the bar's full height, so it enters from just below the screen edge and
  // leaves the same way.
  AnimatedVisibility(
    visible = visible,
    modifier = Modifier.align(Alignment.BottomCenter),
    enter = fadeIn() + slideInVertically { it },
    exit = fadeOut() + slideOutVertically { it },
  ) {
    // Children that read LocalContentColor, such as Text in AppBarItem, take the colour meant for
    // inverse surfaces instead of the theme default.
    CompositionLocalProvider(
      LocalContentColor provides contentColorFor(color = LocalNovaColorScheme.current.inverseSurface),
    ) {
      val gradientColors = listOf(
        Color.Transparent,
        Color.Black.copy(alpha = 0.6f),
      )
      // onSizeChanged comes before the background and padding modifiers, so the reported height
      // includes the gradient area, the inset padding and the xxs spacing.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .onSizeChanged { size -> onHeightChanged(size.height) }
          .background(Brush.verticalGradient(gradientColors))
          .windowInsetsPadding(insets)
          .padding(vertical = LocalNovaSpacing.current.xxs),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        content()
      }
    }
  }
}

@Composable
internal fun BoxScope.UnifiedPreviewSnackBar(
  state: SnackbarHostState,
  @Px bottomPadding: Int,
) {
  // Density converts the pixel padding to dp; for example, 168 px at density 2.0 gives 84 dp.
  val density = LocalDensity.current
  // The snackbar first takes horizontal safe-drawing insets, then the extra bottom padding, so it
  // sits above a bar of that height rather than behind it.
  NovaSnackbarHost(
    state = state,
    modifier = Modifier.align(Alignment.BottomCenter),
  ) { data ->
    NovaSnackbar(
      snackbarData = data,
      modifier = Modifier
        .padding(
          WindowInsets.safeDrawing
            .only(sides = WindowInsetsSides.Horizontal)
            .asPaddingValues(),
        )
        .padding(bottom = with(density) { bottomPadding.toDp() }),
    )
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxScope.UnifiedPreviewTopBar(
  visible: Boolean,
  navigationIcon: @Composable () -> Unit,
  title: @Composable () -> Unit,
  actions: @Composable RowScope.() -> Unit,
) {
  // Mirrors the bottom bar with top and side insets, keeping actions clear of the status bar and
  // cutouts.
  val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    .only(sides = WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
  // The negated offset slides the bar in from above the top edge and back out upward.
  AnimatedVisibility(
    visible = visible,
    modifier = Modifier.align(Alignment.TopCenter),
    enter = fadeIn() + slideInVertically { -it },
    exit = fadeOut() + slideOutVertically { -it },
  ) {
    // Both container colours are transparent, so the gradient modifier stays the only backdrop,
    // including after scrolling, when TopAppBar would otherwise switch to its scrolled colour.
    TopAppBar(
      title = title,
      navigationIcon = navigationIcon,
      actions = actions,
      windowInsets = insets,
      colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        navigationIconContentColor = contentColorFor(color = LocalNovaColorScheme.current.inverseSurface),
        titleContentColor = contentColorFor(color = LocalNovaColorScheme.current.inverseSurface),
        actionIconContentColor = contentColorFor(color = LocalNovaColorScheme.current.inverseSurface),
      ),
      modifier = Modifier.background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent)))
    )
  }
}
