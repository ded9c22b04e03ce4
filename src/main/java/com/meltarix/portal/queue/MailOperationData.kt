package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.model.Folder

interface MailOperationData : OperationData {

    val sourceFolderId: Long

    /**
     * Defaults to Folder.Invalid's id for operations without a destination.
     */
    val destinationFolderId: Long
        get() = Folder.Invalid.folderId
}
