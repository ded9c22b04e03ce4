/*
 * Carries client-side master data as a JSON-mapped value with three optional strings;
 * registrationCountry is still read and written, but Kotlin code using it gets a deprecation
 * warning.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientSideMasterDataRepresentationV1(

    @get:JsonProperty("userLevel") @param:JsonProperty("userLevel")
    val userLevel: String? = null,

    @Deprecated("registrationCountry is deprecated")
    @get:JsonProperty("registrationCountry") @param:JsonProperty("registrationCountry")
    val registrationCountry: String? = null,

    @get:JsonProperty("addressCountry") @param:JsonProperty("addressCountry")
    val addressCountry: String? = null

)
