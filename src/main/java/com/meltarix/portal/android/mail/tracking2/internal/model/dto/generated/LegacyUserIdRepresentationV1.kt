package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class is responsible to represent information about nguserid & hid
 */
data class LegacyUserIdRepresentationV1(
    /**
     * Will store the hid used by all the old types of events.
     */
    @JsonProperty("hid")
    @get:JsonProperty("hid")
    val hid: String? = null,
    /**
     * Will store the nguserid used by all the old types of events.
     */
    @JsonProperty("NGUserID")
    @get:JsonProperty("NGUserID")
    val ngUserID: String? = null
)
