/*
 * Carries one optional content design name, read from and written to the JSON key
 * contentDesignName.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class DesignInfoRepresentationV1(

    @get:JsonProperty("contentDesignName") @param:JsonProperty("contentDesignName")
    val contentDesignName: String? = null

)
