/*
 * Reads and writes the "oneinbox-active" mail setting through a Retrofit interface that stays null
 * until initRetrofitService builds it. Both calls go through the inherited executeNetworkCallable
 * with the interface class and an OAuth scope taken from the mail service hint.
 * initRetrofitService builds the service against the mobile context's mail base URI with the
 * injected OkHttpClient. isRetrofitServiceReady reports whether that instance exists. If a call
 * runs while the field is null, its callable throws ServiceNotInitializedException.
 */
package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailSettingsRestInterface

import okhttp3.OkHttpClient

class SettingsNetworkCommunicator(private val applicationContext: Context, communicator: NetworkCommunicator, private val okHttpClient: OkHttpClient) : ModuleNetworkCommunicator(communicator) {

    private var mailSettingsRestService: MailSettingsRestInterface? = null

    /**
     * The scope is resolved lazily from the resolver's mail service hint rather than fixed at
     * construction.
     */
    private val mailSettingsOAuthScope = OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.mailServiceAtHint }

    @Throws(RequestException::class, LoginException::class)
    suspend fun getSetting() =
        executeNetworkCallable(NetworkCallable { mailSettingsRestService?.getSetting(it, "text/plain", "oneinbox-active") ?: throw ServiceNotInitializedException(MailSettingsRestInterface::class.java) }, MailSettingsRestInterface::class.java, mailSettingsOAuthScope)

    @Throws(RequestException::class, LoginException::class)
    suspend fun postSetting(enabled: Boolean) =
        executeNetworkCallable(NetworkCallable {
            // Reading the field once into a local means the null check and the call use the same
            // reference.
            val mailSettings = mailSettingsRestService
            mailSettings?.postSetting(it, "text/plain", "text/plain",
                "oneinbox-active", enabled)
                ?: throw ServiceNotInitializedException(MailSettingsRestInterface::class.java)
        }, MailSettingsRestInterface::class.java, mailSettingsOAuthScope)

    override fun initRetrofitService(context: MobileContext, classType: Class<*>) {
        when {
            // isAssignableFrom also accepts any supertype of MailSettingsRestInterface, such as
            // Object. Every other class throws IllegalArgumentException.
            classType.isAssignableFrom(MailSettingsRestInterface::class.java) -> {
                mailSettingsRestService = RetrofitServiceBuilder(
                        applicationContext,
                        context.mailServiceBaseUri).let {
                    // The client is set before build so the built service uses it.
                    it.okHttpClient = okHttpClient
                    it.build(MailSettingsRestInterface::class.java)
                }
            }
            else -> throw IllegalArgumentException("Service $classType cannot be initialized")
        }
    }

    override fun <T> isRetrofitServiceReady(classType: Class<T>): Boolean = when {
        // isInstance returns false for a null field, so this stays false until initRetrofitService
        // has run. Once built, it also returns true for supertypes of the interface.
        classType.isInstance(mailSettingsRestService) -> true
        else -> false
    }

}
