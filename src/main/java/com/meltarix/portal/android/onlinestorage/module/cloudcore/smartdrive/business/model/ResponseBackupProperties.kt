/*
 * Holds a backup folder and its index from a server response. Unknown JSON keys are ignored, and
 * missing keys leave the fields null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseBackupProperties(
    @JsonProperty("backupfolder") val backupFolder: String? = null,
    @JsonProperty("backupfolderindex") val index: Int? = null
)
