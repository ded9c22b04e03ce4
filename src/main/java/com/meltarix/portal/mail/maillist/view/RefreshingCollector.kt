/*
 * Maps each mail list representation to a refreshing flag for a downstream boolean collector.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

import kotlinx.coroutines.flow.FlowCollector

class RefreshingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MailListRepresentation?> {
    override suspend fun emit(value: MailListRepresentation?) {
        // A null value, a non-folder value, or a folder whose isRefreshing is not true all emit
        // false.
        collector.emit((value as? FolderRepresentation)?.isRefreshing == true)
    }
}
