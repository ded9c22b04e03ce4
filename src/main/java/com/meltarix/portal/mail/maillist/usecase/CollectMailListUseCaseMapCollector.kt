/*
 * Turns one pair of items and virtual folders into an adapter update. The items are first styled
 * by the use case, then packed with the folders through toAdapterUpdate, which runs with the
 * CollectMailListUseCase companion object in scope. The update is emitted downstream, one for each
 * pair.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

import kotlinx.coroutines.flow.FlowCollector

public suspend fun FlowCollector<MailListAdapterUpdate?>.emit(
  useCase: CollectMailListUseCase,
  parameters: CreateFlowParameters,
  `value`: Pair<List<MailListItem?>, List<MailListVirtualFolderItem>>
) {
  val (mailItems, virtualFolders) = value
  val styledItems = useCase.style(mailItems)
  val adapterUpdate = with(CollectMailListUseCase) { parameters.toAdapterUpdate(styledItems, virtualFolders) }
  emit(adapterUpdate)
}
