package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

/**
 * Keeps the share v2 state collected while the fragment is at least created.
 */
class ShareV2EnabledObserver(
    private val model: AllFilesViewModel,
    private val fragment: AllFilesFragment
) {
    /**
     * Values are discarded, and only the active subscription matters. This suspends until the
     * lifecycle is destroyed.
     */
    suspend fun observe() {
        model.shareV2EnabledState
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .collect()
    }
}
