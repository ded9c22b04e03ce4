package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Mail Context indicates the capability of the mailbox part of the mobile account.
 * @param baseUri url to the mailbox service part of the mobile account
 * @param atHint name of preprovisioned mailbox service part of mobile account
 */
data class MailInfoContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("mailSubmissionURI") val mailSubmissionUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
