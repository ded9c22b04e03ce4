package com.meltarix.portal.android.mail.operationqueue

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity

/**
 * Map types in strings and transform [OperationStoreEntity] in [Operation]s
 */
abstract class OperationFactory {
    /**
     * Created on first use and then kept for this factory. The queue does not read stored entities
     * with it: they are read with OperationStore's mapper, which wrote them, into the class from
     * mapOperationDataClass.
     */
    internal val mapper: ObjectMapper by lazy { ObjectMapper() }

    /**
     * Transform an [OperationStoreEntity] to an [Operation]
     */
    abstract fun createOperation(
        entity: OperationStoreEntity,
        data: OperationData
    ): Operation<out OperationData>

    /**
     * Map a type for the type inside [OperationStoreEntity] for each type used in [Operation]
     */
    abstract fun mapOperationDataClass(entity: OperationStoreEntity): Class<out OperationData>
}
