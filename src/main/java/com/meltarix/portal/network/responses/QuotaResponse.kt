/*
 * Maps the mail service's quota JSON into nested data classes. send holds the largest mail size,
 * and mailBox holds the mail count and the byte size, each as a current and a maximum value. Every
 * property has a default of 0 or an empty nested object, so a missing key keeps that default, and
 * ignoreUnknown lets extra keys pass.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mail account's quota as the mail service reports it: the send limit and the mailbox's
 * mail count and size. The defaults let Jackson build it with no arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class QuotaResponse(
    @param:JsonProperty("send")
    @field:JsonProperty("send")
    val send: Send = Send(),
    @param:JsonProperty("mailBox")
    @field:JsonProperty("mailBox")
    val mailBox: MailBox = MailBox(),
) {
    /**
     * Only the largest sendable mail size in bytes is read here; it stays 0 when the key is
     * absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Send(
        @param:JsonProperty("maxMailSizeBytes")
        @field:JsonProperty("maxMailSizeBytes")
        val maxMailSizeBytes: Long = 0,
    )

    /**
     * Holds the mailbox's two limits side by side, one for the number of mails and one for bytes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class MailBox(
        @param:JsonProperty("mail")
        @field:JsonProperty("mail")
        val mail: Mail = Mail(),
        @param:JsonProperty("size")
        @field:JsonProperty("size")
        val size: Size = Size(),
    )

    /**
     * Current and allowed mail count; a maximum of 0 means the key was absent, not that no mails
     * are allowed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Mail(
        @param:JsonProperty("currentMailCount")
        @field:JsonProperty("currentMailCount")
        val currentMailCount: Long = 0,
        @param:JsonProperty("maxMailCount")
        @field:JsonProperty("maxMailCount")
        val maxMailCount: Long = 0,
    )

    /**
     * Bytes are Long, so mailbox sizes beyond the roughly 2 GiB range of Int still fit.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Size(
        @param:JsonProperty("currentSizeBytes")
        @field:JsonProperty("currentSizeBytes")
        val currentSizeBytes: Long = 0,
        @param:JsonProperty("maxSizeBytes")
        @field:JsonProperty("maxSizeBytes")
        val maxSizeBytes: Long = 0,
    )
}
