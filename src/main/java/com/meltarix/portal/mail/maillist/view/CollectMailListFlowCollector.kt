/*
 * Collects pairs of a mail list adapter update and an Int, and posts each update to the model's
 * mails LiveData with that Int put into its folder update. When the update is not for a folder, or
 * is for the model's current folder in the current account, it also starts updatePclState in the
 * background.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CollectMailListFlowCollector<T>(private val model: MailListFragmentViewModel): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The pair holds the adapter update and the folder's expiry days, which replace those in
        // its folder update.
        val (mailListAdapterUpdate, updatedItemCount) = value as Pair<MailListAdapterUpdate, Int>
        synchronized(model) {
            mailListAdapterUpdate.mailList.let {
                if (it !is Folder || (mailListAdapterUpdate.accountId == model.accountId && it == model.mailList)) {
                    // These are read under the model's lock, so the launched coroutine uses the
                    // values current at emit time.
                    val type = model.folderType
                    val accountId= model.accountId
                    model.viewModelScope.launch(model.backgroundDispatcher) {
                        model.updatePclState(type, accountId)
                    }
                }
            }
            model._mailsUpdateLiveData.postValue((mailListAdapterUpdate.copy(folderUpdate = MailListAdapterFolderUpdate(updatedItemCount, mailListAdapterUpdate.folderUpdate.folderId, mailListAdapterUpdate.folderUpdate.folderType))))
        }
    }
}
