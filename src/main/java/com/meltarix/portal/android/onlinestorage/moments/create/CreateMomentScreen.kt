/*
 * Renders the flow for creating a moment: CreateMomentScreen shows either an onboarding
 * explanation or a naming form, depending on state.shouldShowOnboarding. The caller owns every
 * piece of state. It holds the typed text in inputState, the validation result in state.input and
 * the checkbox value in doNotShowAgain, and this code only reads them and reports changes through
 * callbacks. Both branches call the same onConfirm, so the caller decides what confirming means
 * for the current state. Taps and screen views are logged through trackUserInteraction and
 * TrackScreenViewEvent, under "moments" for the form and "moments-explanation" for onboarding.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.badge.NovaBadge
import com.meltarix.portal.android.designsystem.component.badge.NovaBadgeType
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.designsystem.component.input.NovaOutlinedTextField
import com.meltarix.portal.android.designsystem.compound.button.NovaTooltipIconButton
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.icon.outlined.Close
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.moments.validation.TextFieldValue
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.compose.LocalAnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.compose.TrackScreenViewEvent

/**
 * Naming form with an illustration, a title with a beta badge, a single-line text field and a
 * confirm button. The field takes focus on entry, and confirming works both from the button and
 * from the keyboard's Done action.
 */
@Composable
internal fun CreateMomentContent(
    state: CreateMoment.State,
    inputState: TextFieldState,
    onConfirm: () -> Unit,
    modifier: Modifier,
    analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current,
) {
    // The outer column scrolls, so the form stays reachable when the keyboard takes space. The
    // inner column below keeps its content clear of system bars and the display cutout.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.displayCutout)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Gap(LocalNovaSpacing.current.l)
            // Int.MAX_VALUE iterations keeps the animation looping for as long as the screen is
            // shown.
            NovaAnimatedIllustration(
                LottieCompositionSpec.RawRes(R.raw.cloud_moments_polaroid),
                iterations = Int.MAX_VALUE,
            )
            Gap(LocalNovaSpacing.current.s)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.cloud_create_moment_title),
                    style = LocalNovaTypography.current.headlineSmallEmphasized,
                )
                Gap(LocalNovaSpacing.current.xs)
                NovaBadge(
                    type = NovaBadgeType.LowEmphasis {
                        Text(text = stringResource(R.string.cloud_moments_badge_beta))
                    },
                )
            }

            // Remembered so the same requester survives recompositions. The text field's modifier
            // attaches it below, which must happen before requestFocus runs.
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current
            // Confirm availability by case: Initial with "" is disabled, Initial with "a" is
            // enabled, any Error is disabled, and any other TextFieldValue is enabled.
            val isError = state.input is TextFieldValue.Error
            // The action is only available once something valid was typed
            val isConfirmEnabled = !(state.input is TextFieldValue.Initial && state.input.text.isEmpty() || isError)

            // Keyed on Unit, so it runs only once per entry into composition. When this content
            // leaves composition, for example when the caller navigates away, the keyboard is
            // hidden so it does not stay open over the next screen.
            DisposableEffect(Unit) {
                onDispose { keyboardController?.hide() }
            }
            // Runs once after the first composition. By then the focusRequester modifier is
            // attached, so the field gets focus and the keyboard can open without a tap.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            Gap(LocalNovaSpacing.current.l)
            NovaOutlinedTextField(
                state = inputState,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .padding(horizontal = LocalNovaSpacing.current.m),
                label = { Text(text = stringResource(R.string.cloud_create_moment_input_label)) },
                placeholder = { Text(text = stringResource(R.string.cloud_create_moment_input_placeholder)) },
                supportingText = {
                    if (isError) {
                        // The error line appears only while state.input is an Error. Otherwise
                        // supportingText renders nothing.
                        Text(text = stringResource(R.string.cloud_create_moment_input_error))
                    }
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onKeyboardAction = {
                    if (isConfirmEnabled) {
                        // The Done key is not gated by the button's enabled flag, so this handler
                        // checks isConfirmEnabled itself. It logs "moments.enter", which keeps
                        // keyboard confirmations apart from the button's "moments.creation".
                        analyticsHelper.trackUserInteraction("moments", "moments.enter") {
                            attributes(AnalyticsInteractionType.Tap, null, null)
                        }
                        // The keyboard is hidden before onConfirm so it is already closing when
                        // the caller acts on the confirmation.
                        keyboardController?.hide()
                        onConfirm()
                    }
                },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
            // This handler does not repeat the isConfirmEnabled check because enabled =
            // isConfirmEnabled already blocks clicks while the input is empty or in error.
            NovaButton(
                onClick = {
                    analyticsHelper.trackUserInteraction("moments", "moments.creation") {
                        attributes(AnalyticsInteractionType.Tap, null, null)
                    }
                    onConfirm()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalNovaSpacing.current.m)
                    .padding(bottom = LocalNovaSpacing.current.m),
                enabled = isConfirmEnabled,
            ) {
                Text(text = stringResource(R.string.cloud_create_moment_button))
            }
            // This gap is as tall as the current IME inset, so the button can scroll above the
            // keyboard instead of sitting under it.
            Gap(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
        }
        // Adds space equal to the system bars' bottom inset at the end of the scrolling content.
        Gap(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
    // The screen name here matches the "moments" screen key used by this form's interaction
    // events.
    TrackScreenViewEvent("moments")
}

/**
 * Stateless onboarding page. The illustration and title scroll in the content area, while the "do
 * not show again" checkbox and the continue button stay fixed in the bottom bar.
 */
@Composable
private fun CreateMomentOnboardingContent(
    doNotShowAgain: Boolean,
    onDoNotShowAgainChange: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier,
    analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current,
) {
    // Content insets are zeroed here because the padding passed in through modifier from
    // CreateMomentScreen already accounts for the outer top bar.
    NovaScaffold(
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalNovaSpacing.current.m),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = doNotShowAgain,
                        onCheckedChange = {
                            analyticsHelper.trackUserInteraction(
                                "moments-explanation",
                                "moments-explanation.not-show-again",
                            ) {
                                attributes(AnalyticsInteractionType.Tap, null, null)
                                // The value logged is the doNotShowAgain captured at composition,
                                // which is the state before the toggle and not the new value it.
                                // Tapping an unchecked box logs "false".
                                component { state(doNotShowAgain.toString()) }
                            }
                            onDoNotShowAgainChange(it)
                        },
                    )
                    Text(text = stringResource(R.string.cloud_moments_onboarding_do_not_show_again))
                }
                // Logs "moments-explanation.start" and then confirms. The caller receives no
                // checkbox value here and relies on the one it already holds from
                // onDoNotShowAgainChange.
                NovaButton(
                    onClick = {
                        analyticsHelper.trackUserInteraction("moments-explanation", "moments-explanation.start") {
                            attributes(AnalyticsInteractionType.Tap, null, null)
                        }
                        onConfirm()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.cloud_moments_onboarding_continue))
                }
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { paddingValues ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This uses the same looping polaroid animation as the naming form, so both
                // branches open with the same visual.
                NovaAnimatedIllustration(
                    LottieCompositionSpec.RawRes(R.raw.cloud_moments_polaroid),
                    iterations = Int.MAX_VALUE,
                )
                Text(
                    text = stringResource(R.string.cloud_create_moment_title),
                    style = LocalNovaTypography.current.headlineSmallEmphasized,
                )
            }
        },
    )
    // Each screen view is recorded under "moments-explanation", the same screen key its checkbox
    // and start taps use.
    TrackScreenViewEvent("moments-explanation")
}

