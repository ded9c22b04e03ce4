/*
 * Forwards operation-queue reporting to the crash manager: breadcrumbs are wrapped in a
 * GenericBreadcrumb with the fixed category "Operation Queue", and handled errors are submitted
 * with their message and the constant 1.0f for every call.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

class MailOperationQueueModuleAdapter(private val crashManager: CrashManager) : OperationQueueModuleAdapter {
    override fun addBreadCrumb(message: String, data: Map<String, String>) {
        val breadcrumb = GenericBreadcrumb(message = message, category = "Operation Queue", data = data)
        crashManager.addBreadcrumb(breadcrumb)
    }

    override fun submitHandledCrash(error: OperationQueueException, message: String) {
        crashManager.submitHandledCrash(error, message, 1.0f)
    }
}
