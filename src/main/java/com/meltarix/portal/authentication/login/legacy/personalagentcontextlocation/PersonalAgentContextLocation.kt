/*
 * Turns the response of the personal agent context lookup into the value of its Location header.
 * from checks in order: the status must be 302, the enhanced status header must be absent or
 * blank, and Location must be present. Each failure throws a LoginException instead of returning.
 */
package com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation

import com.meltarix.portal.android.lib.LoginException
import okhttp3.Response
import timber.log.Timber

@JvmInline
internal value class PersonalAgentContextLocation(val value: String) {
    companion object {
        @Throws(LoginException::class)
        fun from(response: Response): PersonalAgentContextLocation {
            response.validateResponseCode()
            // Every non-blank header maps to a non-null error, so even a 302 that carries one
            // fails; for example, "21" throws the locked-user exception.
            response.validateStatusHeader()
            return response.tryGetLocationHeader().let(::PersonalAgentContextLocation)
        }

        @Throws(LoginException::class)
        private fun Response.validateResponseCode() {
            if (code != 302) {
                Timber.e("unknown login error: %s", code)
                throw LoginException(1)
            }
        }

        @Throws(LoginException::class)
        private fun Response.tryGetLocationHeader(): String =
            header("Location")
                ?: throw LoginException(1)

        @Throws(LoginException::class)
        private fun Response.validateStatusHeader() {
            header("X-UI-Enhanced-Status")?.run(LegacyAuthenticationError::from)?.let {
                throw it.asLoginException()
            }
        }
    }
}
