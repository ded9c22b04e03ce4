package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Manages the execution of a queued operation on a co-routine dispatcher.
 *
 * @param node graph node from the OperationGraph.
 * @param nodeStatusListener The [OperationQueue] that will get informed on status changes from the operation.
 * @param dispatcher The [CoroutineDispatcher] that needs to be used for executing the [Operation].
 */
class OperationQueueWorker(
        val node: Node,
        val nodeStatusListener: OperationQueue,
        private val dispatcher: CoroutineDispatcher
) {

    /**
     * Stays null until startAsync launches a coroutine, and stays null if the node was not
     * PENDING.
     */
    var job: Job? = null

    /**
     * Launches the execution of the [Operation] held by [node].
     */
    fun startAsync() {
        // make sure that one operation is only executed once
        if (node.nodeParams.nodeStatus == NodeStatus.IN_PROGRESS) {

            // ensure that only after start is finished Threads can work
            node.nodeParams.nodeStatus = NodeStatus.ACTIVE

            // The coroutine is not bound to any lifecycle scope, so this job is the only handle
            // for cancelling it.
            job = GlobalScope.launch(dispatcher + CoroutineName("MailOperationQueueWorker")) {
                runOperation(node.nodeParams.operation)
            }
        }
    }

    /**
     * Every outcome, including an unexpected throw, reports to nodeStatusListener exactly once.
     */
    private suspend fun runOperation(operation: Operation<*>) {
        try {
            operation.onExecute().let {
                when (it) {
                    is OperationResult.SUCCESS -> nodeStatusListener.onWorkerFinished(this)
                    is OperationResult.FAILED -> {
                        operation.onError(it)
                        nodeStatusListener.onWorkerError(this)
                    }
                    is OperationResult.RETRY -> {
                        operation.onError(it)
                        // Only RETRY raises the count, which feeds the retry cap of 3 in
                        // OperationGraph. FAILED and crashes leave it unchanged.
                        node.nodeParams.failedExecutions++
                        nodeStatusListener.onWorkerRetry(worker = this, scheduleRetry = it.waitForInternet)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation ends the coroutine instead of being reported as a
            // worker error.
            throw e
        } catch (e: Throwable) {
            Timber.e(e, "Operation failed")
            // Guarded separately so a throwing onError still lets onWorkerError run.
            try {
                operation.onError(OperationResult.FAILED("Operation crashed unexpected"))
            } catch (e: Throwable) {
                Timber.e(e, "operation.onError failed")
            }
            nodeStatusListener.onWorkerError(this)
        }
    }
}
