/*
 * Composable pieces of a rebranding empty-state screen. RebrandingEmptyScreen reads the window
 * size class and fills the slots of EmptyStateContent from a RebrandingEmptyScreenState: an
 * illustration, the title, an optional subtitle, the caller's header composable and an optional
 * call-to-action button. The illustration slot draws either RebrandingAnimation or
 * RebrandingImage, never both. MadeInGermanyFooter is a standalone icon-and-text row.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.component.button.NovaTonalButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.compound.state.EmptyStateContent
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.core.ui.R

/**
 * Lays out the icon and a muted caption side by side, separated by the extra-small spacing token;
 * the caption uses onSurface at 60% opacity.
 */
@Composable
fun MadeInGermanyFooter() {
    Row {
        NovaIcon(
            painterResource(R.drawable.cloud_ic_made_in_germany),
            null,
            tint = Color.Unspecified
        )
        Gap(LocalNovaSpacing.current.xs)
        Text(
            text = stringResource(R.string.cloud_backup_made_in_germany_subtext),
            color = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = LocalNovaTypography.current.bodySmall
        )
    }
}

/**
 * Forwards the Lottie spec and modifier to NovaAnimatedIllustration with fixed remaining
 * arguments, so every caller animates the same way.
 */
@Composable
fun RebrandingAnimation(spec: LottieCompositionSpec, modifier: Modifier) {
    NovaAnimatedIllustration(spec, modifier, 1, false)
}

@Composable
internal fun RebrandingEmptyScreen(
    modifier: Modifier,
    state: RebrandingEmptyScreenState,
    header: @Composable () -> Unit
) {
    // Threshold check: a window with minHeightDp 480 shows the illustration, while one with 479
    // leaves the icon slot empty even when the state supplies one.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // The illustration is only shown when there is enough vertical space
    val isTallScreen = windowSizeClass.minHeightDp >= 480
    NovaTheme {
        // The header lambda is placed in the bottomContent slot, not at the top. Supporting text
        // and actions stay empty when subtitleRes or ctaState is null.
        EmptyStateContent(
            modifier = modifier.fillMaxSize(),
            scrollState = rememberScrollState(),
            contentPadding = PaddingValues(LocalNovaSpacing.current.xl),
            icon = {
                if (isTallScreen) {
                    // The animation wins over the static image: when illustration is set, let
                    // returns a non-null Unit, so the elvis branch is skipped. imageRes is used
                    // only when illustration is null, and nothing is drawn if both are null.
                    state.illustration?.let { RebrandingAnimation(it, modifier = Modifier.size(160.dp)) }
                        ?: state.imageRes?.let { RebrandingImage(it) }
                }
            },
            headline = { Text(text = state.titleRes.getText()) },
            supportingText = {
                state.subtitleRes?.let { subtitle ->
                    Text(text = subtitle.getText())
                }
            },
            bottomContent = header,
            actions = {
                state.ctaState?.let { cta ->
                    NovaTonalButton(
                        onClick = cta.onClick,
                        contentPadding = PaddingValues(horizontal = LocalNovaSpacing.current.xxxl)
                    ) {
                        Text(text = cta.textRes.getText())
                    }
                }
            }
        )
    }
}

@Composable
fun RebrandingImage(imageRes: Int) {
    // ContentScale.FillWidth scales the image to the fixed 360dp width while keeping its aspect
    // ratio. The null contentDescription marks it as decorative for accessibility.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.width(360.dp)
    )
}
