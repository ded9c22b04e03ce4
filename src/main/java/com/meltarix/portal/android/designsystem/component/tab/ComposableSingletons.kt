/*
 * Keeps one shared composable lambda that draws a NovaHorizontalDivider, visible only within this
 * module, for divider slots.
 */
package com.meltarix.portal.android.designsystem.component.tab

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.divider.NovaHorizontalDivider

internal object ComposableSingletons {
    val divider: @Composable () -> Unit = { NovaHorizontalDivider() }
}
