/*
 * Wraps a flow of adapter updates as a Flow<Unit>. Each collect call subscribes to the upstream
 * again and forwards one Unit per update, dropping the update's contents.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MailListFragmentViewModelMailsUpdateTriggerMap(
    @JvmField val upstream: Flow<MailListAdapterUpdate>
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(MailListFragmentViewModelMailsUpdateTriggerMapCollector<Any?>(collector))
  }
}
