/*
 * Adapts a boolean collector to take ShareV2Config values, passing on only each value's
 * isShareV2Enabled flag to the wrapped collector.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import kotlinx.coroutines.flow.FlowCollector

internal class ShareV2Collector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<ShareV2Config> {
    override suspend fun emit(value: ShareV2Config) {
        collector.emit(value.isShareV2Enabled)
    }
}
