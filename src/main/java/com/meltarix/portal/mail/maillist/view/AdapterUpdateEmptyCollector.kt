/*
 * Adapts a boolean collector so that each mail list adapter update is passed on as whether its new
 * item list is empty.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

import kotlinx.coroutines.flow.FlowCollector

class AdapterUpdateEmptyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MailListAdapterUpdate> {
    override suspend fun emit(value: MailListAdapterUpdate) {
        collector.emit(value.newListItems.isEmpty())
    }
}
