/*
 * Emits, for each rebranding config, whether rebranding is enabled. Either the remote flag or a
 * developer preference must be set, and the app's package must resolve to an allowed brand.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig

import kotlinx.coroutines.flow.FlowCollector

internal class RebrandingEnabledCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: TimelineScreenViewModel
) : FlowCollector<RebrandingConfig> {
    override suspend fun emit(value: RebrandingConfig) {
        val currentBrand = BrandHelper.detectBrand(model.hostApi.application.packageName)

        // Brand ids for which the rebranding may be enabled
        val brandRequired = setOf(0, 5, 6).contains(currentBrand)

        // The developer preference can only force rebranding on for allowed brands. For example,
        // remote false, preference true and brand 5 give true, while brand 1 gives false.
        val enabled = (value.isRebrandingEnabled || model.developerPreferences.gmxRebrandingEnabled) &&
            brandRequired

        collector.emit(enabled)
    }
}
