/*
 * Builds the supported-file-types request through the OpenOfficeViewerRestInterface service held
 * by the communicator. Only the authorization is sent.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface

import retrofit2.Call

class SupportedFileTypesCallable(private val communicator: MailCommunicator) : NetworkCallable<Any> {
    /**
     * The Call is returned without being run. An absent service or instance falls to error(...).
     */
    @Throws(ServiceNotInitializedException::class)
    override fun doRequest(authorization: String): Call<out Any> =
        communicator.services[OpenOfficeViewerRestInterface::class.java]?.instance
            ?.getSupportedFileTypes(authorization)
            ?: error(OpenOfficeViewerRestInterface::class.java)
}
