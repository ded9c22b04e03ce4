/*
 * Creates, from an access token, the POST that adds a new draft to the drafts folder. The answer
 * stays a raw ResponseBody because DraftNetworkExecutor.uploadDraft falls back to parsing mailURI
 * from it when no Location header comes back.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.ResponseBody
import retrofit2.Call

class UploadDraftRequest(private val communicator: DraftSyncServiceNetworkCommunicator,
                         private val body: DraftUploadRequestBody) : NetworkCallable<ResponseBody> {

    override fun doRequest(accessToken: String): Call<ResponseBody> {
        return communicator.draftRestService?.uploadDraft(accessToken, body)
                ?: throw ServiceNotInitializedException(DraftRestService::class.java)
    }
}
