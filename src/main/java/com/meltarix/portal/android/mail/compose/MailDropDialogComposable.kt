package com.meltarix.portal.android.mail.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.LooksTheme

class MailDropDialogComposable(val activity: MailComposeActivity) {
    @Composable
    operator fun invoke() {
        // Both flows are collected only while the lifecycle is at least started.
        val mailDropState = activity.viewModel.mailDropStateFlow.collectAsStateWithLifecycle()
        val premiumLookAndFeel = activity.viewModel.premiumLookAndFeelFlow.collectAsStateWithLifecycle()
        val dialogState = mailDropState.value.dialogState
        // A null dialog state renders nothing; the dialog is composed only when one is set.
        if (dialogState != null) {
            LooksTheme {
                MailDropDialogContent(dialogState, activity, premiumLookAndFeel)()
            }
        }
    }
}
