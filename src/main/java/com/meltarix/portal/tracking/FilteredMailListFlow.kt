/*
 * Wraps an upstream flow of adapter updates so that each collection sends its values through a new
 * FilteredMailListCollector, which leaves out updates made while the Orders smart folder is shown.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class FilteredMailListFlow(
    val upstream: Flow<MailListAdapterUpdate>,
    val mailListRepresentationFlow: SharedFlow<MailListRepresentation>
) : Flow<MailListAdapterUpdate> {
    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        upstream.collect(FilteredMailListCollector(collector, mailListRepresentationFlow))
    }
}
