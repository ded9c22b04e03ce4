/*
 * Jackson data holders for a share listing: the JSON "share" array becomes a list of Share
 * entries, each with optional expiry, owner name, pin flag and nested permissions, and any key
 * missing from the JSON stays null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The share list has no default, so the JSON must supply it.
 */
data class ResponseShare(@JsonProperty("share") val share: List<Share>) {
    data class Share(
        @JsonProperty("expirationMillis")
        val expirationMillis: Long? = null,

        @JsonProperty("ownerName")
        val ownerName: String? = null,

        @JsonProperty("hasPin")
        val hasPin: Boolean? = null,

        @JsonProperty("resourcePermission")
        val resourcePermission: ShareResourcePermission? = null
    )

    /**
     * The JSON key "notificationEnabled" fills notificationsEnabled, and all four flags are var,
     * so they can be changed after parsing.
     */
    data class ShareResourcePermission(
        @JsonProperty("readable")
        var readable: Boolean? = null,

        @JsonProperty("writable")
        var writable: Boolean? = null,

        @JsonProperty("deletable")
        var deletable: Boolean? = null,

        @JsonProperty("notificationEnabled")
        var notificationsEnabled: Boolean? = null
    )
}
