package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * This collector requires data from 3 sources:
 *
 * [RebrandingConfig] values that tell if the rebranding is enabled; the [Boolean] result is passed on to the
 * wrapped [FlowCollector].
 *
 * [ExplorerViewModel] to check which application package name is used.
 *
 * [DeveloperPreferences] that have a [DeveloperPreferences.gmxRebrandingEnabled] setting and can enable GMX Rebranding
 * as well.
 *
 * All those 3 sources are combined in the collectable flow.
 */
internal class RebrandingEnabledCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: ExplorerViewModel,
    private val developerPreferences: DeveloperPreferences
) : FlowCollector<RebrandingConfig> {

    /**
     * The brand and the developer preference are read again for each config value. A changed
     * preference only shows up with the next emission.
     */
    override suspend fun emit(value: RebrandingConfig) {
        // Brand ids for which the rebranding can be shown
        val isGmxPackage = BrandHelper.detectBrand(model.applicationContext.packageName) in
            setOf(0, 5, 6)

        // The developer setting can stand in for a disabled remote config. Neither can enable
        // rebranding for a brand outside the set.
        collector.emit(
            ((value.isRebrandingEnabled || developerPreferences.gmxRebrandingEnabled) && isGmxPackage)
        )
    }
}
