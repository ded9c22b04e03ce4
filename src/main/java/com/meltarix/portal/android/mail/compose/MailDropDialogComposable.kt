/*
 * Draws the mail drop dialog from two view model flows while the activity's lifecycle allows
 * collection. The dialog is composed only while the collected state holds a non-null dialog state.
 * Dismissing it replaces that state with a copy whose first property is null. The premium flag
 * decides the isNova styling.
 */
package com.meltarix.portal.android.mail.compose

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.maildrop.ui.dialogs.MailDropDialog
import kotlinx.coroutines.flow.update

class MailDropDialogComposable(val activity: MailComposeActivity) {
    @Composable
    operator fun invoke() {
        // collectAsStateWithLifecycle collects only while the activity is at least started. New
        // values trigger recomposition of this function.
        val mailDropState = activity.viewModel.mailDropStateFlow.collectAsStateWithLifecycle()
        val premiumLookAndFeel = activity.viewModel.premiumLookAndFeelFlow.collectAsStateWithLifecycle()
        val dialogState = mailDropState.value.dialogState
        if (dialogState != null) {
            LooksTheme {
                // A new MailDropDialogActionHandler is built for the activity on each
                // recomposition that shows the dialog.
                MailDropDialog(
                    state = dialogState,
                    isNova = premiumLookAndFeel.value,
                    onDismiss = { activity.viewModel.mailDropStateFlow.update { it.copy(null) } },
                    onAction = MailDropDialogActionHandler(activity),
                    modifier = Modifier.wrapContentSize(),
                )
            }
        }
    }
}
