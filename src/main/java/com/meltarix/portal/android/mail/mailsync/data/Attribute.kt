/*
 * Holds one folder's attributes, mapped from JSON by field name; folderFullname is the only
 * nullable field and flags the only one with a default.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Attribute(
    @JsonProperty("folderName") var folderName: String,
    @JsonProperty("folderFullname") var folderFullname: String?,
    @JsonProperty("folderType") var folderType: String,
    @JsonProperty("flags") var flags: ArrayList<String> = ArrayList(),
    @JsonProperty("systemFolder") var systemFolder: Boolean,
    @JsonProperty("pop3Include") var pop3Include: Boolean,
    @JsonProperty("expireDays") var expireDays: Int,
    @JsonProperty("virtual") var virtual: Boolean
)
