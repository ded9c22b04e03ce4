/*
 * Holds an operating system's name and version, both optional and null by default.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DeviceOS(

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("version")
    val version: String? = null
)
