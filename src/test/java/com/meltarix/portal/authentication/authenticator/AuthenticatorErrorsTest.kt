/*
 * Drives the authenticator's failure paths in order: no stored refresh token, a token stored as
 * cleared_token, a 400 invalid_grant from the token endpoint, and a server that has been shut
 * down. Each failure is an AuthenticationException whose error code the test reads.
 */
package com.meltarix.portal.authentication.authenticator

import android.accounts.Account
import android.accounts.AccountManager
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientCredentials
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.mail.authentication.R
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account authenticator's error codes (J03): a cleared or missing refresh token, a refused grant and an unreachable token endpoint. */
@RunWith(RobolectricTestRunner::class)
class AuthenticatorErrorsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val authenticator = Robolectric.buildService(AuthenticationService::class.java).create().get().authenticator!!
    /**
     * The account is added to AccountManager as the test object is built, with no password and no
     * user data.
     */
    private val account = Account("user@example.com", app.getString(R.string.account_type))
        .also { AccountManager.get(app).addAccountExplicitly(it, null, null) }

    /**
     * Refreshes rt-1 against the given server's token URL with fixed client credentials, so only
     * the server's behaviour changes between calls.
     */
    private fun refresh(server: MockWebServer) = authenticator.refreshAccessToken(
        account,
        "mail",
        "rt-1",
        OAuth2Authenticator(
            JsonOAuth2ClientFactory(
                server.url("/token").toString(),
                server.url("/authorize").toString(),
                server.url("/context").toString(),
                JsonOAuth2ClientCredentials("app", "secret"),
            ),
            OkHttpClient(),
        ),
    )

    // One test: the application builds its graph once per process.
    @Test
    fun missingOrClearedTokenRefusedGrantAndUnreachableEndpointHaveTheirCodes() {
        // No refresh token has been stored yet, which already gives code 9.
        assertEquals(9, assertThrows(AuthenticationException::class.java) { authenticator.getOAuthRefreshToken(account) }.errorCode.toInt())
        // The user-data key refresh_token holding cleared_token counts as cleared and gets the
        // same code, with an invalid_grant message.
        AccountManager.get(app).setUserData(account, "refresh_token", "cleared_token")
        val cleared = assertThrows(AuthenticationException::class.java) { authenticator.getOAuthRefreshToken(account) }
        assertEquals(9, cleared.errorCode.toInt())
        assertEquals("invalid_grant: Refresh token cleared", cleared.message)

        MockWebServer().use { server ->
            server.enqueue(
                MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                    .setBody("""{"error":"invalid_grant","error_description":"Perm.INVALID_GRANT"}"""),
            )
            // A refused grant from the endpoint maps to the same code as a missing token.
            assertEquals(9, assertThrows(AuthenticationException::class.java) { refresh(server) }.errorCode.toInt())
            // After shutdown the next request cannot connect, which gives a different code, 3.
            server.shutdown()
            assertEquals(3, assertThrows(AuthenticationException::class.java) { refresh(server) }.errorCode.toInt())
        }
    }
}
