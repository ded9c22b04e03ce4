package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defines the response model for batch submissions.
 */

data class DiagnosticBatchResponse(

    

        @param:JsonProperty("errors")
        @get:JsonProperty("errors")
    val errors: kotlin.collections.List<IndexedError>? = null

)
