/*
 * Maps the uiClientProperties JSON object with Jackson, while the Column annotation gives one
 * field a column name for the micro ORM.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column

/**
 * Unknown keys are skipped. The key partyModeFolder fills isMomentsFolder as a String, so "false"
 * arrives as text rather than a Boolean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
/*
 * An example json response body:
 *
 *       "uiClientProperties": {
 *               "partyModeFolder": "false"
 *       }
 */
data class ResponseUiClientProperties(
    @JsonProperty("partyModeFolder")
    @Column("isMomentsFolder")
    val isMomentsFolder: String? = null,
    @JsonProperty("folderType")
    val folderType: String? = null
)
