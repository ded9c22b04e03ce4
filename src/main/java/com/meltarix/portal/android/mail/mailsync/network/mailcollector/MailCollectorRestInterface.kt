package com.meltarix.portal.android.mail.mailsync.network.mailcollector

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The mail collector service, relative to its base URI from the mobile context: asks the server to
 * collect the account's external mailboxes now. A collector id of -1 means all of them.
 */
interface MailCollectorRestInterface {

    @POST("sync")
    fun triggerSync(
        @Header("Authorization") accessToken: String,
        @Query("collectorId") collectorId: Int,
    ): Call<ResponseBody>
}
