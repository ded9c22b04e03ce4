package com.meltarix.portal.android.mail.login.webauthentication

import timber.log.Timber

internal class ValidateRegistrationData(
    private val reportException: (String, Throwable) -> Unit
) {

    /**
     * Checks the e-mail address sent by the registration page. A failure carries the reject
     * reason as its message.
     */
    operator fun invoke(email: String?): Result<String> {
        // Null and empty both fail with REJECT_UNKNOWN and are reported; any other string, blank
        // included, is accepted as is.
        return if (email.isNullOrEmpty()) {
            Result.failure(
                IllegalArgumentException("REJECT_UNKNOWN").apply {
                    reportException("Email required", this)
                }
            )
        } else {
            Timber.i("Received registration user data: $email")
            Result.success(email)
        }
    }
}
