/*
 * Renders the body of a default welcome tour screen: an animated illustration from a raw Lottie
 * resource, a title and a body text, all read from a ScreenUiDefinition.Default. The public entry
 * reads the current configuration and picks a side-by-side row for landscape or a vertical stack
 * otherwise. Both helpers take their spacing and text styles from the design system composition
 * locals.
 */
package com.meltarix.portal.android.mail.welcometour.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.welcometour.ui.ScreenUiDefinition

@Composable
internal fun DefaultScreenBody(definition: ScreenUiDefinition.Default) {
    val configuration = LocalConfiguration.current
    // Only an explicit landscape orientation picks the row. Portrait, square and undefined values
    // all fall to the stacked layout, and after a rotation the choice is made again from the new
    // configuration.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        ScreenBodyLandscape(definition)
    } else {
        ScreenBodyPortrait(definition)
    }
}

@Composable
private fun ScreenBodyLandscape(definition: ScreenUiDefinition.Default) {
    val spacing = LocalNovaSpacing.current
    val typography = LocalNovaTypography.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing.m, top = spacing.s, end = spacing.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

    ) {
        NovaAnimatedIllustration(
            spec = LottieCompositionSpec.RawRes(definition.animation),
        )

        // The weight gives the text column whatever width the illustration leaves, so long titles
        // wrap beside the animation instead of pushing it off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacing.xs, top = spacing.l, bottom = spacing.l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = definition.title,
                style = typography.headlineMediumEmphasized,
            )
            Spacer(modifier = Modifier.height(spacing.l))
            Text(
                text = definition.body,
                style = typography.bodyLarge,
            )
        }
    }
}

/**
 * Emits its children straight into the caller's layout without a wrapper, so the vertical stacking
 * and the horizontal placement of the illustration come from the parent. The texts centre only
 * their own lines.
 */
@Composable
private fun ScreenBodyPortrait(definition: ScreenUiDefinition.Default) {
    val spacing = LocalNovaSpacing.current
    val typography = LocalNovaTypography.current

    Spacer(modifier = Modifier.height(spacing.xxl))

    NovaAnimatedIllustration(
        spec = LottieCompositionSpec.RawRes(definition.animation),
    )

    Spacer(modifier = Modifier.height(spacing.xs))

    Text(
        text = definition.title,
        textAlign = TextAlign.Center,
        style = typography.headlineMediumEmphasized,
    )

    Spacer(modifier = Modifier.height(spacing.s))

    Text(
        text = definition.body,
        textAlign = TextAlign.Center,
        style = typography.bodyLarge,
    )
}
