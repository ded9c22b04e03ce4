/*
 * Jackson body part holding an optional mailSenderId, null by default.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MailContext(

    @JsonProperty("mailSenderId")
    val mailSenderId: String? = null
)
