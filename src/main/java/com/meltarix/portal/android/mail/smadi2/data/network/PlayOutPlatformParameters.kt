/*
 * Holds the androidmail close-button delay, which may be missing from JSON.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

data class PlayOutPlatformParameters(
    @JsonProperty("closeButtonDelay")
    val closeButtonDelay: Long?,
) {
    companion object {
        /**
         * Zero fallback to use when closeButtonDelay is null.
         */
        const val CLOSE_DELAY_DEFAULT = 0L
    }
}
