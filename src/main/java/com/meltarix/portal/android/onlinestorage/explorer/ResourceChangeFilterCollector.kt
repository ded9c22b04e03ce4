package com.meltarix.portal.android.onlinestorage.explorer

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class ResourceChangeFilterCollector(
    private val downstream: FlowCollector<String>,
    private val model: ExplorerViewModel
) : FlowCollector<String> {
    // Resource changes are only passed on when they concern the current resource
    override suspend fun emit(value: String) {
        // Values without "resource" always pass. Others pass only if they contain the current id,
        // ignoring case.
        if (!value.contains("resource") ||
            value.lowercase(Locale.ROOT).contains(model.currentResourceId.lowercase(Locale.ROOT))
        ) {
            downstream.emit(value)
        }
    }
}
