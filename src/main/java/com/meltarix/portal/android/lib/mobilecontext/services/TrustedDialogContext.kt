package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Descriptor for a service.
 */
@Suppress("ConstructorParameterNaming")
class TrustedDialogContext @JsonCreator constructor(
    @JsonProperty("siegelLogo")
    val siegelLogo: String?,

    @JsonProperty("brandLogo")
    val brandLogo: String?
)
