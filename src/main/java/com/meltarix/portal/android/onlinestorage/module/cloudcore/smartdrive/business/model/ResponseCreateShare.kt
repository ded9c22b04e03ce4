/*
 * Jackson hands over the raw entity node, and its shape decides where it goes. A textual node
 * becomes the first argument of ResponsePartialMultiResource, and an object node is converted into
 * a ResponseShareDetail stored in entity.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.lib.json.SafeObjectMapper

@StabilityInferred(parameters = 0)
public class ResponseCreateShare @JsonCreator @Throws(JsonProcessingException::class)
/**
 * A null, numeric, array or other node that is neither text nor object leaves both the base
 * argument and entity null.
 */
constructor(
    @JsonProperty("entity") entityNode: JsonNode?,
    @JsonProperty("headers") headers: ResponseHeaders?,
    @JsonProperty("reason") reason: String?,
    @JsonProperty("statusCode") statusCode : Int?
) : ResponsePartialMultiResource(
    if (entityNode != null && entityNode.isTextual) entityNode.asText() else null,
    headers,
    reason,
    statusCode
) {
    val entity = if (entityNode != null && entityNode.isObject) SafeObjectMapper().treeToValue(
        entityNode,
        ResponseShareDetail::class.java
    ) else null
}
