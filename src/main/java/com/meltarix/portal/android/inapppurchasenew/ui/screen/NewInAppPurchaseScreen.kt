/*
 * Draws the in-app purchase screen from a UiState and sends each user interaction upward as an
 * Action. It also reacts to some Effects from a shared flow. While the screen is composed, it
 * collects that flow: error effects show a snackbar, and a forced-expose effect replaces a
 * remembered key that is passed to visibility tracking on the one-pager's purchase buttons. The
 * top bar reads from TopAppBarState, separately from the body, which switches between a loading
 * indicator, a multi-landing pager and a one-pager. Screen data comes from the parameters, and the
 * composable itself remembers just a snackbar host, a coroutine scope and the expose key.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.one_pager.onBecameVisibleInOnePager
import com.meltarix.portal.android.inapppurchasenew.ui.components.MultiLandingPage
import com.meltarix.portal.android.inapppurchasenew.ui.components.OnePager
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.Action
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.Effect
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.TopAppBarState
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.UiState
import com.meltarix.portal.android.lib.string.StringValue
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
@Suppress("LongMethod")
public fun NewInAppPurchaseScreen(
    state: UiState,
    topAppBarState: TopAppBarState,
    flow: Flow<Effect>,
    onAction: (Action) -> Unit,
) {
    // Remembered so the same host and its snackbar queue survive recomposition; a new host on each
    // pass would drop a message that is showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope belongs to the composition, so pending snackbar jobs are cancelled when the
    // screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // The initial random value has no meaning of its own; only a change of value matters, because
    // every offer button's visibility modifier is built with the current key.
    val exposeEventKey = remember { mutableStateOf(UUID.randomUUID()) }

    // Keyed on the flow instance, so recompositions with the same flow keep one collector, while a
    // new flow instance cancels the old collection and starts another.
    LaunchedEffect(flow) {
        flow.collect { event ->
            when (event) {
                is Effect.ForceOnePagerExpose -> {
                    // Writing a fresh UUID into state recomposes the one-pager, so each
                    // purchaseButtonModifier call receives a key different from the previous one.
                    exposeEventKey.value = UUID.randomUUID()
                }
                is Effect.ShowError -> {
                    // showSnackbar suspends until the snackbar is dismissed, which for Long takes
                    // several seconds. Launching it separately keeps the collector free to take
                    // the next effect, and the host shows queued messages one after another.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(
                            message = event.message,
                            duration = SnackbarDuration.Long,
                        )
                    }
                }
                // The activity collects the same effects and handles billing, navigation, links
                // and the purchase result.
                else -> Unit
            }
        }
    }

    NovaScaffold(
        topBar = {
            NovaTopAppBar(
                title = {
                    Column {
                        Text(
                            text = topAppBarState.title.getText(),
                            style = LocalNovaTypography.current.headlineSmall,
                        )
                        // The subtitle is a string resource formatted with topAppBarState.subtitle
                        // as its single argument, and getText resolves it during composition.
                        val subtitle = StringValue.Resource(
                            resId = R.string.iap_toolbar_subtitle,
                            formatArgs = listOf(topAppBarState.subtitle),
                        )
                        Text(
                            text = subtitle.getText(),
                            letterSpacing = TextUnit.Unspecified,
                            lineHeight = TextUnit.Unspecified,
                            style = LocalNovaTypography.current.labelMedium,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { onAction(Action.Back) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // This branch lists every UiState case the screen draws; Initial and Loading share one
            // centered spinner.
            when (state) {
                UiState.Initial,
                UiState.Loading,
                -> {
                    // The box fills the padded area so that Alignment.Center places the indicator
                    // in the middle of the screen rather than at the top-left corner.
                    Box(modifier = Modifier.fillMaxSize()) {
                        NovaLoadingIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
                is UiState.Content.MultiLandingPage -> MultiLandingPage(
                    page = state,
                    onLegalClick = {
                        onAction(Action.LinkClicked(link = it))
                    },
                    onButtonClick = {
                        onAction(Action.ButtonClicked(data = it))
                    },
                    onPageChangedByUserScroll = {
                        onAction(Action.MultiLandingPageChangedByUserScroll(selectedPage = it))
                    },
                    modifier = Modifier.fillMaxSize(),
                )
                is UiState.Content.OnePager -> {
                    // The start and end spacing comes before fillMaxSize, so the pager fills the
                    // width that remains inside the margins. purchaseButtonModifier is called with
                    // each button's data and reads exposeEventKey.value at that moment, so an
                    // expose effect gives those modifiers a new key, and visibility then reports
                    // OnePagerOfferButtonShown with the same data.
                    OnePager(
                        pager = state,
                        onLegalTextClicked = {
                            onAction(Action.LinkClicked(link = it))
                        },
                        onButtonClick = {
                            onAction(Action.ButtonClicked(data = it))
                        },
                        onTabSelected = {
                            onAction(Action.OnePagerTabClicked(index = it))
                        },
                        onDiscountShown = {
                            onAction(Action.OnePagerDiscountShown)
                        },
                        modifier = Modifier
                            .padding(
                                start = LocalNovaSpacing.current.m,
                                end = LocalNovaSpacing.current.m,
                            )
                            .fillMaxSize(),
                        purchaseButtonModifier = { data ->
                            onBecameVisibleInOnePager(
                                key = exposeEventKey.value,
                                onVisibilityChanged = {
                                    onAction(Action.OnePagerOfferButtonShown(data))
                                },
                            )
                        },
                    )
                }
            }
        }
    }
}
