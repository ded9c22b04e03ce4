/*
 * Pairs an enqueued operation's id with its mutable run status and failure count; equality and
 * hashing cover all four fields, so a changed status or count changes both.
 */
package com.meltarix.portal.android.mail.operationqueue.graph

import com.meltarix.portal.android.mail.operationqueue.Operation

/**
 * Wrapper for an enqueued operation. Does not have relations because they are saved in OperationGraph.
 */
class NodeParams(val id: Long, val operation: Operation<*>) {

    /**
     * Starts PENDING; a worker launches only from IN_PROGRESS, switching to ACTIVE, and resetNodes
     * returns TEMPORARY_FAILED to PENDING.
     */
    var nodeStatus: NodeStatus = NodeStatus.PENDING
    /**
     * Incremented on each RETRY result; at three or more the graph reports the retry cap hit, and
     * resetNodes sets it back to zero.
     */
    var failedExecutions: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeParams) return false

        if (id != other.id) return false
        if (operation != other.operation) return false
        if (nodeStatus != other.nodeStatus) return false
        if (failedExecutions != other.failedExecutions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + operation.hashCode()
        result = 31 * result + nodeStatus.hashCode()
        result = 31 * result + failedExecutions.hashCode()
        return result
    }

    override fun toString(): String {
        return "NodeParams(id=$id, operation=$operation, nodeStatus=$nodeStatus, failedExecutions=$failedExecutions)"
    }
}
