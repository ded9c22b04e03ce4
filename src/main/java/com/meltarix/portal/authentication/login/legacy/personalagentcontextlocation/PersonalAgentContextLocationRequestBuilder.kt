package com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation

import com.meltarix.portal.android.lib.network.FormBodyWithUtf8
import com.meltarix.portal.authentication.login.legacy.token.LegacyToken
import okhttp3.Request

/**
 * Builds the token login at UAS that answers with the location of the personal agent context.
 */
internal class PersonalAgentContextLocationRequestBuilder {

    fun build(uasBaseUrl: String, uasServiceId: String, legacyToken: LegacyToken, username: String): Request =
        Request.Builder()
            .url(uasBaseUrl)
            .post(
                FormBodyWithUtf8.Builder()
                    .add("serviceID", uasServiceId)
                    .add("loginToken", legacyToken.getRawValue())
                    .add("username", username)
                    .build()
            )
            .build()
}
