/*
 * Passes each refreshing flag from an EventObserver straight to the activity's setRefreshing.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.util.viewmodel.EventObserver

internal class RefreshingObserver(
    private val activity: SearchMailActivity
) : EventObserver.EventLambda<Boolean> {
    override fun execute(refreshing: Boolean) {
        activity.setRefreshing(refreshing)
    }
}
