/*
 * Drops mail list adapter updates while the current representation is the Orders smart folder and
 * passes every other update to the downstream collector unchanged.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class FilteredMailListCollector(
    val downstream: FlowCollector<MailListAdapterUpdate>,
    val mailListRepresentationFlow: SharedFlow<MailListRepresentation>
) : FlowCollector<MailListAdapterUpdate> {

    override suspend fun emit(value: MailListAdapterUpdate) {
        val mailListRepresentation = withTimeoutOrNull(100) { mailListRepresentationFlow.first() }
        // If no representation arrives within 100 ms, or the representation is not a folder, the
        // left side is null, which never equals Orders, so the update still goes downstream.
        if ((mailListRepresentation as? FolderRepresentation)?.type != FolderType.SmartFolder.Orders) {
            downstream.emit(value)
        }
    }
}
