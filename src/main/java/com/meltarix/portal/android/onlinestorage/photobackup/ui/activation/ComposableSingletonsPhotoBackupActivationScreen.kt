/*
 * Holds composable content lambdas as static fields, each taking a RowScope receiver. Most of them
 * show one text label taken from string resources and upper-cased with Locale.ROOT, so the case
 * change does not follow the device language rules.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.onlinestorage.module.R
import java.util.Locale

internal object ComposableSingletonsPhotoBackupActivationScreenKt {
    @JvmField
    val lambda314379103: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cloud_alert_okay).uppercase(
                locale = Locale.ROOT,
            ),
        )
    }

    @JvmField
    val lambdaMinus2000280045: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id =
                R.string.cloud_photobackup_activation_permissions_cancel,).uppercase(
                locale = Locale.ROOT,
            ),
        )
    }

    @JvmField
    val lambdaMinus1757061700: @Composable RowScope.() -> Unit = {
    }

    /**
     * Unlike the other labels, this one sets its color from the primary color of the current
     * theme's color scheme.
     */
    @JvmField
    val lambda1915241807: @Composable RowScope.() -> Unit = {
        Text(
            text =
                stringResource(id =
                    R.string.cloud_photobackup_activation_cta_manage_folders,).uppercase(
                    locale = Locale.ROOT,
                ),
            color = LocalNovaColorScheme.current.primary,
        )
    }

    @JvmField
    val lambda2017572241: @Composable RowScope.() -> Unit = {
        Text(
            text =
                stringResource(id =
                    R.string.cloud_photobackup_activation_permissions_settings,).uppercase(
                    locale = Locale.ROOT,
                ),
        )
    }
}
