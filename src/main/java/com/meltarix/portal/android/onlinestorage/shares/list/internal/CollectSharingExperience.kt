/*
 * Passes each sharing-experience flag from the view model to the fragment's adapter through
 * SharingExperienceCollector, but only while the lifecycle is at least CREATED.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun InternalSharesFragment.collectSharingExperience2026Enabled() {
    internalSharesViewModel.sharingExperience2026EnabledState
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect(
            SharingExperienceCollector(this)
        )
}
