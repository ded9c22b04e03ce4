/*
 * Supplies shared composable lambdas for the suggestions UI: a retry label and a remove icon. Each
 * is defined once on this object and reused wherever the suggestions UI passes it into a slot.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Close
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R

internal object TimelineSearchSuggestionsSingletons {
    val retryTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cloud_notification_action_retry),
            style = LocalNovaTypography.current.labelLarge
        )
    }

    /**
     * This icon has a content description, so screen readers announce the remove action. It is
     * tinted with onSurfaceVariant from the current color scheme.
     */
    val removeIconLambda: @Composable () -> Unit = {
        NovaIcon(
            imageVector = Close,
            contentDescription = stringResource(R.string.cloud_menu_remove_from_list),
            tint = LocalNovaColorScheme.current.onSurfaceVariant
        )
    }
}
