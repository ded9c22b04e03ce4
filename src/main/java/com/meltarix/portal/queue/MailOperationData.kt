package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.model.Folder

interface MailOperationData : OperationData {

    val sourceFolderId: Long

    /**
     * Defaults to Folder.Invalid's id for operations without a destination.
     */
    val destinationFolderId: Long
        get() = Folder.Invalid.folderId

    /** Where the operation runs relative to the others; in turn unless the data says otherwise. */
    val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
