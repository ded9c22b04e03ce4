/*
 * Renders a welcome tour as a horizontal pager of screens, each with a scrollable body and footer,
 * a step indicator and optional activate and skip buttons. The caller drives the visible page
 * through currentStep: each change first reports onPageRendered and then animates the pager to
 * that page. A separate listener reports onScreenShown whenever the pager settles on a different
 * page, including the first settled value. Button and tip actions go out as ActionId values
 * through onActionClick, so the only state this screen keeps is pager and scroll positions.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import android.content.res.Configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaTonalButton
import com.meltarix.portal.android.designsystem.component.pageindicator.NovaStepper
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.ui.compose.DefaultScreenBody
import com.meltarix.portal.android.mail.welcometour.ui.compose.DefaultTipPremiumComponent
import com.meltarix.portal.android.mail.welcometour.ui.compose.GmxRebrandingScreenBody
import com.meltarix.portal.android.mail.welcometour.ui.compose.GmxRebrandingTipPremiumComponent

import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("LongParameterList")
@Composable
internal fun WelcomeTourMainScreen(
    screens: List<ScreenUiDefinition>,
    currentStep: Int,
    showPremiumTip: Boolean,
    onActionClick: (ActionId) -> Unit,
    onScreenShown: () -> Unit,
    onPageRendered: () -> Unit,
) {
    // initialPage is read only when the state is first created; later steps arrive through the
    // effect below. The page count lambda reads screens.size, so the count follows changes to the
    // list.
    val pagerState = rememberPagerState(initialPage = currentStep) { screens.size }
    // Keyed on currentStep, so the effect restarts on every step change, and a restart cancels a
    // scroll animation still running. onPageRendered is called before the animation begins, not
    // after it ends.
    LaunchedEffect(currentStep) {
        onPageRendered()
        pagerState.animateScrollToPage(currentStep)
    }
    NovaScaffold { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .padding(paddingValues),
        ) { page ->
            SingleScreen(
                definition = screens[page],
                currentStep = page,
                stepCount = screens.size,
                showPremiumTip = showPremiumTip,
                onActionClick = onActionClick,
            )
        }
    }
    // With an empty list there is no page to report, so no listener is attached and onScreenShown
    // is never called.
    if (screens.isNotEmpty()) {
        PagerStateListener(
            pagerState = pagerState,
            currentScreenShown = onScreenShown,
        )
    }
}

@Composable
private fun PagerStateListener(pagerState: PagerState, currentScreenShown: () -> Unit) {
    // settledPage changes only once a scroll or swipe has come to rest, and distinctUntilChanged
    // drops repeats. Swiping from page 0 to 1 therefore reports once, when page 1 settles. The
    // callback gets no index, so the receiver must find the current step itself.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { currentScreenShown() }
    }
}

/**
 * The pager's own page index is passed as currentStep, so during a swipe each visible page shows
 * its own position in the indicator. The screenId name is exposed as a resource id for UI tests.
 */
@Composable
private fun SingleScreen(
    definition: ScreenUiDefinition,
    currentStep: Int,
    stepCount: Int,
    showPremiumTip: Boolean,
    onActionClick: (ActionId) -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
        .testTag(definition.screenId.name),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The body takes the weighted share of the column's height, which keeps the indicator and
    // buttons at the bottom.
    ScrollableBody(
        definition = definition,
        showPremiumTip = showPremiumTip,
        onActionClick = onActionClick,
    )
    PageIndicator(currentStep, stepCount)
    ActionsArea(definition, onActionClick)
}

