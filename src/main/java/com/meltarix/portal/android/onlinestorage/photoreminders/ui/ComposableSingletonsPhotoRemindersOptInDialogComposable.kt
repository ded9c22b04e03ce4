/*
 * Defines two composable lambdas that show the localized labels for the photo reminders opt-in
 * dialog's buttons, each with a RowScope receiver that matches the content slot of Material3
 * buttons.
 */
package com.meltarix.portal.android.onlinestorage.photoreminders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.onlinestorage.module.R

// Button contents of the photo reminders opt-in dialog
internal val optInActionButtonContent: @Composable RowScope.()->Unit = {
    Text(text = stringResource(R.string.cloud_photo_reminders_opt_in_dialog_action))
}

/**
 * The label is looked up with stringResource each time it composes, so it follows the current
 * locale.
 */
internal val doNotShowAgainButtonContent: @Composable RowScope.()->Unit = {
    Text(text = stringResource(R.string.cloud_photo_reminders_opt_in_dialog_do_not_show_again))
}
