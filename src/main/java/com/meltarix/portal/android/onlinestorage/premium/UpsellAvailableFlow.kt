/*
 * Presents an EntryPointInfo flow as a Boolean flow: each collection collects the upstream once
 * through UpsellAvailableCollector, emitting every display flag.
 */
package com.meltarix.portal.android.onlinestorage.premium

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpsellAvailableFlow(private val upstream: Flow<EntryPointInfo>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UpsellAvailableCollector(collector))
    }
}
