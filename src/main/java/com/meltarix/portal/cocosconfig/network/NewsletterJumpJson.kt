package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Newsletter jumps: the service, the senders trusted for them and the URL patterns and templates
 * that turn a newsletter link into an authorized one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsletterJumpJson(
    @JsonProperty("serviceId") val serviceId: String = "",
    @JsonProperty("trustedSenders") val trustedSenders: List<String> = emptyList(),
    @JsonProperty("sourceUrlStartWith") val sourceUrlStartWith: String = "",
    @JsonProperty("targetUrlStartWith") val targetUrlStartWith: String = "",
    @JsonProperty("authorizedUrlTemplate") val authorizedUrlTemplate: String = "",
    @JsonProperty("sharedLoginAuthorizedUrlTemplate") val sharedLoginAuthorizedUrlTemplate: String = "",
)
