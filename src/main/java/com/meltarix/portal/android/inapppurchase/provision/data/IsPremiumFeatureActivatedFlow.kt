/*
 * Wraps a flow of any element type so it can be collected as a flow of ActivationState.
 */
package com.meltarix.portal.android.inapppurchase.provision.data

import com.meltarix.portal.android.inapppurchase.provision.domain.ActivationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsPremiumFeatureActivatedFlow(
    private val source: Flow<*>,
) : Flow<ActivationState> {

    override suspend fun collect(collector: FlowCollector<ActivationState>) {
        // Each collect call collects source anew, passing its values to an
        // ActivationStateCollector built around the downstream collector.
        source.collect(
            ActivationStateCollector(collector),
        )
    }
}
