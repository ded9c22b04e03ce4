package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The feedback dialog: whether it is shown, and how many days after a crash. A negative day count
 * leaves the stored values as they are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeedbackDialogJson(
    @JsonProperty("showFeedbackDialog") val showFeedbackDialog: Boolean = false,
    @JsonProperty("showAfterXDaysOfCrash") val showAfterXDaysOfCrash: Long = -1,
)
