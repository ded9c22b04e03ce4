/*
 * Draws the icon of a resource action menu entry through NovaIcon, passing null as the second
 * argument.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.ResourceActionMenuEntry

@Suppress("ktlint:standard:function-naming")
@Composable
fun ResourceActionIcon(entry: ResourceActionMenuEntry) {
    NovaIcon(entry.icon, null)
}
