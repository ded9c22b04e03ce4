/*
 * A flow collector that copies each emitted boolean onto the adapter's
 * isSharingExperience2026Enabled flag.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import kotlinx.coroutines.flow.FlowCollector

internal class SharingExperienceCollector(
    private val fragment: InternalSharesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.adapter.isSharingExperience2026Enabled = value
    }
}
