package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * State of a node of the OperationGraph: PENDING nodes may be picked by the queue, which marks
 * them IN_PROGRESS; the worker running one marks it ACTIVE.
 */
enum class NodeStatus {
    PENDING,
    IN_PROGRESS,
    ACTIVE,
    TEMPORARY_FAILED,
}
