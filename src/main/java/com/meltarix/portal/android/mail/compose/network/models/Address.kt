/*
 * Jackson-mapped record of one mail address as the server returns it, with its sender, receiver
 * and deletable flags and a link to itself through Links and Self.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin defaults cover displayName and the three flags, but type, entryDate, address, state and
 * links must always be supplied.
 */
data class Address(
    @JsonProperty
    val displayName: String = "",

    @JsonProperty
    val type: String,

    @JsonProperty
    val entryDate: String,

    @JsonProperty
    val address: String,

    @JsonProperty("defaultSenderAddress")
    val isDefaultSenderAddress: Boolean = false,

    @JsonProperty("defaultReceiverAddress")
    val isDefaultReceiverAddress: Boolean = false,

    @JsonProperty("deletable")
    val isDeletable: Boolean = false,

    @JsonProperty
    val state: String,

    @JsonProperty("_links")
    val links: Links,
)