/**
 * Entry composable. It provides the top bar with a close button and the snackbar host, then picks
 * one of the two contents. Both contents get the scaffold's paddingValues, and each handles its
 * own remaining insets.
 */
@Composable
internal fun CreateMomentScreen(
    state: CreateMoment.State,
    snackbarHostState: SnackbarHostState,
    inputState: TextFieldState,
    doNotShowAgain: Boolean,
    onConfirm: () -> Unit,
    onDoNotShowAgainChange: (Boolean) -> Unit,
    onNavigationUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NovaScaffold(
        topBar = {
            NovaTopAppBar(
                title = { Text(stringResource(R.string.cloud_moment_empty_state_create_moment)) },
                navigationIcon = {
                    NovaTooltipIconButton({ onNavigationUp() }, stringResource(R.string.top_app_bar_navigate_up), Close)
                },
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        content = { paddingValues ->
            if (state.shouldShowOnboarding) {
                // The same onConfirm goes to both branches, so the caller must tell onboarding
                // apart from creation using its own state, for example shouldShowOnboarding.
                CreateMomentOnboardingContent(
                    doNotShowAgain = doNotShowAgain,
                    onDoNotShowAgainChange = onDoNotShowAgainChange,
                    onConfirm = onConfirm,
                    modifier = Modifier.padding(paddingValues),
                )
            } else {
                // The form branch gets the whole state because it reads state.input for
                // validation, while onboarding only needs the checkbox value.
                CreateMomentContent(
                    state = state,
                    inputState = inputState,
                    onConfirm = onConfirm,
                    modifier = Modifier.padding(paddingValues),
                )
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    )
}

/**
 * Logs one user interaction as a user action of screen, in the cloud area.
 */
private fun AnalyticsHelper.trackUserInteraction(
    screen: String,
    interaction: String,
    block: AnalyticsUserInteractionScope.() -> Unit,
) {
    // A new builder per call keeps extras from one interaction out of the next event.
    val builder = AnalyticsExtraBuilder()
    // Records the interaction name and runs block, which adds attributes such as the tap type or
    // component state, inside the user-interaction scope.
    builder.userInteraction(interaction, block)
    // Sends a single USER_ACTION event in the CLOUD area. The screen string fills two positional
    // arguments, and extras is copied with toList into the event.
    analytics.logEvent(
        AnalyticsEvent(
            screen,
            BusinessEventType.USER_ACTION,
            null,
            screen,
            ApplicationArea.CLOUD,
            builder.extras.toList(),
        ),
    )
}
