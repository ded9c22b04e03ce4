/*
 * Maps each config to true if either the config or the developer preference enables rebranding.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import kotlinx.coroutines.flow.FlowCollector

class RebrandingEnabledFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val preferences: DeveloperPreferences
) : FlowCollector<RebrandingConfig> {

    override suspend fun emit(value: RebrandingConfig) {
        // The preference is read on each emission, so a change to it shows only when the next
        // config arrives.
        downstream.emit(value.isRebrandingEnabled || preferences.gmxRebrandingEnabled)
    }
}
