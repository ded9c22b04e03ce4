/*
 * Wraps an upstream string flow so that every collection runs upstream through a fresh
 * ResourceChangeFilterCollector, which forwards values only when they concern the view model's
 * current resource id.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResourceChangeFilter(private val upstream: Flow<String>, private val model: ExplorerViewModel) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ResourceChangeFilterCollector(collector, model))
    }
}
