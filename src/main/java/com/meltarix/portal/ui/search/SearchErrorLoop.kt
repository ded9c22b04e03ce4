/*
 * Collects search errors only while the activity is STARTED. Collection restarts on each return to
 * STARTED and is cancelled when the activity drops below that state.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class SearchErrorLoop(
    private val activity: SearchMailActivity
) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SearchErrorCollection(activity).collectErrors()
        }
    }
}
