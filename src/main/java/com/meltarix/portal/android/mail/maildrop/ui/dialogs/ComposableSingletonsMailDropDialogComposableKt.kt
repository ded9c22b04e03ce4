package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import androidx.compose.runtime.Composable

object `ComposableSingletons$MailDropDialogComposableKt` {
    /**
     * Every callback is a no-op, so the dialog renders but its buttons do nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MailDropDialog(
            onCancelClicked = {},
            onPositiveClicked = {},
            onNegativeClicked = {},
        )
    }
}
