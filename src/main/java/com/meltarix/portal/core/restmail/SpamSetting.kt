/*
 * Jackson-built holder for the "@spam" list, mapped to a SpamMode on each read: "off" takes
 * precedence over "3way", any other non-empty list gives TWO_WAY, and a null or empty list gives
 * THREE_WAY.
 */
package com.meltarix.portal.core.restmail

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class SpamSetting @JsonCreator constructor(
    @JsonProperty("@spam") val spam: List<String>?) {
    val spamMode: SpamMode
        get() = if (!spam.isNullOrEmpty()) {
            when {
                spam.contains("off") -> SpamMode.OFF
                spam.contains("3way") -> SpamMode.THREE_WAY
                else -> SpamMode.TWO_WAY
            }
        } else {
            SpamMode.THREE_WAY
        }

    enum class SpamMode {
        THREE_WAY, TWO_WAY, OFF
    }
}
