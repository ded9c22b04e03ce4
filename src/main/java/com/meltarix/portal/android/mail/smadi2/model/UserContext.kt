/*
 * Jackson-mapped user context holding a list of identifier entries, an optional account brand and
 * a country.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only addressCountry has no default and is non-null, so every instance must be given one.
 */
data class UserContext(@param:JsonProperty("id") @field:JsonProperty("id") val id: List<UserID>? = null,
                       @param:JsonProperty("accountbrand") @field:JsonProperty("accountbrand") val accountbrand: String? = null,
                       @param:JsonProperty("addressCountry") @field:JsonProperty("addressCountry") val addressCountry: String)
