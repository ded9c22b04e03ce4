/*
 * Describes a confirmation process's state and login details; Jackson builds it through the
 * annotated constructor and writes it back under the same keys through the getters.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so a key absent from the JSON arrives as null; loginLocation reads the
 * localizedLoginLocation key.
 */
data class ConfirmationProcessMetadataResponse @JsonCreator constructor(

    @JsonProperty("active")
    @get:JsonProperty("active")
    val active: Boolean?,

    @JsonProperty("loginTime")
    @get:JsonProperty("loginTime")
    val loginTime: String?,

    @JsonProperty("loginInfo")
    @get:JsonProperty("loginInfo")
    val loginInfo: String?,

    @JsonProperty("localizedLoginLocation")
    @get:JsonProperty("localizedLoginLocation")
    val loginLocation: String?
)
