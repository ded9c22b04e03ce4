/*
 * Jackson-mapped identifier entry with a value, its type and a stable flag.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so an entry can be built with any subset of
 * them.
 */
data class UserID(@param:JsonProperty("value") @field:JsonProperty("value") val value: String? = null,
                  @param:JsonProperty("type") @field:JsonProperty("type") val type: String? = null,
                  @param:JsonProperty("stable") @field:JsonProperty("stable") val stable: Boolean? = null)
