/*
 * Supplies fixed composable lambdas for the notification preferences screen: a title text, a
 * navigate-back text, a tooltip, a back-arrow icon and a snackbar renderer. Because they are vals
 * of an object, each lambda is created once, and the same instance is handed out every time it is
 * read. The tooltip, back text and icon all read the same navigate-back string resource.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.onlinestorage.module.R

/** Composable lambdas shared by the notification preferences screen. */
internal object ComposableSingletons {

    /** Notifications title text */
    val notificationsText = @Composable {
        Text(text = stringResource(R.string.cloud_preferences_notifications))
    }

    /** "Navigate back" text */
    val navigateBackText = @Composable {
        Text(text = stringResource(R.string.cloud_navigate_back))
    }

    /** Tooltip showing the "navigate back" text */
    val plainTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip { Text(text = stringResource(R.string.cloud_navigate_back)) }
    }

    /** Back arrow icon */
    val navigateBackIcon = @Composable {
        // The icon's content description uses the same string as the tooltip and back text, so
        // accessibility services read the same label the tooltip shows.
        NovaIcon(
            icon = ArrowLeft,
            contentDescription = stringResource(R.string.cloud_navigate_back),
        )
    }

    /** Lambda for snackbar */
    val snackbar: @Composable ((SnackbarData) -> Unit) = { data ->
        NovaSnackbar(snackbarData = data)
    }
}
