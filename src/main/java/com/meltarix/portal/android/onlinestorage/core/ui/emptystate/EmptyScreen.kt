/*
 * Renders an empty-state screen in NovaTheme from an EmptyScreenState by filling
 * EmptyStateContent's icon, headline, supporting-text and action slots. A call-to-action, when
 * present, replaces the headline with its own title, adds its optional body text and adds a tonal
 * button wired to its click handler. Without one, only the image and the state's title appear. The
 * content scrolls and is padded with the xl spacing token.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.emptystate

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.button.NovaTonalButton
import com.meltarix.portal.android.designsystem.compound.state.EmptyStateContent
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

@Composable
fun EmptyScreen(modifier: Modifier, state: EmptyScreenState) {
    // Read from LocalConfiguration during composition, so the layout follows the orientation in
    // effect.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Kept in a local val so each null check below smart-casts it inside the slot lambdas.
    val emptyScreenCtaState = state.emptyScreenCtaState
    // In landscape the image is hidden when a call to action is shown
    val showImage = !isLandscape || emptyScreenCtaState == null
    NovaTheme {
        EmptyStateContent(
            modifier = modifier.fillMaxSize(),
            icon = {
                if (showImage) {
                    // Decorative image, at most 160 dp tall and scaled to fill its height. For
                    // example, portrait with a call-to-action still shows it, while landscape with
                    // one hides it.
                    Image(
                        painter = painterResource(id = state.imageRes),
                        modifier = Modifier.heightIn(max = 160.dp),
                        contentScale = ContentScale.FillHeight,
                        contentDescription = null,
                    )
                }
            },
            headline = {
                Text(
                    text = stringResource(
                        if (emptyScreenCtaState != null) emptyScreenCtaState.titleRes else state.titleRes,
                    ),
                )
            },
            supportingText = {
                val bodyRes = emptyScreenCtaState?.bodyRes
                if (bodyRes != null) {
                    // Shown only when a call-to-action exists and has a body; otherwise this slot
                    // stays empty.
                    Text(text = stringResource(bodyRes))
                }
            },
            actions = {
                if (emptyScreenCtaState != null) {
                    NovaTonalButton(
                        onClick = emptyScreenCtaState.onCtaClick,
                    ) {
                        Text(text = stringResource(emptyScreenCtaState.ctaTextRes))
                    }
                }
            },
            scrollState = rememberScrollState(),
            contentPadding = PaddingValues(all = LocalNovaSpacing.current.xl),
        )
    }
}
