/*
 * Declares a suspending call that triggers the mail collector and returns the raw HTTP response,
 * and that may throw RequestException.
 */
package com.meltarix.portal.android.mail.mailsync.network.mailcollector

import com.meltarix.portal.android.lib.RequestException

import okhttp3.ResponseBody

import retrofit2.Response

interface MailCollectorNetworkCommunicator {
    @Throws(RequestException::class)
    suspend fun triggerMailCollector(): Response<ResponseBody>
}
