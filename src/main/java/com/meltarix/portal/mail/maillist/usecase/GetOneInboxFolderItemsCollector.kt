/*
 * Forwards each emitted list of virtual folder items downstream after setting isVisible to true on
 * every item, changing the items in place. Each value is first cast to such a list.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks all the folder items as visible
 */
class GetOneInboxFolderItemsCollector<T>(
    private val unsafeFlow: FlowCollector<List<MailListVirtualFolderItem>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        value as List<MailListVirtualFolderItem>
        value.forEach {
            it.isVisible = true
        }
        unsafeFlow.emit(value)
    }
}
