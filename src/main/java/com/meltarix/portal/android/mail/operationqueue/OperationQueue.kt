package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams
import com.meltarix.portal.android.mail.operationqueue.graph.NodeStatus
import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity

import io.reactivex.Scheduler
import io.reactivex.internal.operators.completable.CompletableFromAction

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

/**
 * The queue used to handle [Operation]s.
 *
 *
 * Operations are persisted in the [OperationStore] and processed by up to four concurrent [OperationQueueWorker]s.
 * The class will use its operation store to delete each completed command.
 */
class OperationQueue(
    private val operationGraph: OperationGraph,
    private val operationStore: OperationStore,
    private val scheduler: Scheduler,
    private val dispatcher: CoroutineDispatcher,
    private val retryCommandsScheduler: RetryOperationsCallback,
    private val adapter: OperationQueueModuleAdapter
) {
    private val workers: MutableList<OperationQueueWorker> = ArrayList()
    private var distributerRunning = false
    // Set by a trigger that came while a distribution ran, which may have passed its last look at
    // the graph: the distribution then runs once more as it ends.
    private var triggeredWhileRunning = false
    private var shouldWorkOnQueue = true
    private val queueLock = Any()
    private val waitLock = ReentrantLock()
    private val externalWaitCondition = waitLock.newCondition()
    private val internalWaitCondition = waitLock.newCondition()

    /**
     * Checked before processing the queue; the [Operation]s are only executed when it returns `true`.
     * By default it always returns `true`.
     */
    var executingConstraint: () -> Boolean = { true }

    /**
     * Add an [Operation] to the queue.
     *
     * @param command The [Operation] that will be added to the queue
     * @param triggerWork If set to true the queue will immediately try to process the given operation
     */
    fun addToQueue(command: Operation<*>, triggerWork: Boolean) {
        adapter.addBreadCrumb("Adding new operation", mapOf("operation-data" to command.data.toString()))
        CompletableFromAction {
            // Runs before the node and row exist and outside the graph lock; if it throws, the
            // error handler reports it and nothing is queued.
            command.preQueueStep()
            // The graph is rebuilt from the store before the insert; in the other order the new
            // row would be loaded from the store and then added a second time.
            synchronized(operationGraph) {
                createGraphFromStoreIfNeeded()
                val insertedId = operationStore.operationStoreDao.insertCommand(
                    OperationStoreEntity(0, command.type, operationStore.objectMapper.writeValueAsString(command.data))
                )
                // The generated row id becomes the operation id, so the later delete removes this
                // exact row.
                command.id = insertedId
                operationGraph.addNode(NodeParams(insertedId, command))
            }
        }.doFinally {
            // Runs on success and on error alike.
            if (!operationGraph._nodeList.isEmpty() && triggerWork) {
                triggerQueueWorkAsync()
            }
        }.subscribeOn(scheduler).subscribe(
            {
                Timber.i("Item added to queue")
            }
        ) { throwable: Throwable ->
            Timber.e(throwable, "Something went wrong adding an item to the queue")
            adapter.submitHandledCrash(
                OperationQueueException("Unable to add operation to queue", throwable),
                "operationType = " + command.type
            )
        }
    }

    private fun createGraphFromStoreIfNeeded() {
        // Only an empty graph is refilled, e.g. on first use, so nodes still held in memory are
        // never loaded twice.
        if (operationGraph._nodeList.isEmpty()) {
            val operationFactory = operationStore.operationFactory
            val storedCommands: List<Operation<out OperationData>> =
                operationStore.operationStoreDao.getAllCommands().map { entity ->
                    // Read with the mapper that wrote the rows in addToQueue.
                    val typedData = operationStore.objectMapper.readValue(
                        entity.dataJson,
                        operationFactory.mapOperationDataClass(entity)
                    )
                    operationFactory.createOperation(entity, typedData).also {
                        // Carries over the stored id so finishing the operation deletes its row.
                        it.id = entity.id
                    }
                }
            adapter.addBreadCrumb(
                "Recreating operations from store",
                mapOf("stored-operation-count" to storedCommands.count().toString())
            )
            for (command in storedCommands) {
                operationGraph.addNode(NodeParams(command.id, command))
            }
        }
    }

    fun onWorkerError(worker: OperationQueueWorker) {
        Timber.i("Work finished with error removing node")
        val workerNode = worker.node
        val workerNodeParams = workerNode.nodeParams
        adapter.addBreadCrumb("Worker error", mapOf("node-data" to workerNodeParams.toString()))
        // An error drops the operation from graph and store just like success, so it is not run
        // again.
        val operation = workerNodeParams.operation
        operationStore.operationStoreDao.deleteCommand(OperationStoreEntity(operation.id, operation.type, ""))
        operationGraph.removeNode(workerNode)
        removeOldWorker(worker)
    }

    fun onWorkerFinished(worker: OperationQueueWorker) {
        val workerNode = worker.node
        val workerNodeParams = workerNode.nodeParams
        Timber.i("Work finished removing node %s", workerNodeParams)
        adapter.addBreadCrumb("Worker success", mapOf("node-data" to workerNodeParams.toString()))
        // The row goes before the node: an add that finds the graph empty reloads the store, which
        // must not hold this finished operation any more.
        val operation = workerNodeParams.operation
        operationStore.operationStoreDao.deleteCommand(OperationStoreEntity(operation.id, operation.type, ""))
        operationGraph.removeNode(workerNode)
        removeOldWorker(worker)
    }

    fun onWorkerRetry(worker: OperationQueueWorker, scheduleRetry: Boolean) {
        Timber.i("Work finished with temp error resetting node")
        val workerNodeParams = worker.node.nodeParams
        adapter.addBreadCrumb("Worker retry", mapOf("node-data" to workerNodeParams.toString()))
        // Stops the distribution loop after this pass; reset to true when the distribution
        // finishes. The node stays in graph and store as pending.
        shouldWorkOnQueue = false
        workerNodeParams.nodeStatus = NodeStatus.PENDING
        removeOldWorker(worker)
        if (scheduleRetry && !operationGraph.isRetryCappingHit()) {
            retryCommandsScheduler.onRetryNeeded()
        }
    }

    private fun removeOldWorker(worker: OperationQueueWorker) {
        worker.job?.cancel()
        // Wakes a distribution loop waiting in workOnQueue for a free worker or a finished
        // dependency.
        waitLock.withLock {
            workers.remove(worker)
            internalWaitCondition.signal()
        }
    }

    /**
     * A blocking trigger for working on the queue
     * This method immediately returns when the queue is already working
     */
    fun triggerQueueWork() {
        // Blocks only when this call started the distribution; otherwise returns at once.
        if (triggerQueueWorkAsync()) {
            waitLock.lock()
            try {
                // Waits only while some thread is queued for waitLock, such as a distribution that
                // has not taken it yet; otherwise returns without waiting.
                if (waitLock.hasQueuedThreads()) {
                    Timber.v("Has queued threads, awaiting (%s)", this)
                    externalWaitCondition.await()
                }
            } catch (e: Exception) {
                // Failures, interruption included, are logged and swallowed, so the call returns
                // as if the queue had finished.
                Timber.e(e, "external wait condition crashed")
            } finally {
                waitLock.unlock()
            }
            Timber.i("Synchronous Queue finished (%s)", this)
        }
    }

    /**
     * A non blocking trigger for working on the queue.
     * It represents the method for scheduling the work or in other words feeding the [Operation]s that are currently enqueued to the [OperationQueueWorker]s
     *
     * @return `true` when work has been started, otherwise `false`
     */
    fun triggerQueueWorkAsync(): Boolean {
        // Check and set happen together under queueLock, so only one distribution runs at a time;
        // both subscribe callbacks clear the flag.
        synchronized(queueLock) {
            if (distributerRunning) {
                Timber.v("Queue already running, return, (%s)", this)
                triggeredWhileRunning = true
                return false
            } else {
                distributerRunning = true
            }
        }
        Timber.i("Starting operation distribution to the queue (%s)", this)
        return CompletableFromAction {
            // Held for the whole pass; the awaits in workOnQueue release it while waiting so
            // workers can signal.
            waitLock.lock()
            Timber.v("Waitlock is held by current thread " + waitLock.isHeldByCurrentThread + " (%s)", this)
            try {
                synchronized(operationGraph) { createGraphFromStoreIfNeeded() }
                operationGraph.resetNodes()
                val canExecute = executingConstraint()
                if (canExecute) {
                    while (!operationGraph._nodeList.isEmpty() && shouldWorkOnQueue) {
                        if (!workOnQueue()) {
                            break
                        }
                    }
                } else if (!operationGraph._nodeList.isEmpty() && shouldWorkOnQueue) {
                    // Work is left but not allowed now, so a later trigger is requested instead.
                    retryCommandsScheduler.onRetryNeeded()
                }
            } finally {
                Timber.v("Signalling all external waiting conditions (%s)", this)
                // In finally so blocked triggerQueueWork callers wake even when the pass throws.
                externalWaitCondition.signalAll()
                waitLock.unlock()
            }
        }.subscribeOn(scheduler).subscribe(
            {
                Timber.i("Queue work finished (%s)", this)
                shouldWorkOnQueue = true
                onDistributionEnded()
            }
        ) { throwable: Throwable ->
            Timber.e(throwable, "Something went wrong while working on the queue (%s)", this)
            shouldWorkOnQueue = true
            onDistributionEnded()
        }.run { true }
    }

    /** Frees the queue for the next trigger, and runs it again for a trigger it turned away meanwhile. */
    private fun onDistributionEnded() {
        val triggered = synchronized(queueLock) {
            distributerRunning = false
            triggeredWhileRunning.also { triggeredWhileRunning = false }
        }
        if (triggered) {
            triggerQueueWorkAsync()
        }
    }

    private fun workOnQueue(): Boolean {
        // Pick the pending node with the lowest id that waits for no other node and has failed fewer than 3 times
        val nextNode: Node? = synchronized(operationGraph.lock) {
            // Works on a copy taken under the graph lock; marking IN_PROGRESS inside that lock
            // keeps a node from being picked twice.
            operationGraph._nodeList.toSet()
                .filter { it.nodeParams.nodeStatus == NodeStatus.PENDING && it._nodesThisNodeIsWaitingFor.isEmpty() }
                .filter { it.nodeParams.failedExecutions < 3 }
                .minByOrNull { it.nodeParams.id }
                ?.also { it.nodeParams.nodeStatus = NodeStatus.IN_PROGRESS }
        }
        if (nextNode != null) {
            val workerNode = nextNode
            adapter.addBreadCrumb(
                "Starting work on next node",
                mapOf("node-data" to nextNode.nodeParams.toString())
            )
            // When all four workers are busy the node goes back to pending and is picked again
            // after a worker signals.
            if (workers.size < CONCURRENT_WORKERS_COUNT) {
                val operationQueueWorker = OperationQueueWorker(nextNode, this, dispatcher)
                workers.add(operationQueueWorker)
                operationQueueWorker.startAsync()
                Timber.i("Started work on node %s", workerNode.nodeParams)
            } else {
                Timber.i("Will wait for free worker")
                workerNode.nodeParams.nodeStatus = NodeStatus.PENDING
                internalWaitCondition.await()
                Timber.i("Worker should be free continue...")
            }
        } else if (!operationGraph._nodeList.isEmpty() && !operationGraph.isRetryCappingHit()) {
            Timber.i("Will wait for worker to return since there are nodes left but they still have dependencies which are currently processed")
            internalWaitCondition.await()
            Timber.i("Worker should be free continue...")
        } else {
            // Ends the distribution loop.
            return false
        }
        return true
    }

    /**
     * Callback used to ask the outside world to trigger this queue at a later point in time in case a [Operation] is marked for retry
     */
    interface RetryOperationsCallback {
        fun onRetryNeeded()
    }

    companion object {
        private const val CONCURRENT_WORKERS_COUNT = 4
    }
}
