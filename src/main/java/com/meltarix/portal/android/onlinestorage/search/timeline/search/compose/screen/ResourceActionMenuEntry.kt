/*
 * Holds the data for one menu item: the resource action it triggers, its label string resource and
 * its icon.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

data class ResourceActionMenuEntry(
    val action: TimelineSearchScreen.ResourceAction,
    @param:StringRes val labelRes: Int,
    val icon: ImageVector,
)
