/*
 * Exposes a ShareV2Config flow as a boolean flow: each collection collects the source once,
 * mapping every config to isShareV2Enabled through ShareV2Collector.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShareV2Flow(
    private val source: Flow<ShareV2Config>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ShareV2Collector(collector))
    }
}
