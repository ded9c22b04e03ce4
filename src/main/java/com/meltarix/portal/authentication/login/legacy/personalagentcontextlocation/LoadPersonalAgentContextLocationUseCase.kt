package com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.authentication.login.legacy.token.LegacyToken
import java.io.IOException
import okhttp3.OkHttpClient

/**
 * Logs in at UAS with a legacy token; the client must not follow redirects, since the answer is
 * the redirect itself.
 */
internal class LoadPersonalAgentContextLocationUseCase(
    private val client: OkHttpClient,
    private val requestBuilder: PersonalAgentContextLocationRequestBuilder
) {
    @Throws(IOException::class, LoginException::class)
    operator fun invoke(
        uasBaseUrl: String,
        uasServiceId: String,
        legacyToken: LegacyToken,
        username: String
    ): PersonalAgentContextLocation =
        client.newCall(requestBuilder.build(uasBaseUrl, uasServiceId, legacyToken, username)).execute().use {
            PersonalAgentContextLocation.from(it)
        }
}
