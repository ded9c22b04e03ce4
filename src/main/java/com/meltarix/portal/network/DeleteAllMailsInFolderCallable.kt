/*
 * Builds the request that deletes all mails in one folder: it looks up the mail REST service from
 * the communicator and returns its Call without running it.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

class DeleteAllMailsInFolderCallable(
    private val communicator: MailCommunicator,
    private val folderId: String
) : NetworkCallable<Any> {
    /**
     * If the map has no entry or the instance is null, the call falls to error(...) with the
     * interface class instead of returning a Call.
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[MailRetrofitRestInterface::class.java]?.instance
            ?.deleteAllMailsInFolder(authorization, folderId)
            ?: error(MailRetrofitRestInterface::class.java)
}
