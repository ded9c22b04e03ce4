/*
 * Serializes a user's answer with its confirmation process identifier, written under the keys
 * confirmationProcessSecret and userAnswer by the getter annotations.
 */
package com.meltarix.portal.android.securityverification.network.rest

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.securityverification.UserAnswer

data class SecurityVerificationAnswersPayload @JsonCreator constructor(

    @get:JsonProperty("confirmationProcessSecret")
    val confirmationProcessUuid: String,

    @get:JsonProperty("userAnswer")
    val answer: UserAnswer
)
