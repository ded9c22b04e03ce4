/*
 * Sends each profile avatar event from the toolbar view model through a TrackerDataCollector to
 * the fragment's tracker.
 */
package com.meltarix.portal.ui.main

import kotlinx.coroutines.CoroutineScope

class ProfileAvatarEventsObserver(private val fragment: MainFragment) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        fragment.toolbarViewModel.profileAvatarEvents.collect(TrackerDataCollector(fragment))
    }
}
