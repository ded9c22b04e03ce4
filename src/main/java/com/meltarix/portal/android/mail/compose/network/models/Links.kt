/*
 * Holds the record's own reference as its only entry.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Links(
    @JsonProperty val self: Self,
)
