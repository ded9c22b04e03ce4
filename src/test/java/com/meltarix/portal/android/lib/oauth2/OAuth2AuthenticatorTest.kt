package com.meltarix.portal.android.lib.oauth2

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientCredentials
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Token refresh at the brand's OAuth2 token endpoint, as the account authenticator does it (J03). */
class OAuth2AuthenticatorTest {

    @Test
    fun refreshTokenIsExchangedWithClientCredentials() {
        var form = ""
        var authorization: String? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            assertEquals("POST https://login.example.com/token", "${request.method} ${request.url}")
            authorization = request.header("Authorization")
            form = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Content-Type", "application/json")
                .body(
                    """{"access_token":"at-2","token_type":"bearer","expires_in":3600,"refresh_token":"rt-2","scope":"mail"}"""
                        .toResponseBody("application/json".toMediaType())
                )
                .build()
        }.build()
        val clientFactory = JsonOAuth2ClientFactory(
            "https://login.example.com/token",
            "https://login.example.com/authorize",
            "https://login.example.com/context",
            JsonOAuth2ClientCredentials("app", "secret"),
        )

        val token = OAuth2Authenticator(clientFactory, client).getAccessToken("rt-1", "mail")

        assertEquals("at-2", token.accessToken().toString())
        assertEquals("rt-2", token.refreshToken().toString())
        assertTrue(authorization!!.startsWith("Basic "))
        assertEquals(setOf("grant_type=refresh_token", "refresh_token=rt-1", "scope=mail"), form.split('&').toSet())
    }
}
