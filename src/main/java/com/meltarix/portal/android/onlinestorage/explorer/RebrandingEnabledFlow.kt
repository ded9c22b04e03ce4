package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that requires data from 3 different sources:
 *
 * [Flow] of [RebrandingConfig] that tells if the rebranding is enabled.
 *
 * [ExplorerViewModel] to check which application package name is used.
 *
 * [DeveloperPreferences] that have a [DeveloperPreferences.gmxRebrandingEnabled] setting and can enable GMX Rebranding
 * as well. When [DeveloperPreferences.gmxRebrandingEnabled] or [RebrandingConfig.isRebrandingEnabled] is
 * true and the application brand qualifies, then Rebranding is allowed.
 *
 * All those 3 sources are combined in the [RebrandingEnabledCollector] and the result is emitted when this Flow
 * is collected.
 */
internal class RebrandingEnabledFlow(
    private val source: Flow<RebrandingConfig>,
    private val model: ExplorerViewModel,
    private val developerPreferences: DeveloperPreferences
) : Flow<Boolean> {

    /**
     * Each collection wraps the source in a new collector. Every RebrandingConfig from the source
     * then yields exactly one Boolean, with brand and developer setting read again for that value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RebrandingEnabledCollector(collector, model, developerPreferences))
    }
}
