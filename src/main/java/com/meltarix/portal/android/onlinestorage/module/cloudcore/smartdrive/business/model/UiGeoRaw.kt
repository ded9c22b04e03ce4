/*
 * Wraps the "ui:geo" JSON object as a two-level map ending in ResponseCount values, empty by
 * default.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UiGeoRaw(
    @JsonProperty("ui:geo") val uiGeo: Map<String, Map<String, ResponseCount>> = emptyMap()
)
