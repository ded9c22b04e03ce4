package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure which represents the user confirmation service.
 *
 * @property baseUri                    Base url.
 * @property answersUri                 Url to reach the answers.
 * @property confirmationProcessesUri  Url to reach the confirmation processes.
 * @property confirmationProcessMetadataUri Url to reach the confirmation process metadata.
 * @property atHint                     Alternative user identifiers.
 */
data class UserConfirmationServiceContext @JsonCreator constructor(
        @param:JsonProperty("baseURI")
        val baseUri: String?,
        @param:JsonProperty("answersURI")
        val answersUri: String?,
        @param:JsonProperty("confirmationProcessMetadataURI")
        val confirmationProcessMetadataUri: String?,
        @param:JsonProperty("confirmationprocessesURI")
        val confirmationProcessesUri: String?,
        @param:JsonProperty("at-hint")
        val atHint: String?)
