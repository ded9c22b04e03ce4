/*
 * Presents a flow of adapter updates as a flow of booleans: each collection subscribes to the
 * source again and reports emptiness through AdapterUpdateEmptyCollector.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdapterUpdateEmptyFlow(private val source: Flow<MailListAdapterUpdate>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AdapterUpdateEmptyCollector(collector))
    }
}
