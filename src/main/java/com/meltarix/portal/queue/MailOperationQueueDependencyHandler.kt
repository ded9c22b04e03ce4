/*
 * Decides how a newly queued mail operation relates to one node already in the queue graph, by
 * comparing their source and destination folders, their types and their node ids. MOVE, DELETE and
 * SET_SPAM are treated as critical and get their own set of rules. handleExistingNode returns two
 * sets, dependencies and blocking dependencies, each holding either nothing or the existing node;
 * what each set means is decided by the GraphDependencyHandler caller.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeDependencies
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams
import com.meltarix.portal.queue.MailOperations.DELETE
import com.meltarix.portal.queue.MailOperations.MOVE
import com.meltarix.portal.queue.MailOperations.SET_SPAM

class MailOperationQueueDependencyHandler : GraphDependencyHandler {

    /**
     * Types whose new nodes follow the critical rules below; existing nodes of these types are
     * also left out of the same-source check.
     */
    private val criticalTypes = listOf(
        MOVE,
        DELETE,
        SET_SPAM
    )

    override fun handleExistingNode(newNodeParams: NodeParams, existingNode: Node): NodeDependencies {
        val newNodeId = newNodeParams.id
        // Both operations' data must be MailOperationData, otherwise these casts throw
        // ClassCastException.
        val newNodeOperationData = newNodeParams.operation.data as MailOperationData
        val dependencies: LinkedHashSet<Node> = linkedSetOf()
        val blockingDeps: LinkedHashSet<Node> = linkedSetOf()

        val nodeOperationType = newNodeParams.operation.type
        val isNodeTypeCritical = criticalTypes.contains(nodeOperationType)

        val nodeParams = existingNode.nodeParams
        val nodeId = nodeParams.id
        val nodeOperationData = nodeParams.operation.data as MailOperationData

        if (isNodeTypeCritical) {
            // For a critical new node, an existing node with an id equal to or above the new one
            // that reads from the new node's destination becomes a dependency. Example: new MOVE
            // id 5 from A to B, existing REFRESH_FOLDER id 7 with source B.
            if (nodeOperationData.sourceFolderId == newNodeOperationData.destinationFolderId && nodeId >= newNodeId) {
                dependencies.add(existingNode)
            }

            // An existing node with a lower id that writes into the new node's source folder
            // blocks it, for example an earlier MOVE id 3 into A.
            if (nodeOperationData.destinationFolderId == newNodeOperationData.sourceFolderId && nodeId < newNodeId) {
                blockingDeps.add(existingNode)
            }

            // A non-critical existing node on the same source folder with an id equal to or above
            // the new one is also a dependency; critical nodes on the same source are not linked
            // by this check.
            if (nodeOperationData.sourceFolderId == newNodeOperationData.sourceFolderId &&
                !criticalTypes.contains(nodeParams.operation.type) &&
                nodeId >= newNodeId
            ) {
                dependencies.add(existingNode)
            }
        } else {
            // A non-critical new node only collects blocking dependencies: any existing node with
            // a lower id that reads from or writes into its source folder; its dependencies set
            // stays empty.
            if ((nodeOperationData.sourceFolderId == newNodeOperationData.sourceFolderId ||
                    nodeOperationData.destinationFolderId == newNodeOperationData.sourceFolderId) &&
                nodeId < newNodeId
            ) {
                blockingDeps.add(existingNode)
            }
        }

        return NodeDependencies(dependencies, blockingDeps)
    }
}
