/*
 * Reads, writes and deletes boolean settings on the mail service, each keyed by the string key of
 * a Setting. Unlike the mail-sync and outbox communicators, its requests are suspend functions
 * that go through executeNetworkCallable. Each request passes the settings interface type, the
 * mail service scope function and a callable that receives the OAuth token. The Retrofit service
 * is built by initRetrofitService and stays null until then, so any earlier request throws
 * ServiceNotInitializedException.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailSettingsRestInterface

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Operations related to settings.
 */
class SettingsNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Shared by all three requests and null until initRetrofitService succeeds.
     */
    private var mailSettingsRestService: MailSettingsRestInterface? = null

    /**
     * Resolves the OAuth scope from the mail service hint, so settings calls use the same scope as
     * the mail requests; may yield null.
     */
    private val mailSettingsOAuthScope: (PacsAndResolver) -> String? =
        { pac -> pac.scopeResolver.resolveScope(pac.pacExposer.mailServiceAtHint) }

    /**
     * Not ready while the service is null, since isInstance(null) is false.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        return retrofitInterfaceType.isInstance(mailSettingsRestService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Only the settings interface or one of its supertypes is accepted; anything else throws a
        // RuntimeException naming the type.
        if (retrofitInterfaceType.isAssignableFrom(MailSettingsRestInterface::class.java)) {
            mailSettingsRestService = RetrofitServiceBuilder(
                applicationContext,
                pacExposer.mailServiceBaseUri
            )
                .setOkHttpClient(okHttpClient)
                .build(MailSettingsRestInterface::class.java)
        } else {
            throw RuntimeException(
                "Service $retrofitInterfaceType cannot be initialized"
            )
        }
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun getSetting(setting: Setting): Response<Boolean> {
        // The response body is typed as Boolean. The literal "text/plain" is forwarded unchanged
        // alongside the setting key, for example "oneinbox-active" for OneInboxActive.
        return executeNetworkCallable(
            NetworkCallable<Boolean> { oauthToken ->
                mailSettingsRestService?.getSetting(oauthToken, "text/plain", setting.key)
                    ?: throw ServiceNotInitializedException(
                        MailSettingsRestInterface::class.java
                    )
            },
            MailSettingsRestInterface::class.java,
            mailSettingsOAuthScope
        )
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun deleteSetting(setting: Setting): Response<ResponseBody> {
        // Only the token and key are sent; no media type string is passed here, unlike get and
        // post.
        return executeNetworkCallable(
            NetworkCallable<ResponseBody> { oauthToken ->
                mailSettingsRestService?.deleteSetting(oauthToken, setting.key)
                    ?: throw ServiceNotInitializedException(
                        MailSettingsRestInterface::class.java
                    )
            },
            MailSettingsRestInterface::class.java,
            mailSettingsOAuthScope
        )
    }

    @Throws(RequestException::class, LoginException::class)
    suspend fun postSetting(setting: Setting, value: Boolean): Response<ResponseBody> {
        // Two "text/plain" literals precede the key and value. Their positions must match the
        // parameter order of postSetting in MailSettingsRestInterface, or the strings land in the
        // wrong parameters.
        return executeNetworkCallable(
            NetworkCallable<ResponseBody> { oauthToken ->
                mailSettingsRestService?.postSetting(
                    oauthToken,
                    "text/plain",
                    "text/plain",
                    setting.key,
                    value
                )
                    ?: throw ServiceNotInitializedException(MailSettingsRestInterface::class.java)
            },
            MailSettingsRestInterface::class.java,
            mailSettingsOAuthScope
        )
    }
}
