/*
 * Lets the PGP module look up public keys by email from the PGP directory backend. initService
 * builds the Retrofit service from the PAC's directory URI. getPublicKeyByEmail then runs through
 * executeNetworkCallable, which checks isCommunicatorReady first.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.TrinityPGPDirectoryRestService
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

import okhttp3.ResponseBody

import retrofit2.Response

class PgpDirectoryNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    serviceScopeProvider: ServiceScopeProvider
) :
    ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider), PgpDirectoryCommunicator {

    private var restService: TrinityPGPDirectoryRestService? = null


    override fun isCommunicatorReady(): Boolean = restService != null

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // A null PAC leaves restService null, so isCommunicatorReady stays false and later calls
        // fall back to the base class's PAC check.
        mailCommunicator.requestPAC()?.apply {
            restService = RetrofitServiceBuilder(context, pgpDirectoryBaseUri)
                .build(TrinityPGPDirectoryRestService::class.java)
        }
    }

    @Throws(RequestException::class)
    override fun getPublicKeyByEmail(email: String, eTag: String?): Response<ResponseBody?>? {
        // The eTag is passed on as given and may be null.
        return executeNetworkCallable { accessToken: String? ->
            restService!!.getPublicKeyByEmail(accessToken, email, eTag)
        }
    }
}
