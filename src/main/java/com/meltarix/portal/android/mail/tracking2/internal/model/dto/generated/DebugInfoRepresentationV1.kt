/*
 * Wraps a string-to-string debug map; debugData has no default and cannot be null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DebugInfoRepresentationV1(

    @get:JsonProperty("debugData") @param:JsonProperty("debugData")
    val debugData: Map<String, String>

)
