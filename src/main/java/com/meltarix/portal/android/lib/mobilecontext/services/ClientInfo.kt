/*
 * Holds the client's public IP address, read from the JSON field remote-address.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonProperty

internal data class ClientInfo(
    @JsonProperty("remote-address")
    val publicIPAddress: String,
)
