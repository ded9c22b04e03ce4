/*
 * Adapts an untyped source flow into a flow of virtual folder item lists. Collecting it collects
 * the source through GetOneInboxFolderItemsCollector, which marks the items visible and passes
 * them on.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetOneInboxFolderItemsFlow(
    private val source: Flow<Any?>
) : Flow<List<MailListVirtualFolderItem>> {

    override suspend fun collect(collector: FlowCollector<List<MailListVirtualFolderItem>>) {
        source.collect(
            GetOneInboxFolderItemsCollector(
                unsafeFlow = collector
            )
        )
    }
}
