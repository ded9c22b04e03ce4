package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import kotlinx.coroutines.flow.SharedFlow

/**
 * Renders one NetId screen per state; a null state means nothing has loaded yet and shows only a
 * spinner.
 */
@Composable
fun NetId(
    state: NetIdState?,
    errorFlow: SharedFlow<NetIdError>,
    onAction: (NetIdSideEffect) -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // Shares this scaffold state so error snackbars appear in the host of the Scaffold below.
    ObserveErrorState(scaffoldState, errorFlow, onAction)
    Scaffold(
        scaffoldState = scaffoldState,
        modifier = Modifier
            .systemBarsPadding()
            .displayCutoutPadding(),
        topBar = {
            if (state is NetIdState.LoadingScreenState) {
                // Only the loading screen gets this bar; the account picker takes its own close
                // callback.
                LooksTopAppBar2(
                    title = {
                        Text(text = state.accountName)
                    },
                    actions = {
                        IconButton(
                            onClick = {
                                onAction(NetIdSideEffect.SetNetIdError)
                            }
                        ) {
                            // The close button reports SetNetIdError, not the close confirmation
                            // that the account picker asks for.
                            Icon(
                                imageVector = Icons.Outlined.Close,
                                contentDescription = "close"
                            )
                        }
                    }
                )
            }
        }, snackbarHost = {
            // The scaffold's own host state is shown, not the one handed to this slot
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                snackbar = { data ->
                    Snackbar(data)
                }
            )
        }, content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when (state) {
                    is NetIdState.AccountPickerScreen -> AccountPickerScreen(
                        state = state,
                        onAccountSelect = { account ->
                            onAction(HandleAccountSelected(account))
                        },
                        onCloseButton = {
                            onAction(NetIdSideEffect.ShowCloseConfirmationDialog)
                        }
                    )

                    is NetIdState.LoadingScreenState -> LoadingScreen(
                        state = state,
                        onAction = onAction
                    )

                    null -> {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun ObserveErrorState(
    scaffoldState: ScaffoldState,
    errorFlow: SharedFlow<NetIdError>,
    onAction: (NetIdSideEffect) -> Unit
) {
    // Resources are read here because composition locals cannot be read inside the effect's
    // coroutine.
    val context = LocalResources.current
    // Collection starts once and restarts only if the snackbar host state changes; it is cancelled
    // when this leaves composition.
    LaunchedEffect(scaffoldState.snackbarHostState) {
        // The collector gets the effect's own coroutine scope, so work it starts there ends with
        // the effect.
        errorFlow.collect(ErrorCollector(this, scaffoldState, context, onAction))
    }
}
