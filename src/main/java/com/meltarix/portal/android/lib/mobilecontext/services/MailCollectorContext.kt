/*
 * Holds the mail collector service's base URI and at-hint, mapped from JSON keys.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both values are declared non-null, unlike most sibling contexts.
 */
class MailCollectorContext(
    @JsonProperty("baseURI") val baseUri: String,
    @JsonProperty("at-hint") val atHint: String
)
