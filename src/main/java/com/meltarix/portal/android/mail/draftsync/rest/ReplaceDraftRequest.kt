/*
 * Holds a server mail id and a new draft body. Given an access token, it creates the POST that
 * overwrites that draft, which the server answers with the draft's MailMetaInfo;
 * DraftNetworkExecutor.replaceDraft reads mailURI from that answer.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import retrofit2.Call

class ReplaceDraftRequest(private val communicator: DraftSyncServiceNetworkCommunicator,
                          private val mailId: String,
                          private val body: DraftUploadRequestBody) : NetworkCallable<MailMetaInfo> {
    override fun doRequest(accessToken: String): Call<MailMetaInfo> {
        // A null service means initRetrofitService has not built it yet, so this throws instead of
        // returning a call.
        return communicator.draftRestService?.replaceDraft(accessToken, mailId, body)
                ?: throw ServiceNotInitializedException(DraftRestService::class.java)
    }
}
