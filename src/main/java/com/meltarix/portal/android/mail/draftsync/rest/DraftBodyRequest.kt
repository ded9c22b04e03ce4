/*
 * Builds, for one draft's mailUri, the call that fetches that draft's body from DraftRestService
 * with the given access token. It only creates the Call, and it throws
 * ServiceNotInitializedException while the communicator's service is still null.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.ResponseBody
import retrofit2.Call

class DraftBodyRequest(private val communicator: DraftSyncServiceNetworkCommunicator,
                       private val mailUri: String) : NetworkCallable<ResponseBody> {
    override fun doRequest(accessToken: String): Call<ResponseBody> {
        return communicator.draftRestService?.getDraftBody(accessToken, mailUri)
                ?: throw ServiceNotInitializedException(DraftRestService::class.java)
    }
}
