/*
 * Shows an empty-state screen with a Lottie animation, a title and a body text, all taken from an
 * EmptyScreenData. EmptyScreen reads the current orientation and picks one of two layouts: a
 * centered Row in landscape, or a centered Column in portrait. Both layouts load the same raw
 * animation at 120dp and then call TitleAndText, passing the alignment for the body text. The
 * single ScrollState flows from EmptyScreen into whichever layout is shown, so callers can hoist
 * or share the scroll position.
 */
package com.meltarix.portal.android.looksui.components.empty_screen

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation

/**
 * The default ScrollState is created here rather than in each layout, so switching orientation
 * hands the same state to the other layout.
 */
@Composable
fun EmptyScreen(
    data: EmptyScreenData,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState()
) {
    val configuration = LocalConfiguration.current
    // Keyed on orientation, the flag is recomputed only when orientation changes, not on other
    // configuration changes.
    val isLandscape = remember(configuration.orientation) {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    if (isLandscape) {
        EmptyScreenLandscape(
            data = data,
            modifier = modifier,
            state = state
        )
    } else {
        EmptyScreenPortrait(
            data = data,
            modifier = modifier,
            state = state
        )
    }
}

/**
 * Animation on the left and text on the right; the text block is start-aligned.
 */
@Composable
fun EmptyScreenLandscape(
    data: EmptyScreenData,
    modifier: Modifier,
    state: ScrollState
) {
    // Padding comes before verticalScroll, so the 24dp sits outside the scrolling area here,
    // unlike the portrait order.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(state)
            .testTag("EMPTY_SCREEN_LANDSCAPE_TEST_TAG"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The composition may be null until the raw resource finishes loading.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(data.emptyStateAnimRes)
        )
        LooksLottieAnimation(
            composition = composition,
            modifier = Modifier.size(120.dp)
        )
        // The horizontal gap replaces the vertical spacer used in portrait, because the text sits
        // beside the animation.
        Spacer(Modifier.width(16.dp))
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TitleAndText(data, TextAlign.Start)
        }
    }
}

/**
 * Animation stacked above the text, with everything centered horizontally.
 */
@Composable
fun EmptyScreenPortrait(
    data: EmptyScreenData,
    modifier: Modifier,
    state: ScrollState
) {
    // Here padding follows verticalScroll, so the horizontal padding belongs to the scrolled
    // content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state)
            .padding(horizontal = 24.dp)
            .testTag("EMPTY_SCREEN_PORTRAIT_TEST_TAG"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(data.emptyStateAnimRes)
        )
        LooksLottieAnimation(
            composition = composition,
            modifier = Modifier.size(120.dp)
        )
        Spacer(Modifier.height(8.dp))
        TitleAndText(data, TextAlign.Center)
    }
}

/**
 * Only the body text receives textAlign; the title keeps the default alignment. Both texts use the
 * secondary text color and differ only in typography style.
 */
@Composable
fun TitleAndText(data: EmptyScreenData, textAlign: TextAlign) {
    Text(
        text = stringResource(data.emptyStateTitleTextId),
        color = LocalLooksColors.current.textColorSecondary,
        style = LocalLooksTypography.current.h6
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(data.emptyStateContentTextId),
        color = LocalLooksColors.current.textColorSecondary,
        textAlign = textAlign,
        style = LocalLooksTypography.current.body2
    )
}
