/*
 * Turns a confirmation-metadata network response into a domain object without failing on missing
 * fields. A login time that is absent, blank or unparsable becomes null. Absent or blank text
 * fields log a warning, and absent ones become empty strings.
 */
package com.meltarix.portal.android.securityverification.confirmation.domain.metadata

import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse

import java.time.Instant
import java.time.format.DateTimeParseException

import timber.log.Timber

class ConfirmationMetadata(
    val loginTime: Instant?,
    val loginInfo: String,
    val loginLocation: String
) {
    companion object {
        fun from(response: ConfirmationProcessMetadataResponse): ConfirmationMetadata {
            // Instant.parse accepts only the ISO-8601 instant form in UTC, for example a timestamp
            // ending in Z.
            val loginInstant = response.loginTime?.let {
                if (it.isBlank()) {
                    null
                } else {
                    try {
                        Instant.parse(it)
                    } catch (exception: DateTimeParseException) {
                        Timber.w("Confirmation metadata has invalid time format", exception)
                        null
                    }
                }
            }

            // These checks only warn; orEmpty below supplies an empty string so that construction
            // always goes ahead.
            if (response.loginInfo.isNullOrBlank()) {
                Timber.w("Confirmation metadata has empty or null login agent info")
            }

            if (response.loginLocation.isNullOrBlank()) {
                Timber.w("Confirmation metadata has empty or null location info")
            }

            return ConfirmationMetadata(
                loginTime = loginInstant,
                loginInfo = response.loginInfo.orEmpty(),
                loginLocation = response.loginLocation.orEmpty()
            )
        }
    }
}
