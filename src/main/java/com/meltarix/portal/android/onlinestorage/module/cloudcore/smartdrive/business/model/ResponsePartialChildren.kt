/*
 * Reads one child resource reply that has an entity, headers, reason, status code and optional
 * shares keyed by name. The entity can take two shapes. A JSON string is handed to the parent
 * class as its first argument. A JSON object becomes a ResponseMetaInfo instead, and any other
 * shape leaves both null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.lib.json.SafeObjectMapper

/**
 * When this object is written out, its null properties are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ResponsePartialChildren @JsonCreator constructor(
    @JsonProperty("entity") node: JsonNode?,
    @JsonProperty("headers") headers: ResponseHeaders?,
    @JsonProperty("reason") reason: String?,
    @JsonProperty("statusCode") statusCode: Int?,

    @JsonProperty("shares")
    val shares: Map<String, ResponsePartialShare>? = null
) : ResponsePartialMultiResource(
    node?.takeIf { it.isTextual }?.asText(),
    headers,
    reason,
    statusCode
) {

    val entity: ResponseMetaInfo? = if (node != null && node.isObject) {
        // A new mapper is built for every instance whose entity is an object.
        val mapper = SafeObjectMapper()
        mapper.treeToValue(node, ResponseMetaInfo::class.java)
    } else {
        null
    }

    fun getAnonymousShareUri(): String? {
        // Returns null if shares is missing, has no "anonymous" key, or that share has no entity.
        return shares?.get("anonymous")?.entity?.shareURI
    }

}
