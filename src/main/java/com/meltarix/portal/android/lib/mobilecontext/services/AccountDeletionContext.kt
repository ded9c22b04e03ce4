package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Related structure as needed for the account deletion service follow.
 *
 * @param serviceUri to query.
 * @param serviceId that has been requested.
 */
internal data class AccountDeletionContext @JsonCreator constructor(
    @JsonProperty("accountDeletionURI")
    val serviceUri: String,
    @JsonProperty("accountDeletionServiceId")
    val serviceId: String,
)
