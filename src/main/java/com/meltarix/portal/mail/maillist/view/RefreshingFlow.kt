/*
 * Turns a shared flow of mail list representations into a flow of refreshing flags, wrapping each
 * collector in a RefreshingCollector for as long as collection lasts.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListRepresentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class RefreshingFlow(private val source: SharedFlow<MailListRepresentation?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RefreshingCollector(collector))
    }
}
