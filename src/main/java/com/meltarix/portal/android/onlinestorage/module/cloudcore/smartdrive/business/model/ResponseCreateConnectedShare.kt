/*
 * Jackson reads headers, reason and statusCode into this response and passes them on to
 * ResponsePartialMultiResource.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The base class always receives null as its first argument, because this constructor accepts no
 * entity parameter.
 */
@StabilityInferred(parameters = 1)
public class ResponseCreateConnectedShare @JsonCreator constructor
    (@JsonProperty("headers") headers: ResponseHeaders?,
     @JsonProperty("reason") reason: String?,
     @JsonProperty("statusCode") statusCode: Int?) : ResponsePartialMultiResource(
    null,
    headers,
    reason,
    statusCode)
