/*
 * Keeps composable lambdas as fields of one object, so each lambda is built once and the same
 * instance is reused on every recomposition. Two of the lambdas draw nothing, and the others draw
 * an icon or a fixed text label.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.onlinestorage.module.R

internal object TimelineSearchFiltersComposableSingletons {
    val lambda711196148: @Composable () -> Unit = {}

    /**
     * A null contentDescription keeps the icon out of accessibility announcements, so screen
     * readers treat it as decoration.
     */
    val playCircleIconLambda: @Composable () -> Unit = {
        NovaIcon(
            imageVector = PlayCircle,
            contentDescription = null
        )
    }

    val lambda1659042068: @Composable () -> Unit = {}

    val filterDropdownIconLambda: @Composable () -> Unit = {
        FilterDropdownIcon()
    }

    /**
     * The RowScope receiver lets these labels go straight into Row-scoped content slots, such as
     * button bodies.
     */
    val alertOkayTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cloud_alert_okay)
        )
    }

    val clearTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cloud_timeline_search_clear)
        )
    }

    val cancelTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cloud_cancel)
        )
    }
}
