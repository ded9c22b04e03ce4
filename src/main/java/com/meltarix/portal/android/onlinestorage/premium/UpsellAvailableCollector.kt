/*
 * Adapts a Boolean FlowCollector to receive EntryPointInfo values, forwarding each value's display
 * flag downstream as it arrives.
 */
package com.meltarix.portal.android.onlinestorage.premium

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import kotlinx.coroutines.flow.FlowCollector

internal class UpsellAvailableCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<EntryPointInfo> {

    override suspend fun emit(value: EntryPointInfo) = downstream.emit(value.display)
}
