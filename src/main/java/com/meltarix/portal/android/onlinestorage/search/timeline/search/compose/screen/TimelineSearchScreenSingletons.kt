/*
 * Keeps the search screen's fixed slot contents as single shared lambdas: a styled location hint,
 * a search icon and a retry label. Each lambda reads its string, typography and colors while it is
 * being composed, so the values follow the current theme and locale.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Search
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R

internal object TimelineSearchScreenSingletons {
    /**
     * The hint uses bodyLarge text in the onSurfaceVariant color, both taken from the Nova theme
     * locals.
     */
    val locationSearchHintLambda: @Composable () -> Unit = {
        val hint = stringResource(R.string.cloud_timeline_location_search_hint)
        val bodyLarge = LocalNovaTypography.current.bodyLarge
        val onSurfaceVariant = LocalNovaColorScheme.current.onSurfaceVariant
        Text(
            text = hint,
            color = onSurfaceVariant,
            style = bodyLarge
        )
    }

    val searchIconLambda: @Composable () -> Unit = {
        NovaIcon(
            imageVector = Search,
            contentDescription = null
        )
    }

    /**
     * Only the style is set here, so the text color comes from the content color of the slot
     * around it.
     */
    val retryTextLambda: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.cloud_notification_action_retry)
        val labelLarge = LocalNovaTypography.current.labelLarge

        Text(
            text = text,
            style = labelLarge
        )
    }
}
