/*
 * A cold Flow that reduces each ShareV2Config from the source to its isShareV2Enabled flag. It
 * emits one Boolean per config, in order, on the collector's context.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareV2EnabledFlow(private val source: Flow<ShareV2Config>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return source.collect { remoteConfig -> collector.emit(remoteConfig.isShareV2Enabled) }
    }
}
