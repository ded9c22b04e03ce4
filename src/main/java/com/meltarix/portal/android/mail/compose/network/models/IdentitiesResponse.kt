/*
 * Wraps the addresses under the mailaddresslist key, empty when built without a list.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class IdentitiesResponse(
    @JsonProperty("mailaddresslist")
    val addressList: List<Address> = emptyList(),
)
