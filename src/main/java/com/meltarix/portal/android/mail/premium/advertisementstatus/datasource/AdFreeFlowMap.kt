/*
 * Maps a flow of contract configs to their ad-free flags; each collect starts the upstream anew
 * and wraps the caller's collector.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.remoteconfig.models.ContractConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdFreeFlowMap(
    private val upstream: Flow<ContractConfig>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AdFreeFlowMapCollector(collector))
    }
}
