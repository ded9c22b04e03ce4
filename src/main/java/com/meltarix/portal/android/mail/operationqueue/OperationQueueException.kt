package com.meltarix.portal.android.mail.operationqueue

/**
 * Used for any generic exception that occurred inside an implementation of this library
 */
class OperationQueueException(message: String?, cause: Throwable? = null) : Exception(message, cause)
