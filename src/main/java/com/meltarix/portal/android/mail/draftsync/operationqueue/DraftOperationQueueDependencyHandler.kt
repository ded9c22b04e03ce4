/*
 * Decides how a new draft operation is linked to one operation already in the queue graph.
 * handleExistingNode is given one existing node and returns two sets, dependencies and dependants,
 * into which that node may be placed. Uploads of the same draft are split by revision id, and
 * deletes are linked to uploads whose draft ids they name. Any other operation type, and any
 * pairing the private helpers don't match, comes back as two empty sets.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations.DELETE_DRAFT
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations.UPLOAD_DRAFT
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperationData
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperationData
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler
import com.meltarix.portal.android.mail.operationqueue.graph.Node
import com.meltarix.portal.android.mail.operationqueue.graph.NodeDependencies
import com.meltarix.portal.android.mail.operationqueue.graph.NodeParams

class DraftOperationQueueDependencyHandler : GraphDependencyHandler {

    /**
     * Only these types reach the helpers. The when below also matches on the data's class, so a
     * listed type carrying some other data class still adds no link.
     */
    private val criticalTypes = listOf(UPLOAD_DRAFT, DELETE_DRAFT)

    override fun handleExistingNode(nodeParams: NodeParams, existingNode: Node): NodeDependencies {

        val existingOperation = existingNode.nodeParams.operation
        // Linked sets keep insertion order and ignore a node added twice.
        val dependencies = linkedSetOf<Node>()
        val dependants = linkedSetOf<Node>()

        val newOperation = nodeParams.operation
        val newOperationType = newOperation.type
        val newOperationData = newOperation.data

        if (criticalTypes.contains(newOperationType)) {
            when {
                newOperationData is UploadDraftOperationData ->
                    handleSaveDraftDelete(newOperationData, existingOperation, existingNode, dependencies, dependants)
                newOperationData is DeleteDraftsOperationData ->
                    handleSaveDraftDelete(newOperationData, existingOperation, existingNode, dependencies, dependants)
            }
        }
        return NodeDependencies(dependencies, dependants)
    }

    /**
     * Handles a new upload. An existing upload of the same draft whose revision is at or below the
     * new one goes into dependants. A higher existing revision goes into dependencies, and so does
     * an existing delete whose list holds this draft. For example, existing revision 3 with new
     * revision 5 gives dependants, and existing 7 with new 5 gives dependencies. Equal revisions 5
     * and 5 give dependants.
     */
    private fun handleSaveDraftDelete(
        newOperationData: UploadDraftOperationData,
        existingOperation: Operation<out OperationData>,
        existingNode: Node,
        dependencies: MutableSet<Node>,
        dependants: MutableSet<Node>
    ) {
        if (
            existingOperation.type == UPLOAD_DRAFT &&
            (existingOperation.data as UploadDraftOperationData).draftId == newOperationData.draftId &&
            existingOperation.data.revisionId <= newOperationData.revisionId
        ) {
            dependants.add(existingNode)
        }

        if (
            (
                existingOperation.type == UPLOAD_DRAFT &&
                    (existingOperation.data as UploadDraftOperationData).draftId == newOperationData.draftId &&
                    existingOperation.data.revisionId > newOperationData.revisionId
                ) ||
            (
                existingOperation.type == DELETE_DRAFT &&
                    (existingOperation.data as DeleteDraftsOperationData).draftIds.contains(newOperationData.draftId)
                )
        ) {
            dependencies.add(existingNode)
        }
    }

    /**
     * Handles a new delete. An existing upload whose draft id is in the delete's list goes into
     * dependants; for example, a delete of [4, 9] against an upload of draft 9. An existing delete
     * adds no link, even when both lists share an id.
     */
    private fun handleSaveDraftDelete(
        newOperationData: DeleteDraftsOperationData,
        existingOperation: Operation<out OperationData>,
        existingNode: Node,
        dependencies: MutableSet<Node>,
        dependants: MutableSet<Node>
    ) {

        if (
            existingOperation.type == UPLOAD_DRAFT &&
            newOperationData.draftIds.contains((existingOperation.data as UploadDraftOperationData).draftId)
        ) {
            dependants.add(existingNode)
        }
    }
}
