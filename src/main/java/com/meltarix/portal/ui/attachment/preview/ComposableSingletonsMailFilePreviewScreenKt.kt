/*
 * Holds five reusable composable content lambdas for the attachment preview screen. Four each
 * render one localized text label, for the open, save, save-to-drive and share actions, and one
 * shows the loading progress composable. Because they are object properties, each lambda is
 * created once and then shared by every caller.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.compose.ui.dialog.LoadingProgressComposable
import com.meltarix.portal.mail.R

object `ComposableSingletons$MailFilePreviewScreenKt` {

    val `lambda$1775186018`: @Composable () -> Unit = {
        Text(stringResource(R.string.attachment_dialog_open))
    }

    val `lambda$1227630603`: @Composable () -> Unit = {
        Text(stringResource(R.string.attachment_dialog_save_smartdrive))
    }

    val `lambda$-429477654`: @Composable () -> Unit = {
        Text(stringResource(R.string.attachment_dialog_save))
    }

    val `lambda$-2086585911`: @Composable () -> Unit = {
        Text(stringResource(R.string.attachment_dialog_share))
    }

    val `lambda$-1799862169`: @Composable () -> Unit = {
        LoadingProgressComposable()
    }
}
