/*
 * Shows an error as a snackbar that stays until the user reacts, then hands the error's follow-up
 * action to the caller.
 */
package com.meltarix.portal.android.mail.login.webauthentication

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import com.meltarix.portal.android.mail.login.webauthentication.model.AuthenticationScreenAction
import com.meltarix.portal.android.mail.login.webauthentication.model.ErrorMessage

suspend inline fun Context.showErrorMessage(
    scaffoldState: ScaffoldState,
    errorMessage: ErrorMessage,
    onWebViewAction: (AuthenticationScreenAction) -> Unit
) {
    // showSnackbar suspends the calling coroutine until this indefinite snackbar is either acted
    // on or dismissed.
    when (
        scaffoldState
            .snackbarHostState
            .showSnackbar(
                message = errorMessage.getMessage(this),
                actionLabel = getString(errorMessage.actionMessageId),
                duration = SnackbarDuration.Indefinite
            )
    ) {
        // Tapping the action label and dismissing the snackbar both run errorMessage.action.
        SnackbarResult.ActionPerformed,
        SnackbarResult.Dismissed -> onWebViewAction(errorMessage.action)
    }
}