@Composable
private fun ColumnScope.ScrollableBody(
    definition: ScreenUiDefinition,
    showPremiumTip: Boolean,
    onActionClick: (ActionId) -> Unit,
) {
    val spacing = LocalNovaSpacing.current
    // The body scrolls vertically when its content is taller than the space it is given, while the
    // indicator and buttons stay fixed below it.
    Column(
        modifier = Modifier
            .weight(ContentWeight)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = spacing.xl),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (definition) {
            is ScreenUiDefinition.Default -> {
                DefaultScreenBody(definition = definition)
                // Only Default screens get this spacer. It keeps at least spacing.l between the
                // body and the footer, and its weight lets it take leftover height.
                Spacer(modifier = Modifier.defaultMinSize(minHeight = spacing.l).weight(ContentWeight))
            }
            is ScreenUiDefinition.GmxRebranding -> {
                GmxRebrandingScreenBody(uiState = definition)
            }
        }
        Footer(definition, showPremiumTip, onActionClick)
    }
}

@Composable
private fun Footer(
    definition: ScreenUiDefinition,
    showPremiumTip: Boolean,
    onActionClick: (ActionId) -> Unit,
) {
    // Branch order matters. For a Default screen the premium tip wins over legal text, so legal
    // text appears only when showPremiumTip is false. A GmxRebranding screen shows a footer only
    // when the tip is on.
    if (definition is ScreenUiDefinition.Default && showPremiumTip) {
        DefaultTipPremiumComponent(uiState = definition, onActionClick = onActionClick)
    } else if (definition is ScreenUiDefinition.Default && definition.legalText != null) {
        Text(
            text = definition.legalText,
            color = LocalNovaColorScheme.current.onSurfaceVariant,
            style = LocalNovaTypography.current.bodySmall,
        )
    } else if (definition is ScreenUiDefinition.GmxRebranding && showPremiumTip) {
        GmxRebrandingTipPremiumComponent(rebranding = definition, onActionClick = onActionClick)
    }
}

@Composable
private fun PageIndicator(currentStep: Int, stepCount: Int) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = LocalNovaSpacing.current.m),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The stepper gets the page count and this page's index, so the highlighted step matches the
    // page being drawn.
    NovaStepper(
        count = stepCount,
        selectedIndex = currentStep,
    )
}

@Composable
private fun ActionsArea(definition: ScreenUiDefinition, onActionClick: (ActionId) -> Unit) {
    // Any orientation other than landscape, including square or undefined, is treated as portrait.
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
    // Example: a 400x800 dp window in portrait caps buttons at 400 dp. The same window rotated to
    // 800x400 in landscape uses the height, so the cap is also 400 dp.
    val screenWidth = LocalWindowInfo.current.containerDpSize
    // Buttons never get wider than the shorter side of the window
    val buttonMaxWidth = if (isPortrait) screenWidth.width else screenWidth.height
    val spacing = LocalNovaSpacing.current
    // Each button is looked up by ButtonId in the definition's map. A missing entry means that
    // button is not drawn, and activate is always placed above skip.
    val activateButton = definition.buttons[ButtonId.ACTIVATE]
    val skipButton = definition.buttons[ButtonId.SKIP]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.m),
        verticalArrangement = Arrangement.spacedBy(ButtonSpacing.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (activateButton != null) {
            // Keyed on the button and the callback, so the click lambda stays the same object
            // across recompositions until one of them changes.
            val onClick = remember(activateButton, onActionClick) {
                lambda@{ onActionClick(activateButton.actionId) }
            }
            NovaButton(
                onClick = onClick,
                modifier = Modifier
                    .widthIn(max = buttonMaxWidth)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                    .testTag(activateButton.actionId.name),
            ) {
                Text(text = activateButton.label)
            }
        }
        if (skipButton != null) {
            // Same memoisation as the activate button, here using the skip button's actionId.
            val onClick = remember(skipButton, onActionClick) {
                lambda@{ onActionClick(skipButton.actionId) }
            }
            NovaTonalButton(
                onClick = onClick,
                modifier = Modifier
                    .widthIn(max = buttonMaxWidth)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                    .testTag(skipButton.actionId.name),
            ) {
                Text(text = skipButton.label)
            }
        }
    }
}

/**
 * Vertical gap between the two buttons, in dp.
 */
private const val ButtonSpacing = 8
/**
 * Weight shared by the scrollable body and the Default spacer, so each takes remaining space in
 * its parent column.
 */
private const val ContentWeight = 1f
