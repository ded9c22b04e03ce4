package com.meltarix.portal.android.mail.operationqueue

/**
 * The module adapters makes the awareness of any cross-module-function explicitly visible in the application.
 */
interface OperationQueueModuleAdapter {
    /**
     * Allows the application to report a handled crash to the application.
     *
     * @param throwable The throwable cause and any information about the crash scenario is sent in.
     * @param debugMessage Debug message should report what happened.
     */
    fun submitHandledCrash(throwable: OperationQueueException, debugMessage: String)

    /**
     * Allows the application to report a bread crumb to the application.
     *
     * @param message The name for the bread crumb.
     * @param metaData Extra data that should be reported along the bread crumb.
     */
    fun addBreadCrumb(message: String, metaData: Map<String, String>)
}
