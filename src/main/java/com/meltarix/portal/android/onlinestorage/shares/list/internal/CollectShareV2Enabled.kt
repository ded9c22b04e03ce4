/*
 * Collects the view model's share-V2 enabled state while the lifecycle is at least CREATED,
 * pausing below that state and resuming when it returns.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun InternalSharesFragment.collectShareV2Enabled() {
    internalSharesViewModel.shareV2EnabledState
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect {
        }
}
