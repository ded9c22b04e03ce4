/*
 * Holds a storage quota band as lower and upper percentage bounds, which Jackson maps from JSON
 * fields of the same names.
 */
package com.meltarix.portal.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class MailStorageQuotaRange(
    @JsonProperty("lowerLimitPercentage") val lowerLimitPercentage: Float,
    @JsonProperty("upperLimitPercentage") val upperLimitPercentage: Float
)
