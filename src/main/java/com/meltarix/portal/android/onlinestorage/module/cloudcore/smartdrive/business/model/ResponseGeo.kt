/*
 * Wraps the optional "ui:geo" JSON object as a UiGeo, which defaults to null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseGeo(
    @JsonProperty(value = "ui:geo") val uiGeo: UiGeo? = null
)
