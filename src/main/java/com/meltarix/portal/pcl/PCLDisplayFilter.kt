package com.meltarix.portal.pcl

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every criterion is nullable, and the validator skips a null one. Annotating both the parameter
 * and the getter keeps the JSON names the same for reading and writing.
 */
data class PCLDisplayFilter(
    @JsonProperty("maxDisplayCount") @get:JsonProperty("maxDisplayCount") val maxDisplayCount: Int?,
    @JsonProperty("currentAccountSupportsCloud") @get:JsonProperty("currentAccountSupportsCloud") val currentAccountSupportsCloud: Boolean?,
    @JsonProperty("isAutoUploadEnabled") @get:JsonProperty("isAutoUploadEnabled") val isAutoUploadEnabled: Boolean?,
    @JsonProperty("location") @get:JsonProperty("location") val location: String?,
    // This refers to the shared preference key value saved for enabling onboarding wizard feature
    @JsonProperty("configRef") @get:JsonProperty("configRef") val configRef: String?,
    @JsonProperty("accountUuid") @get:JsonProperty("accountUuid") val accountUuid: String?, // The pcl will only be visible for account with accountUUID
    @JsonProperty("currentAccountHasUsedOneInbox") @get:JsonProperty("currentAccountHasUsedOneInbox") val currentAccountHasUsedOneInbox: Boolean?,
    // Show pcl only if the used mail storage percentage lies between lowerLimitPercentage and upperLimitPercentage
    @JsonProperty("mailStorageQuotaRange") @get:JsonProperty("mailStorageQuotaRange") val mailStorageQuotaRange: MailStorageQuotaRange?,
    @JsonProperty("isEsimCapable") @get:JsonProperty("isEsimCapable") val isEsimCapable: Boolean?
)
