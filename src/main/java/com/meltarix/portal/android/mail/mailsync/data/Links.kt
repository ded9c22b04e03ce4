/*
 * Maps a JSON links object onto nullable Href fields, one per JSON key, via Jackson annotations.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin callers must pass mails explicitly; every other link defaults to null.
 */
data class Links(

    @JsonProperty("mails") var mails: Href?,
    @JsonProperty("self") var self: Href? = null,
    @JsonProperty("newMails") var newMails: Href? = null,
    @JsonProperty("clearNew") var clearNew: Href? = null,
    @JsonProperty("removal") var removal: Href? = null
)
