/*
 * Jackson builds this response with the entity read as a plain string and forwards all four values
 * unchanged to ResponsePartialMultiResource.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL makes Jackson omit null-valued properties when this object is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@StabilityInferred(parameters = 1)
public class ResponsePartialInfoCompact @JsonCreator constructor(
    @JsonProperty("entity") entityString: String?,
    @JsonProperty("headers") headers: ResponseHeaders?,
    @JsonProperty("reason") reason: String?,
    @JsonProperty("statusCode") statusCode: Int?
) : ResponsePartialMultiResource(entityString, headers, reason, statusCode)
