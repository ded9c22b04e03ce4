package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * [NodeDependencies] provides the possibility to map dependencies between two [Node]s.
 * This is the output of [GraphDependencyHandler.handleExistingNode]
 */
data class NodeDependencies(val otherNodesWaitingForThisNode: LinkedHashSet<Node>, val nodesThisNodeIsWaitingFor: LinkedHashSet<Node>)
