/*
 * Exposes a shared stream of untyped values as a flow of folder representations. Each collect call
 * subscribes to the source again and wraps the caller's collector in the type filter.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class FolderRepresentationFilterFlow(
    private val source: SharedFlow<@JvmSuppressWildcards Any>
) : Flow<FolderRepresentation?> {
    override suspend fun collect(
        collector: FlowCollector<@JvmSuppressWildcards FolderRepresentation?>
    ) {
        source.collect(FolderRepresentationFilterCollector(collector))
    }
}
