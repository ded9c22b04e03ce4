/*
 * Holds a fixed composable lambda that renders MailDropDialog with resource strings for its title,
 * body and two send choices, and with callbacks that do nothing.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.maildrop.R

object `ComposableSingletons$MailDropDialogComposableKt` {
    /**
     * The start button carries DialogAction.SendAsMaildrop and the end button
     * DialogAction.SendAsAttachment, while isNova is false and the empty onDismiss and onAction
     * make dismissal and clicks have no effect.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MailDropDialog(
            state = MailDropDialogState(
                title = StringValue.Resource(R.string.compose_maildrop_dialog_title),
                body = StringValue.Resource(R.string.compose_maildrop_dialog_text),
                startButton = DialogButton(StringValue.Resource(R.string.compose_maildrop_send_as_maildrop), DialogAction.SendAsMaildrop),
                endButton = DialogButton(StringValue.Resource(R.string.compose_maildrop_send_as_attachment), DialogAction.SendAsAttachment),
            ),
            isNova = false,
            onDismiss = {},
            onAction = {},
            modifier = Modifier,
        )
    }
}
