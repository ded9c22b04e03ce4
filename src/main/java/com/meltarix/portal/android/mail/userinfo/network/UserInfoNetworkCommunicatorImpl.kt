/*
 * Runs the user info request for one account through the ModuleNetworkCommunicator flow, passing
 * it a callable, the service class and an OAuth scope hint. The Retrofit service and its URL are
 * set only in initRetrofitService, from the MobileContext's userInfoBaseUri.
 * isRetrofitServiceReady reports whether that has happened.
 */
package com.meltarix.portal.android.mail.userinfo.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.userinfo.network.model.UserInfoResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient
import retrofit2.Response

import timber.log.Timber

class UserInfoNetworkCommunicatorImpl(
    communicator: NetworkCommunicator,
    val okHttpClient: OkHttpClient,
    val applicationContext: Context,
    backgroundDispatcher: CoroutineDispatcher
) : ModuleNetworkCommunicator(communicator, backgroundDispatcher), UserInfoNetworkCommunicator {

    /**
     * Stays null until initRetrofitService finds a userInfoBaseUri and clazz matches. While it is
     * null, the callable throws ServiceNotInitializedException.
     */
    var userInfoService: UserInfoRestInterface? = null
    var fullUrl = ""

    @Throws(RequestException::class)
    override suspend fun getUserInfo(): Response<UserInfoResponse> {
        // The callable's argument comes from executeNetworkCallable and is passed on as the REST
        // call's second argument. The scope is read from the pacExposer's user info hint.
        return executeNetworkCallable(
            NetworkCallable { userInfoService?.getUserInfo(fullUrl, it) ?: throw ServiceNotInitializedException(UserInfoRestInterface::class.java) },
            UserInfoRestInterface::class.java,
            ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { it.pacExposer.getUserInfoAtHint() }
        )
    }

    override fun initRetrofitService(mobileContext: MobileContext, clazz: Class<*>) {
        val userInfoBaseUri = mobileContext.userInfoBaseUri
        if (userInfoBaseUri != null) {
            // fullUrl is set before the class check, so it holds the base URI even when the
            // service is not built.
            fullUrl = userInfoBaseUri
            if (clazz.isAssignableFrom(UserInfoRestInterface::class.java)) {
                userInfoService = RetrofitServiceBuilder(applicationContext, userInfoBaseUri)
                    .setOkHttpClient(okHttpClient)
                    .build(UserInfoRestInterface::class.java)
            } else {
                Timber.e("Service $clazz cannot be initialized")
            }
        } else {
            Timber.e("PACs does not contain a userInfoUri, can not initRetrofitService")
        }
    }

    /**
     * True only when userInfoService holds an instance of clazz. For example, it is true for
     * UserInfoRestInterface after a successful init and false while the service is null.
     */
    override fun <T> isRetrofitServiceReady(clazz: Class<T>): Boolean {
        return clazz.isInstance(userInfoService)
    }
}
