/*
 * Connects the operation queue's reporting hooks to the draft sync module. Breadcrumbs are passed
 * on, with their metadata, to the draft sync adapter. Handled crash reports are accepted, but the
 * method body does nothing with them.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter

class DraftOperationQueueModuleAdapter(private val draftSyncModuleAdapter: DraftSyncModuleAdapter) : OperationQueueModuleAdapter {

    override fun addBreadCrumb(message: String, metaData: Map<String, String>) {
        draftSyncModuleAdapter.addBreadCrumb(message, metaData)
    }

    override fun submitHandledCrash(operationQueueException: OperationQueueException, message: String) {
    }
}
