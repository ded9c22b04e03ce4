/*
 * Creates, from an access token, the call for one draft's plain-text preview. It uses the same
 * Body path as DraftBodyRequest and differs only in the Accept header that DraftRestService sets.
 * It throws ServiceNotInitializedException before the service exists.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.ResponseBody
import retrofit2.Call

class DraftPreviewTextRequest(private val communicator: DraftSyncServiceNetworkCommunicator,
                              private val mailUri: String) : NetworkCallable<ResponseBody> {

    override fun doRequest(accessToken: String): Call<ResponseBody> {
        return communicator.draftRestService?.getDraftPreviewText(accessToken, mailUri)
                ?: throw ServiceNotInitializedException(DraftRestService::class.java)
    }
}
