/*
 * Retrofit calls that read and rename the account's sender addresses. Both take the OAuth token as
 * the Authorization header and fix their media types with static headers. The list call is parsed
 * into IdentitiesResponse, while the update returns the raw body.
 */
package com.meltarix.portal.android.mail.compose.network.interfaces

import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.IdentityUpdateBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The account's sender addresses on the account-info service, in the same media type as the mail
 * account-info interface reads them.
 */
interface IdentitiesService {

    /**
     * The query keeps only addresses of type SENDER in state ACTIVE; the Accept header names the
     * list variant of the v5 mail address type.
     */
    @GET("emailaddresses?absoluteURI=false&q.type.in=SENDER&q.state.in=ACTIVE")
    @Headers("Accept: application/vnd.ui.trinity.mailaddress.list-v5+json", "Accept-Charset: utf-8")
    fun getServerSideIdentities(@Header("Authorization") oauthToken: String): Call<IdentitiesResponse>

    /**
     * The body is sent as the single-address v5 type, and the caller receives the unparsed
     * response body.
     */
    @PUT("emailaddresses/{identityId}")
    @Headers("Content-Type: application/vnd.ui.trinity.mailaddress-v5+json", "Accept-Charset: utf-8")
    fun updateServerSideIdentity(
        @Header("Authorization") oauthToken: String,
        @Path("identityId") identityId: String,
        @Body body: IdentityUpdateBody,
    ): Call<ResponseBody>
}
