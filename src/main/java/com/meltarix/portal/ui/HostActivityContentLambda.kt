/*
 * Holds the composable root of the activity's content: the activity body rendered inside
 * NovaTheme, so the body picks up that theme.
 */
package com.meltarix.portal.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.theme.NovaTheme

class HostActivityContentLambda(
    private val activity: HostActivity
) {

    val content: @Composable () -> Unit = {
        NovaTheme {
            HostActivityBody(activity)
        }
    }
}
