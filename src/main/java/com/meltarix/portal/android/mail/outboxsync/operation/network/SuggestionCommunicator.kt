/*
 * Fetches suggestions for a query string. Implementations return the raw Retrofit response and may
 * throw RequestException or IOException.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.meltarix.portal.android.lib.RequestException

import java.io.IOException

import retrofit2.Response

import okhttp3.ResponseBody

interface SuggestionCommunicator {

    @Throws(RequestException::class, IOException::class)
    fun getSuggestion(
        query: String
    ): Response<ResponseBody>
}
