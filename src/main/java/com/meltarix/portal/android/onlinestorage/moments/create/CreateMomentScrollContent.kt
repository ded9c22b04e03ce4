/*
 * Lays out a scrollable explanation: a looping animation, a centred headline and three centred
 * message paragraphs, in that order. The outer column scrolls and applies the caller's padding
 * values, the middle one insets the content from the system bars and display cutout, and the inner
 * one adds horizontal margins. Spacing between the texts comes from Gap elements rather than from
 * an arrangement.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.onlinestorage.module.R

@Composable
internal fun CreateMomentScrollContent(
    modifier: Modifier,
    values: PaddingValues,
) {
    // The padding values are applied after verticalScroll, so they become part of the scrolled
    // content and move with it rather than staying fixed.
    Column(
        modifier = modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.displayCutout)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = NovaTheme.spacing.m),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The animation is loaded from a raw resource and repeats without end; its top
                // padding of spacing l separates it from the inset edge above.
                NovaAnimatedIllustration(
                    composition = LottieCompositionSpec.RawRes(R.raw.cloud_moments_explanation),
                    modifier = Modifier.padding(top = NovaTheme.spacing.l),
                    LottieConstants.IterateForever,
                    false,
                )
                Text(
                    text = stringResource(R.string.cloud_onboarding_moment_title),
                    textAlign = TextAlign.Center,
                    style = NovaTheme.typography.headlineSmallEmphasized,
                )
                // Spacing runs m after the headline, xs between the three message parts and m
                // after the last, so the paragraphs read as one block under the title.
                Gap(size = NovaTheme.spacing.m)
                Text(
                    text = stringResource(R.string.cloud_onboarding_moment_message_part1),
                    color = NovaTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                Gap(size = NovaTheme.spacing.xs)
                Text(
                    text = stringResource(R.string.cloud_onboarding_moment_message_part2),
                    color = NovaTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                Gap(size = NovaTheme.spacing.xs)
                Text(
                    text = stringResource(R.string.cloud_onboarding_moment_message_part3),
                    color = NovaTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                Gap(size = NovaTheme.spacing.m)
            }
        }
    }
}
