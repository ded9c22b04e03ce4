/*
 * Emits true only for a folder representation that is refreshing. Every other representation
 * yields false, so downstream receives one Boolean per upstream value.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlinx.coroutines.flow.FlowCollector

public class MailListFragmentViewModelSpecialMap6Collector<T : Any?>(
    @JvmField val downstream: FlowCollector<Boolean>
) : FlowCollector<MailListRepresentation> {
  override suspend fun emit(value: MailListRepresentation) {
    downstream.emit(value is FolderRepresentation && value.isRefreshing)
  }
}
