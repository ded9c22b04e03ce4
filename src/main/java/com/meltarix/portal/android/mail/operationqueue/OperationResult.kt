package com.meltarix.portal.android.mail.operationqueue

/**
 * Status/Results of a running worker.
 *
 * @property exception The reason why an operation result failed.
 * @property waitForInternet true if the operation is waiting for internet.
 */
sealed class OperationResult(val exception: Exception?, val waitForInternet: Boolean) {
    class SUCCESS : OperationResult(null, false)
    /**
     * The exception defaults to one built from the message, so it is non-null unless null is
     * passed explicitly.
     */
    class FAILED(message: String = "", exception: Exception? = OperationQueueException(message)) : OperationResult(
        exception,
        false
    )
    /**
     * waitForInternet defaults to true here. SUCCESS and FAILED always pass false.
     */
    class RETRY(
        message: String = "",
        exception: Exception? = OperationQueueException(message),
        waitForInternet: Boolean = true
    ) : OperationResult(
        exception,
        waitForInternet
    )
}
