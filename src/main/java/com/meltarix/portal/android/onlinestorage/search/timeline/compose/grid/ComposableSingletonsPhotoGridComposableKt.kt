/*
 * Holds the photo grid's Compose lambdas as singleton values, so the same lambda instances are
 * reused across compositions. selectionIndicator draws a cell's selection state from one Boolean,
 * and emptyContent draws nothing.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.onlinestorage.module.R.drawable

object ComposableSingletonsPhotoGridComposableKt {

    // Selection state of a grid item: a tinted overlay with a check mark when selected,
    // an unchecked radio button otherwise.
    val selectionIndicator: @Composable (Boolean) -> Unit = { selected ->
        if (selected) {
            // Fills the whole cell and tints it with the theme's secondary color at 30% opacity.
            // The check icon then sits above that tint.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalNovaColorScheme.current.secondary.copy(alpha = 0.3f), RectangleShape)
            ) {
                // Color.Unspecified keeps the drawable's own colors, and the null description
                // leaves the icon unlabeled.
                NovaIcon(painterResource(drawable.cloud_ic_grid_selection_checked), null, tint = Color.Unspecified)
            }
        } else {
            // Draws only the icon, with no overlay or fill.
            NovaIcon(painterResource(drawable.cloud_ic_radio_button_unchecked), null, tint = Color.Unspecified)
        }
    }

    /**
     * Used as a no-op slot.
     */
    val emptyContent: @Composable () -> Unit = {}
}
