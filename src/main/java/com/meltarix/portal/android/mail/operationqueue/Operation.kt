package com.meltarix.portal.android.mail.operationqueue

/**
 * The representation of a generic Operation to be executed on an [OperationQueue].
 *
 * @param T The type of [OperationData] representing the data necessary to execute this [Operation].
 * @property data The data of this operation
 */
abstract class Operation<T : OperationData>(val data: T) {
    /**
     * Used to track of which type of operation this is
     */
    abstract val type: OperationType

    /**
     * Id in the operation store
     */
    var id: Long = 0

    /**
     * Method representing the logic needed to be executed before adding the operation to the [OperationQueue]
     */
    @Throws(OperationQueueException::class, InterruptedException::class)
    abstract fun preQueueStep()

    /**
     * Method representing the actual code that needs to be executed when running an [Operation].
     */
    abstract suspend fun onExecute(): OperationResult

    /**
     * Represents what needs to be done in case the operation could not be executed successfully.
     */
    abstract suspend fun onError(result: OperationResult)
}
