/*
 * Shows the developer settings page as a "Coming Soon" notice with a Back button. DevSettingsRoute
 * reads the view model's state and hands it to DevSettingsScreen. It also passes the caller's
 * finish callback through as the button action. The layout draws the same content whatever the
 * state holds: the warning card, centred in a full-size box.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.LocalLooksShapes
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksOutlinedButton
import com.meltarix.portal.android.looksui.preview_brand
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsModel.Event
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsModel.State

private const val EnableDevSettings = false

@Composable
fun DevSettingsRoute(
    viewModel: DevSettingsViewModel,
    onActivityFinish: () -> Unit,
) {
    // The by delegate re-reads the collected value on each recomposition, and collection follows
    // the lifecycle of the current owner.
    val state by viewModel.state.collectAsStateWithLifecycle()
    DevSettingsScreen(state = state, onButtonClick = onActivityFinish)
}

@Composable
internal fun DevSettingsScreen(
    state: State,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The align modifier overrides the Box's TopStart alignment for this child, so the
            // notice sits in the middle of the screen.
            WipWarning(
                onButtonClick = onButtonClick,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

@Composable
private fun WipWarning(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer leaves 16dp above the card, and the later spacer leaves 32dp between the
        // card and the button.
        Spacer(modifier = Modifier.height(16.dp))
        // The warning colour at 36% alpha tints the card lightly, and its corner shape comes from
        // the theme's composition-local shapes.
        Surface(shape = LocalLooksShapes.current.medium, color = LooksTheme.colors.warning.copy(alpha = 0.36f)) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Coming Soon!",
                    style = LooksTheme.typography.h6,
                    modifier = Modifier.padding(bottom = 12.dp)
                )
                Text(
                    text = "We're working hard to bring you the best experience. The Developer options section is being improved and" +
                            " will be available soon, enhanced and just for you!",
                    style = LooksTheme.typography.caption
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Through DevSettingsRoute, this click calls onActivityFinish, so Back leaves the screen
        // rather than changing any state.
        LooksOutlinedButton(onClick = onButtonClick) {
            Text(text = "Back")
        }
    }
}

@Preview
@Composable
private fun DevSettingsScreenPreview() {
    // The preview needs the LooksTheme wrapper with a brand so that the theme colours, typography
    // and shapes read below have values.
    LooksTheme(
        brand = preview_brand,
    ) {
        // Previews with State.Loading, the same value the view model starts from.
        DevSettingsScreen(
            state = State.Loading,
            onButtonClick = { },
        )
    }
}

private fun onEvent(event: Event) {
}
