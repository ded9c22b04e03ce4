/*
 * Generic Jackson wrapper holding one optional document under the "document" key, null by default.
 */
package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty

data class LookupPayload<DOCUMENT>(
    @JsonProperty("document") val document: DOCUMENT? = null
)
