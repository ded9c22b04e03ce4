/*
 * Shows a modal dialog asking whether logs should be attached, with confirm and cancel actions
 * wired straight to the caller's callbacks.
 */
package com.meltarix.portal.helpandfeedback.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.meltarix.portal.android.looksui.components.LooksConfirmationDialogActions
import com.meltarix.portal.android.looksui.components.LooksDialogBody
import com.meltarix.portal.mail.R

@Composable
internal fun AttachLogsConfirmationDialogComposable(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Back presses and taps outside go to onDismiss, a callback separate from onCancel, so a
    // dismissal and an explicit refusal can be handled differently.
    Dialog(onDismissRequest = onDismiss) {
        LooksDialogBody(
            title = stringResource(R.string.help_and_feedback_attach_logs_dialog_title),
            text = stringResource(R.string.help_and_feedback_attach_logs_dialog_body),
        ) {
            // The dialog body's scope is passed on so the action buttons are laid out inside that
            // body.
            LooksConfirmationDialogActions(
                scope = this,
                confirmText = stringResource(
                    R.string.help_and_feedback_attach_logs_dialog_action_ok,
                ),
                onConfirmClick = onConfirm,
                cancelText = stringResource(R.string.help_and_feedback_attach_logs_dialog_action_no),
                onCancelClick = onCancel,
            )
        }
    }
}
