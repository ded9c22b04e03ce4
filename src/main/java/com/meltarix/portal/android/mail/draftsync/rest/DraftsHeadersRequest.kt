/*
 * Builds the call that lists the drafts folder, carrying the ETag the caller last stored.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import retrofit2.Call

class DraftsHeadersRequest(private val communicator: DraftSyncServiceNetworkCommunicator,
                           private val eTag: String) : NetworkCallable<MailMetaInfoResponse> {

    override fun doRequest(accessToken: String): Call<MailMetaInfoResponse> {
        // Passing null for amount leaves the limit out of the query, and the empty list adds no
        // condition. eTag goes out as If-None-Match, so an unchanged list can come back as 304.
        return communicator.draftRestService?.getDraftsHeaders(accessToken, null, emptyList(), eTag)
                ?: throw ServiceNotInitializedException(DraftRestService::class.java)
    }
}
