package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlinx.coroutines.flow.FlowCollector

class FolderFlowCollector(
        private val model: MailListFragmentViewModel
) : FlowCollector<FolderRepresentation?> {
    override suspend fun emit(value: FolderRepresentation?) {
        if (value != null) {
            model.onMailListChanged(value)
        }
        // Completed even when the folder is null, so anything awaiting the first load is released.
        model.deferredUntilMailListLoaded?.complete(Unit)
    }
}
