/*
 * Keeps the account notification screen's fixed composable lambdas as static fields, so each is
 * created once rather than rebuilt on every composition. The lambdas are a title text, an empty
 * slot, an archive icon and a snackbar.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.mail.alertcenter.R

internal object ComposableSingletons {
    object AccountNotificationScreenKt {
        @JvmField
        val lambda_1986296420: @Composable () -> Unit = {
            Text(text = stringResource(R.string.account_settings_account_notifications))
        }

        /**
         * Emits no UI at all.
         */
        @JvmField
        val lambda_1775990982: @Composable () -> Unit = {}

        /**
         * The content description gives screen readers a label for the archive icon.
         */
        @JvmField
        val lambda_1569136632: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_archive),
                contentDescription = stringResource(R.string.navigate_to_archive)
            )
        }

        /**
         * Colours the snackbar action with the secondary colour of LocalLooksColors. That colour
         * is read from the composition where the snackbar is shown.
         */
        @JvmField
        val lambda_1629829064: @Composable (SnackbarData) -> Unit = { data ->
            Snackbar(
                snackbarData = data,
                actionColor = LocalLooksColors.current.secondary
            )
        }
    }
}
