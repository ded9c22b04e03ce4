/*
 * Connects the PGP module to its settings, private key safe and encrypted changelog endpoints, all
 * on one Retrofit service. initService must run with a non-null PAC before any call, because each
 * call dereferences restService with !!. Each call wraps one service method in a lambda that
 * executeNetworkCallable runs through the MailCommunicator.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.android.pgp.trinity.rest.TrinityPGPRestService
import com.meltarix.android.pgp.trinity.rest.data.PGPSettings
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class PgpServiceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    serviceScopeProvider: ServiceScopeProvider
) :
    ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider), PgpServiceCommunicator {

    private var restService: TrinityPGPRestService? = null

    override fun isCommunicatorReady(): Boolean = restService != null

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // The service is built from the PAC's PGP service URI. With no PAC it stays null and
        // isCommunicatorReady returns false.
        mailCommunicator.requestPAC()?.apply {
            restService = RetrofitServiceBuilder(context, pgpServiceUri)
                .build(TrinityPGPRestService::class.java)
        }
    }

    @Throws(RequestException::class)
    override fun getPGPSettings(): Response<PGPSettings?>? {
        // Unlike the compose communicator's calls, these are not suspend functions. Each throws
        // RequestException when the communicator is not ready and no PAC is available.
        return executeNetworkCallable { accessToken: String? -> restService!!.getPGPSettings(accessToken) }
    }

    @Throws(RequestException::class)
    override fun getPrivateKeySafe(): Response<ResponseBody?>? {
        return executeNetworkCallable { accessToken: String? ->
            restService!!.getPrivateKeySafe(
                accessToken
            )
        }
    }

    @Throws(RequestException::class)
    override fun getEncryptedChangelog(eTag: String?): Response<ResponseBody?>? {
        return executeNetworkCallable { accessToken: String? ->
            restService!!.getEncryptedChangelog(
                accessToken, eTag
            )
        }
    }

    @Throws(RequestException::class)
    override fun putEncryptedChangelog(eTag: String?, typedFile: RequestBody?): Response<ResponseBody?>? {
        // The eTag and the request body are forwarded unchanged to the service, after the access
        // token the lambda receives.
        return executeNetworkCallable { accessToken: String? ->
            restService!!.putEncryptedChangelog(
                accessToken, eTag, typedFile
            )
        }
    }

    @Throws(RequestException::class)
    override fun deleteEncryptedChangelog(): Response<ResponseBody?>? {
        return executeNetworkCallable { accessToken: String? ->
            restService!!.deleteEncryptedChangelog(
                accessToken
            )
        }
    }
}
