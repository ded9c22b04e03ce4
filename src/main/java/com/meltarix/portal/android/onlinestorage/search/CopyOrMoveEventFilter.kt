/*
 * Tells whether a finished operation event came from copying or moving resources. It returns true
 * only when the event's operation is a CopyResourcesOperation or a MoveResourcesOperation, and
 * CopyOrMovePredicate wraps it for RxJava filtering.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation

internal class CopyOrMoveEventFilter : (OperationFinishedEvent) -> Boolean {

    override fun invoke(operationFinishedEvent: OperationFinishedEvent): Boolean {
        val operation = operationFinishedEvent.operation
        return operation is CopyResourcesOperation || operation is MoveResourcesOperation
    }
}
