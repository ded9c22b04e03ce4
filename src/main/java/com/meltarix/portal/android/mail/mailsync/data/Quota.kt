/*
 * Holds mailbox message counts (unread, total, new) in a mutable data class; Jackson maps each
 * JSON property on both constructor parameter and field.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Quota(
        @param:JsonProperty("unreadMessages") @field:JsonProperty("unreadMessages")
        var unreadMessages: Int,
        @param:JsonProperty("totalMessages") @field:JsonProperty("totalMessages")
        var totalMessages: Int,
        @param:JsonProperty("newMessages") @field:JsonProperty("newMessages")
        var newMessages: Int)
