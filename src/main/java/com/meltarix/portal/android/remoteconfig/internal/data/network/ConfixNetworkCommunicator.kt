/*
 * Fetches config sets for a signed-in account through an authenticating base communicator.
 * initRetrofitService builds the Retrofit service from the context's remote config URI and keeps
 * it in a nullable field. fetchConfigSet switches to the IO dispatcher and hands
 * executeNetworkCallable three things: a callable that receives an access token, the service
 * class, and a bearer scope hint.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ConfixNetworkCommunicator(
    communicator: NetworkCommunicator,
    private val retrofitServiceFactory: RetrofitServiceFactory,
    private val ioDispatcher: CoroutineDispatcher
) : ModuleNetworkCommunicator(communicator), ConfixCommunicator {

    /**
     * Stays null until initRetrofitService runs; while it is null, the callable throws
     * ServiceNotInitializedException.
     */
    private var confixService: ConfixService? = null
    private val remoteConfigOAuthScope = OAuthScopeProvider.ByHint { OAuthScope.BEARER }

    override fun initRetrofitService(context: MobileContext, serviceClass: Class<*>) {
        // Accepts ConfixService or any of its supertypes, so passing Any::class.java also builds
        // the service; any other class throws.
        if (serviceClass.isAssignableFrom(ConfixService::class.java)) {
            val uri = context.remoteConfigAndroidUri
            confixService = retrofitServiceFactory.create(uri) as ConfixService
        } else {
            throw IllegalStateException("Service $serviceClass cannot be initialized")
        }
    }

    override fun <T> isRetrofitServiceReady(serviceClass: Class<T>): Boolean {
        // False while no service is built; otherwise true only if the stored service is an
        // instance of the requested class.
        return confixService?.let { serviceClass.isInstance(it) } ?: false
    }

    override suspend fun fetchConfigSet(parameters: Map<String, String>) = withContext(ioDispatcher) {
        // The token given to the callable becomes the Authorization header, which selects the
        // authenticated userconfig2 overload.
        executeNetworkCallable(
            NetworkCallable { accessToken ->
                confixService?.fetchConfigSet(
                    authorization = accessToken,
                    queryMap = parameters,
                    accept = MEDIA_TYPE_JSON
                ) ?: throw ServiceNotInitializedException(ConfixService::class.java)
            },
            ConfixService::class.java,
            remoteConfigOAuthScope
        )
    }
}
