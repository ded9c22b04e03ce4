package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.base.ContentBase
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.MalformedResponseBody

abstract class BaseParser {

    /**
     * Throws for invalid JSON or a body that parses but is malformed.
     */
    @Throws(JsonProcessingException::class, MalformedResponseBody::class)
    abstract fun parse(objectMapper: ObjectMapper, stringRawBody: String): ContentBase
}
