/*
 * Wire shape of a CoCos response; the no-argument constructor gives an empty status and no
 * payloads.
 */
package com.meltarix.portal.android.cocos.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.LookupPayload

data class CocosRestResponse<DOCUMENT>(
    @JsonProperty("mergeStatus") val mergeStatus: String,
    @JsonProperty("lookupPayload") val lookupPayload: List<LookupPayload<DOCUMENT>>
) {
    constructor() : this("", listOf())
}
