/*
 * Wraps a flow of nullable PCL messages as a Flow<Unit>. Each collect call subscribes to the
 * upstream and emits one Unit per message, including null ones.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.android.pcl.model.PCLMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MailListFragmentViewModelPclMessageTriggerMap(
    @JvmField val upstream: Flow<PCLMessage?>
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(MailListFragmentViewModelPclMessageTriggerMapCollector<Any?>(collector))
  }
}
