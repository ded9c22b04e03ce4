/*
 * Renders the in-app purchase screen as a stateless Compose function driven entirely by a
 * ViewState and a dispatch callback. A Scaffold hosts a top bar with title, subtitle and back
 * button, a snackbar host, and a body chosen by the runtime type of the content state. Every user
 * interaction, including back, tab changes, purchases, contract downloads and snackbar actions, is
 * turned into an Action and passed to dispatch rather than handled here. Snackbar display is a
 * one-shot effect: the state's snackbar is consumed through dispatch and then shown
 * asynchronously.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.ui.multilandingpage.MultiLandingPageComposable
import com.meltarix.portal.android.inapppurchase.ui.one_pager.OnePagerComposable
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.AmxTopAppBar
import com.meltarix.portal.android.looksui.components.LooksIconButton

import kotlinx.coroutines.launch

@Composable
internal fun InAppPurchaseScreen(
    uiState: ViewState,
    dispatch: (Action) -> Unit,
) {
    // Remembered so the same host survives recomposition, and the launched coroutine below is tied
    // to this composition's lifetime.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // This block runs during composition whenever snackBarState is non-null, so consuming it first
    // keeps a recomposition from queueing the same snackbar again.
    uiState.snackBarState?.let { snackbar ->
        // Mark the snackbar as consumed so it is shown only once
        dispatch(Action.ErrorConsumed)
        // Text and label are resolved here, before the coroutine starts, so the suspended call
        // still has them after the state has been cleared by ErrorConsumed.
        val message = snackbar.text.getText()
        val actionLabel = snackbar.snackbarAction?.actionText?.getText()
        scope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its button is pressed; with
            // a null actionLabel no button is shown, so the only outcome is Dismissed.
            when (snackbarHostState.showSnackbar(message, actionLabel)) {
                SnackbarResult.Dismissed -> Unit
                SnackbarResult.ActionPerformed -> {
                    // The action comes from the snackbar captured at launch time, not from the
                    // current uiState; a label without an action dispatches nothing.
                    val action = snackbar.snackbarAction?.action
                    if (action != null) {
                        dispatch(action)
                    }
                }
            }
        }
    }

    // Only the bottom system-bar inset is applied to the content, and the resulting padding is
    // passed into whichever body is rendered.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
        topBar = {
            AmxTopAppBar(
                title = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.iap_premium_upgrade),
                            style = LooksTheme.typography.h6,
                        )
                        // The subtitle formats uiState.toolbarName into the string resource's
                        // placeholder.
                        Text(
                            text = stringResource(R.string.iap_toolbar_subtitle, uiState.toolbarName),
                            letterSpacing = TextUnit.Unspecified,
                            lineHeight = TextUnit.Unspecified,
                            style = LooksTheme.typography.subtitle3,
                        )
                    }
                },
                navigationIcon = {
                    LooksIconButton(
                        onClick = {
                            dispatch(Action.BackPressed)
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = stringResource(R.string.common_back_button_label),
                            )
                        },
                    )
                },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState, snackbar = { snackbarData ->
                Snackbar(snackbarData)
            })
        },
        content = { paddingValues ->
            val modifier = Modifier.padding(paddingValues)
            when (val contentState = uiState.contentState) {
                is MultiLandingPageState -> {
                    // The multi-landing page reports tab changes by index through
                    // MultiLandingPageChanged. Any content state other than the two handled types
                    // renders an empty body, leaving only the top bar and snackbar host visible.
                    MultiLandingPageComposable(
                        modifier = modifier,
                        contentStateModel = contentState,
                        onContractDownload = { pdfUrl ->
                            dispatch(Action.ContractDownload(pdfUrl))
                        },
                        onPurchaseClicked = { productId, uiVariant ->
                            dispatch(Action.PurchaseClicked(productId, uiVariant))
                        },
                        onMultiLandingPageTabChanged = { tabIndex ->
                            dispatch(Action.MultiLandingPageChanged(tabIndex))
                        },
                    )
                }

                is OnePagerState -> {
                    // It shares the contract-download and purchase callbacks with the
                    // multi-landing page. It also reports tab changes by index through
                    // OnePagerTabChanged and sends OnePagerDiscountShown when the discount is
                    // displayed.
                    OnePagerComposable(
                        modifier = modifier,
                        contentStateModel = contentState,
                        onContractDownload = { pdfUrl ->
                            dispatch(Action.ContractDownload(pdfUrl))
                        },
                        onPurchaseClicked = { productId, uiVariant ->
                            dispatch(Action.PurchaseClicked(productId, uiVariant))
                        },
                        onOnePagerTabChanged = { tabIndex ->
                            dispatch(Action.OnePagerTabChanged(tabIndex))
                        },
                        onOnePagerDiscountShown = {
                            dispatch(Action.OnePagerDiscountShown)
                        },
                    )
                }

                else -> Unit
            }
        },
    )
}
