package com.meltarix.portal.android.lib.auth

import com.meltarix.portal.android.lib.RequestException
import org.json.JSONException
import retrofit2.Call
import java.io.IOException

fun interface NetworkCallable<out T> {
    /**
     * Responsible for making a network communication
     * @param token the access_token to use with the network communication
     * @return a Call with data of type T
     */
    @Throws(RequestException::class, IOException::class, JSONException::class)
    fun doRequest(token: String): Call<out T>
}
