/*
 * Presents a state flow of nullable Ints as a Flow<Int> by passing each upstream value to a
 * SpecialInlinedMap3Collector that wraps the downstream collector.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlyStateFlow

class SpecialInlinedMap3(private val upstream: ReadonlyStateFlow<Int?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SpecialInlinedMap3Collector(collector))
    }
}
