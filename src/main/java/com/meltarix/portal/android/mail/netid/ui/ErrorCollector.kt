package com.meltarix.portal.android.mail.netid.ui

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shows each published error in the scaffold's snackbar and, once the error's redirect delay has
 * passed, sends the failure back to the partner app.
 */
internal class ErrorCollector(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val resources: Resources,
    private val onAction: (NetIdSideEffect) -> Unit,
) : FlowCollector<NetIdError?> {

    override suspend fun emit(value: NetIdError?) {
        val error = value ?: return
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(
                message = resources.getString(error.messageResId),
                actionLabel = error.actionText?.let(resources::getString),
            )
        }
        delay(error.redirectDelay.toLong())
        onAction(Redirect(netIdFlowSucceeded = false, error = error, redirectUri = ""))
    }
}
