package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * Represents a node in a directed acyclic graph. Holds a reference to NodeParams from the queue.
 * Holds references to Nodes this node is waiting for and Nodes that are waiting for this node.
 */
class Node(val nodeParams: NodeParams) {

    //only modified via OperationGraph, thread safe
    val _otherNodesWaitingForThisNode = mutableListOf<Node>()

    //only modified via OperationGraph, thread safe
    val _nodesThisNodeIsWaitingFor = mutableListOf<Node>()

    /**
     * Two Node wrappers around equal params are equal, and the graph's contains and remove calls
     * rely on this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Node) return false

        if (this.nodeParams == other.nodeParams) return true

        return false
    }

    /**
     * The hash follows nodeParams, so it changes whenever that node's status or failure count
     * changes.
     */
    override fun hashCode(): Int {
        return nodeParams.hashCode()
    }

    override fun toString(): String {
        return "Node(nodeParams=$nodeParams)"
    }
}
