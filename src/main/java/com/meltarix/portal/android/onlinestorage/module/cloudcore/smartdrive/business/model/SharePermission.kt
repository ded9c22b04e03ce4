/*
 * Holds a share's four permission flags for JSON binding through the annotated constructor and for
 * Java serialization. The property notificationsEnabled maps to the JSON key
 * "notificationEnabled", without the s.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
data class SharePermission @JsonCreator constructor(
    @JsonProperty("readable") val readable: Boolean,
    @JsonProperty("writable") val writable: Boolean,
    @JsonProperty("deletable") val deletable: Boolean,
    @JsonProperty("notificationEnabled") val notificationsEnabled: Boolean
) : Serializable
