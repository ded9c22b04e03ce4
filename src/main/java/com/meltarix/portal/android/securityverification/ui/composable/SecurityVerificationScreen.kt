/*
 * Renders one step of a started security verification process inside a Scaffold and shows snackbar
 * messages taken from a shared flow of string resource ids. The step is chosen from the started
 * state's current screen context, and each step's buttons are wired to the caller's callbacks. One
 * remembered scaffold state feeds both the error observer and the SnackbarHost. That sharing is
 * what lets the emitted messages reach the host that is actually drawn.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext.ChangePassword
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext.LoginBlocked
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext.LoginConfirmed
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext.WarningInfo
import kotlinx.coroutines.flow.SharedFlow

@Composable
internal fun VerificationScreen(
    started: VerificationProcessState.Started,
    flow: SharedFlow<Int>,
    onWarningConfirm: () -> Unit,
    onWarningDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onBlockedAction: () -> Unit,
    onCancel: () -> Unit,
    onBackClick: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // This must be the same scaffoldState whose snackbarHostState is passed to SnackbarHost below.
    // Otherwise the messages would be shown on a host that is never rendered.
    scaffoldState.ObserveErrorState(flow)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            AppToolBar(securitySubtype = started.securitySubtype, backNavigationOnClick = onBackClick)
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) }
    ) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .systemBarsPadding()
                .displayCutoutPadding()
        ) {
            // Binding screenContext lets the ChangePassword branch smart-cast and read
            // changePasswordUrl. onConfirm is reused as the back action, the goToInbox action and
            // the confirm action across three branches.
            when (val screenContext = started.currentScreen) {
                is LoginBlocked -> {
                    BlockLoginStepScreen(
                        maxHeight = maxHeight,
                        started = started,
                        changePassword = onBlockedAction,
                        back = onConfirm
                    )
                }
                is ChangePassword -> {
                    // Failures inside the password screen are routed to onCancel.
                    ChangePasswordScreen(
                        url = screenContext.changePasswordUrl,
                        goToInbox = onConfirm,
                        onError = onCancel
                    )
                }
                is WarningInfo -> {
                    // The warning step uses its own confirm and dismiss callbacks rather than
                    // onConfirm and onCancel.
                    WarningScreen(
                        height = maxHeight,
                        event = started,
                        onConfirmClick = onWarningConfirm,
                        onCancelClick = onWarningDismiss
                    )
                }
                is LoginConfirmed -> {
                    // maxHeight is what remains after the scaffold, system bar and display cutout
                    // padding.
                    ConfirmLoginScreen(height = maxHeight, started.securitySubtype, goToInbox = onConfirm)
                }
            }
        }
    }
}

// Shows each emitted message resource as a snackbar while the lifecycle is at least STARTED.
@Composable
fun ScaffoldState.ObserveErrorState(backgroundFlow: SharedFlow<Int>) {
    val resources = LocalResources.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on snackbarHostState, which rememberScaffoldState keeps stable, so recomposition does
    // not restart the collector.
    LaunchedEffect(snackbarHostState) {
        // Collection is cancelled below STARTED and restarted on return. Messages emitted while
        // stopped are missed unless the SharedFlow replays them.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // showSnackbar suspends until the snackbar is dismissed or times out. As a result,
            // messages are shown one at a time, in order.
            backgroundFlow.collect { messageId ->
                snackbarHostState.showSnackbar(resources.getString(messageId), null, SnackbarDuration.Short)
            }
        }
    }
}
