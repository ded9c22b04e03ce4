/*
 * Waits for the next folder type, then asks for a read-receipt prompt only if the mail expects a
 * disposition notification, the folder is not Sent, Drafts or Outbox, and the device is online.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType

internal fun MailViewFragmentViewModel.handleDispositionPart(mail: Mail) {
    folderTypeLiveData.observeForever(object : Observer<FolderType> {
        override fun onChanged(folderType: FolderType) {
            // Removing itself on the first value makes this a one-shot observer; otherwise
            // observeForever keeps it firing on every later folder change.
            folderTypeLiveData.removeObserver(this)
            val isNotMdnRelevant = folderType == FolderType.ImapFolder.Sent ||
                    folderType == FolderType.ImapFolder.Drafts ||
                    folderType == FolderType.ImapFolder.Outbox

            if (!isNotMdnRelevant && mail.dispositionNotificationExpected &&
                moduleAdapter.isConnectedToInternet()) {
                // postValue accepts calls from any thread.
                _dispositionNotification.postValue(true)
            }
        }
    })
}
