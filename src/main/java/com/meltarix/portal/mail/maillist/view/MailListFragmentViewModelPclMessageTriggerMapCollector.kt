package com.meltarix.portal.mail.maillist.view

import com.meltarix.android.pcl.model.PCLMessage
import kotlinx.coroutines.flow.FlowCollector

// Turns every PCL message into a plain Unit trigger.
public class MailListFragmentViewModelPclMessageTriggerMapCollector<T : Any?>(
    @JvmField val downstream: FlowCollector<Unit>
) : FlowCollector<PCLMessage?> {
  /**
   * Null messages trigger too, because only the message's arrival counts, never its value.
   */
  override suspend fun emit(value: PCLMessage?) {
    downstream.emit(Unit)
  }
}
