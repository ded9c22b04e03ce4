/*
 * Carries the href of a record's self link as a string.
 */
package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Self(
    @JsonProperty
    val href: String,
)
