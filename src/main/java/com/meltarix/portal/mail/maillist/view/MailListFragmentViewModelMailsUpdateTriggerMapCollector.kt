package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

// Turns every adapter update into a plain Unit trigger.
public class MailListFragmentViewModelMailsUpdateTriggerMapCollector<T : Any?>(
    @JvmField val downstream: FlowCollector<Unit>
) : FlowCollector<MailListAdapterUpdate> {
  /**
   * The update's content is ignored, so every emission, duplicates included, yields one Unit
   * downstream.
   */
  override suspend fun emit(value: MailListAdapterUpdate) {
    downstream.emit(Unit)
  }
}
