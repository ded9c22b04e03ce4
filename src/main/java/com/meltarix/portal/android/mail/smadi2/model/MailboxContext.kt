/*
 * Optional mailbox message count, serialized under the lowercase key totalmessages, not
 * totalMessages.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MailboxContext(

    @JsonProperty("totalmessages")
    val totalMessages: Int? = null
)
