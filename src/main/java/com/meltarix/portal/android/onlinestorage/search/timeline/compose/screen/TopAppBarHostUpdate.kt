/*
 * Pushes selection state into the top app bar. The given action set always replaces the bar's
 * actions, and the selected count picks the mode: any selection shows a plural count title with a
 * Close button, none shows the branded app name with a drawer button.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.collections.immutable.ImmutableSet

internal class TopAppBarHostUpdate(private val topAppBarHost: TopAppBarHost) {

    suspend operator fun invoke(data: Pair<ImmutableSet<TopAppBarAction>, Int>) {

        val (selected, selectedCount) = data

        val actions = selected.toList()
        topAppBarHost.updateTopAppBarActions(actions)

        // Example: a count of 3 gives the plural title, with 3 used both as the quantity and as
        // the format argument. A count of 0 or below takes the else branch.
        if (selectedCount > 0) {
            val title = StringValue.PluralResource(
                R.plurals.cloud_action_mode_selected,
                selectedCount,
                listOf(selectedCount)
            )
            topAppBarHost.updateTopAppBarText(TopAppBarText.Cloud(title))
            // The Close navigation goes with the count title, so the selection mode can be left
            // from the bar.
            topAppBarHost.updateTopAppBarNavigation(TopAppBarNavigation.Close(TopAppBarEvent.Close()))
        } else {
            val title = StringValue.Resource(
                R.string.cloud_app_name_branded,
                listOf()
            )
            topAppBarHost.updateTopAppBarText(TopAppBarText.Cloud(title))
            topAppBarHost.updateTopAppBarNavigation(TopAppBarNavigation.Drawer(TopAppBarEvent.Drawer()))
        }
    }
}
