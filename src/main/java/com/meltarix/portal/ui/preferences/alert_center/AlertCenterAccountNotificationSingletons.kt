/*
 * Composable lambdas that show AlertCenterAccountNotification with four different integer
 * arguments, stacked and then wrapped in a brand-dependent Surface.
 */
package com.meltarix.portal.ui.preferences.alert_center

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode

object AlertCenterAccountNotificationSingletons {

    internal val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Arguments 0, 1, 99 and 999 cover zero, one and two larger values, each with an empty
            // trailing lambda.
            AlertCenterAccountNotification(0) {}
            AlertCenterAccountNotification(1) {}
            AlertCenterAccountNotification(99) {}
            AlertCenterAccountNotification(999) {}
        }
    }

    /**
     * Picks primarySurface when isEueBrandLightMode() returns true and surface otherwise; lambda1
     * supplies the content.
     */
    internal val lambda2: @Composable () -> Unit = {
        val color = if (isEueBrandLightMode()) {
            LooksTheme.colors.primarySurface
        } else {
            LooksTheme.colors.surface
        }
        Surface(
            content = lambda1,
            color = color,
        )
    }
}
