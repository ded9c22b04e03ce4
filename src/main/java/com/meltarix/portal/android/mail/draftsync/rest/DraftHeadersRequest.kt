/*
 * Wraps one draft's mailUri in a NetworkCallable that, given an access token, creates the
 * DraftRestService call for that draft's meta data as MailMetaInfo. The call comes back
 * unexecuted, and a null service raises ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import retrofit2.Call

class DraftHeadersRequest(private val communicator: DraftSyncServiceNetworkCommunicator,
                          private val mailUri: String) : NetworkCallable<MailMetaInfo> {

    override fun doRequest(accessToken: String): Call<MailMetaInfo> {
        return communicator.draftRestService?.getDraftHeaders(accessToken, mailUri)
                ?: throw ServiceNotInitializedException(DraftRestService::class.java)
    }
}
