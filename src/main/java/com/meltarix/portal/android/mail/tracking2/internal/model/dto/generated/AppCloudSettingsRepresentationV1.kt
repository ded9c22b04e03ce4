/*
 * Reports whether automatic file upload is on and how many folders were found and activated, each
 * field optional and keyed by its own name in JSON.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AppCloudSettingsRepresentationV1(
    @param:JsonProperty("autoFileUpload") @get:JsonProperty("autoFileUpload") val autoFileUpload: Boolean? = null,
    @param:JsonProperty("foldersFoundCount") @get:JsonProperty("foldersFoundCount") val foldersFoundCount: Int? = null,
    @param:JsonProperty("foldersActivatedCount") @get:JsonProperty("foldersActivatedCount") val foldersActivatedCount: Int? = null
)
