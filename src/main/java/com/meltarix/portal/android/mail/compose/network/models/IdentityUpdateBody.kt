/*
 * Request body for sending an identity to the server as an address record. It has the same fields
 * as Address except state and links. The extension function below builds it from an Identity,
 * putting name into displayName and email into address.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.compose.identities.Identity

/**
 * Any flag left unset is sent as false.
 */
data class IdentityUpdateBody(
    @JsonProperty
    val displayName: String,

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
)

/**
 * The identity as the server's address record, with its name as the display name.
 */
fun Identity.toIdentityUpdateBody() = IdentityUpdateBody(
    displayName = name,
    type = type,
    entryDate = entryDate,
    address = email,
    isDefaultSenderAddress = isDefaultSender,
    isDefaultReceiverAddress = isDefaultReceiver,
    isDeletable = isDeletable,
)
