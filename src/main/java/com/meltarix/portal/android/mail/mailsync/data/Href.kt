package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Maps a JSON object with a single href string field.
 */
data class Href(@JsonProperty("href") val href: String)
