/*
 * Collects the view model's sharing-experience flag only while the fragment is at least CREATED
 * and copies each value into the fragment's adapter; observe suspends until collection ends or is
 * cancelled.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class SharingExperienceObserver(
    private val model: AllFilesViewModel,
    private val fragment: AllFilesFragment
) {
    suspend fun observe() {
        model.sharingExperience2026EnabledState.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.CREATED
        ).collect { newValue ->
            fragment.adapter.isSharingExperience2026Enabled = newValue
        }
    }
}
