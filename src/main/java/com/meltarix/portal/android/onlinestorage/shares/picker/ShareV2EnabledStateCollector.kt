/*
 * Collects the view model's share-v2 enabled flow only while the fragment is at least CREATED,
 * discarding every value until cancelled.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collect

suspend fun SharingPickerDialogFragment.collectShareV2EnabledState(model: SharingPickerViewModel) {
    model.shareV2EnabledState
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect()
}
