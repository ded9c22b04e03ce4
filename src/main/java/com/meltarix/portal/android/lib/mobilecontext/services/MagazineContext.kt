package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Magazine Context links used to access the magazine service of the provided account.
 * @param baseUri url of the magazine service
 * @param atHint name of preprovisioned magazine service
 */
class MagazineContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
