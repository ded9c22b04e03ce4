/*
 * Runs initViewModelsBlock each time the activity reaches STARTED, cancelling it on stop.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SearchMailActivity.initViewModelsLifecycle() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        initViewModelsBlock()
    }
}
