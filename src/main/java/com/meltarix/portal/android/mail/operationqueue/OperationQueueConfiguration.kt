package com.meltarix.portal.android.mail.operationqueue

/**
 * Used to set up an [OperationQueue]
 *
 * @property queueName The name of this queue
 */
data class OperationQueueConfiguration(
    @JvmField val queueName: String
)
