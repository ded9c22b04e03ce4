package com.meltarix.portal.android.mail.operationqueue.graph

// failed executions per node at which the retry capping is hit
private const val MAX_FAILED_EXECUTIONS = 3

/**
 * An OperationGraph allows to add nodes and resolve dependencies between them.
 *
 * @property dependencyHandler The [GraphDependencyHandler] implemented by the user to resolve node dependencies.
 */
class OperationGraph(private val dependencyHandler: GraphDependencyHandler) {

    /**
     * Insertion order is the order in which the dependency handler sees existing nodes.
     */
    internal val _nodeList = mutableListOf<Node>() //access only while holding lock
    internal val lock = Any()

    /**
     * Adds a node to the OperationGraph.
     *
     * @throws IllegalArgumentException if a node with the same id is present in the graph already.
     * @param nodeParams The node to be added to the graph.
     */
    fun addNode(nodeParams: NodeParams) {
        // The duplicate check, the handler calls and the edge linking run under one lock. A slow
        // handler therefore blocks every other graph call.
        synchronized(lock) {
            // add node to list
            val newNode = Node(nodeParams)

            // Sets collapse a node returned by several handler calls into one entry, keeping the
            // order in which it was first returned.
            val otherNodesWaitingForThisNode = LinkedHashSet<Node>()
            val nodesThisNodeIsWaitingFor = LinkedHashSet<Node>()

            // check if node with same id has been registered
            if (_nodeList.isNotEmpty()) {
                // The duplicate check runs before any handler call, so the exception leaves the
                // graph untouched.
                _nodeList.forEach { checkedNode ->
                    if (nodeParams.id == checkedNode.nodeParams.id) throw IllegalArgumentException("Node with id " + nodeParams.id + " has already been added to the queue")
                }
            }

            // update all elements of graph
            for (checkedNode in _nodeList) {
                val nodeDependencies = dependencyHandler.handleExistingNode(nodeParams, checkedNode)

                otherNodesWaitingForThisNode.addAll(nodeDependencies.otherNodesWaitingForThisNode)
                nodesThisNodeIsWaitingFor.addAll(nodeDependencies.nodesThisNodeIsWaitingFor)
            }

            // add node to graph
            _nodeList.add(newNode)

            // update newly added node to graph nodes
            for (otherNode in otherNodesWaitingForThisNode) {
                // Each edge is written on both nodes. The contains checks keep either list free of
                // repeats.
                if (!otherNode._nodesThisNodeIsWaitingFor.contains(newNode)) otherNode._nodesThisNodeIsWaitingFor.add(newNode)
                if (!newNode._otherNodesWaitingForThisNode.contains(otherNode)) newNode._otherNodesWaitingForThisNode.add(otherNode)
            }

            // update this node based on existing graph nodes
            for (existingNode in nodesThisNodeIsWaitingFor) {
                // This mirrors the loop above for the opposite direction.
                if (!existingNode._otherNodesWaitingForThisNode.contains(newNode)) existingNode._otherNodesWaitingForThisNode.add(newNode)
                if (!newNode._nodesThisNodeIsWaitingFor.contains(existingNode)) newNode._nodesThisNodeIsWaitingFor.add(existingNode)
            }
        }
    }

    /**
     * Checks if any [Node] in the graph is hitting the retry capping (per node).
     *
     * @return true if there is a [Node] hitting the retry cap.
     */
    fun isRetryCappingHit(): Boolean {
        synchronized(lock) {
            // For example, a node with 3 failed executions makes this true, while 2 does not.
            return _nodeList.toSet().any { it.nodeParams.failedExecutions >= MAX_FAILED_EXECUTIONS }
        }
    }

    /**
     * Removes a [Node] from the OperationGraph.
     *
     * @param node: The node that will be removed from the OperationGraph.
     */
    fun removeNode(node: Node) {
        synchronized(lock) {
            // This clears the back references of dependents, so they stop waiting on the removed
            // node.
            for (checkedNode in node._otherNodesWaitingForThisNode) {
                checkedNode._nodesThisNodeIsWaitingFor.remove(node)
            }
            _nodeList.remove(node)
        }
    }

    /**
     * Resets [NodeStatus.TEMPORARY_FAILED] to [NodeStatus.PENDING] in the OperationGraph
     * and clears the failed executions of nodes that hit the retry cap.
     */
    fun resetNodes() {
        return synchronized(lock) {
            // Back to PENDING so that startAsync will launch these nodes again.
            _nodeList.filter { it.nodeParams.nodeStatus == NodeStatus.TEMPORARY_FAILED }.forEach { it.nodeParams.nodeStatus = NodeStatus.PENDING }

            // Only counts at or above the cap are zeroed. A node with 2 failures keeps its count.
            _nodeList.filter { it.nodeParams.failedExecutions >= MAX_FAILED_EXECUTIONS }.forEach { it.nodeParams.failedExecutions = 0 }
        }
    }
}
