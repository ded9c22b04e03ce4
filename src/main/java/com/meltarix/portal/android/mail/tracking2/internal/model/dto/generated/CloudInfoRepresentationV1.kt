/*
 * Wraps one optional list description under the JSON key listInfo, which is null when the key is
 * absent.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudInfoRepresentationV1(

    @get:JsonProperty("listInfo") @param:JsonProperty("listInfo")
    val listInfo: CloudListInfoRepresentationV1? = null

)
