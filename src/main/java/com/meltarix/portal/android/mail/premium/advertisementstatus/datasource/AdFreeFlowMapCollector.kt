/*
 * Passes each config's adFree value on to the downstream collector, in order, suspending until the
 * downstream has handled it.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.remoteconfig.models.ContractConfig

import kotlinx.coroutines.flow.FlowCollector

class AdFreeFlowMapCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<ContractConfig> {

    override suspend fun emit(value: ContractConfig) {
        downstream.emit(value.adFree)
    }
}
