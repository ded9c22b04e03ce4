/*
 * Passes the activity to the view model as its top app bar host, if it is one.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import android.app.Activity
import com.meltarix.portal.android.lib.moduleintegrator.host.appbar.TopAppBarHost

/**
 * A null activity, or one that is not a TopAppBarHost, sends no action.
 */
fun dispatchTopAppBarHost(activity: Activity?, viewModel: TimelineScreenViewModel) {
    (activity as? TopAppBarHost)?.let {
        viewModel.onAction(TimelineScreen.Action.OnTopAppBarHost(it))
    }
}
