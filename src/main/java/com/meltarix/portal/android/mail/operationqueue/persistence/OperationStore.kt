/*
 * Holds the DAO and operation factory used to persist queued operations, together with a JSON
 * mapper.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.mail.operationqueue.OperationFactory

class OperationStore(
    internal val operationStoreDao: OperationStoreDao,
    internal val operationFactory: OperationFactory
) {

    /**
     * Built on first use and then reused; ignoring unknown properties lets stored JSON with extra
     * fields still be read.
     */
    internal val objectMapper: ObjectMapper by lazy {
        ObjectMapper()
            .registerKotlinModule()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
    }
}
