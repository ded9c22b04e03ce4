/*
 * Adapts RequestFlow to Retrofit. Subclasses build a Call for the given token, and doRequest
 * executes it synchronously. The status code is taken from Retrofit's Response, which replaces the
 * base class's cast to an OkHttp response. A retry calls request again, so each attempt uses a
 * fresh Call.
 */
package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import java.io.IOException
import org.json.JSONException
import retrofit2.Call
import retrofit2.Response

/**
 * This class is used to represent a Retrofit request flow.
 */
abstract class RetrofitRequestFlow<T>(
    loginSession: LoginSession,
    accessTokenProvider: AccessTokenProvider
) : RequestFlow<Response<T>>(loginSession, accessTokenProvider, AuthorizationPolicy.Default) {

    @Throws(LoginException::class, RequestException::class, IOException::class, JSONException::class)
    abstract fun request(accessToken: String): Call<T>

    @Throws(RequestException::class, IOException::class, LoginException::class, JSONException::class)
    override fun doRequest(accessToken: String): Response<T> {
        return request(accessToken).execute()
    }

    override fun getStatusCode(response: Response<T>): Int {
        return response.code()
    }

}
