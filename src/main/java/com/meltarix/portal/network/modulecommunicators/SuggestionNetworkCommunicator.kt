/*
 * Provides suggestion add and lookup calls over a Retrofit client that is built for the suggestion
 * service URI. Both requests follow one pattern: a NetworkCallable receives an access token and
 * calls the cached client. That callable runs through the base class's blocking executor, along
 * with the suggestion interface type and a scope resolver built from the exposer's suggestion
 * hint. initRetrofitService must have stored the client before a callable runs; otherwise the
 * callable throws ServiceNotInitializedException.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionServiceRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class SuggestionNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator),
    SuggestionCommunicator {

    /**
     * Written only by initRetrofitService; it stays null, and isRetrofitServiceReady stays false,
     * until then.
     */
    private var suggestionService: SuggestionServiceRestInterface? = null

    /**
     * Evaluated with a PacsAndResolver receiver to map the suggestion hint to an OAuth scope,
     * possibly null.
     */
    private val suggestionAuthScope: PacsAndResolver.() -> String? =
        { scopeResolver.resolveScope(pacExposer.suggestionAtHint) }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        return retrofitInterfaceType.isInstance(suggestionService)
    }

    override fun <T> initRetrofitService(
        pacExposer: PacExposer,
        retrofitInterfaceType: Class<T>,
    ) {
        // Accepts the suggestion interface or any supertype of it; other types throw
        // RuntimeException and leave the current client in place.
        if (retrofitInterfaceType.isAssignableFrom(SuggestionServiceRestInterface::class.java)) {
            suggestionService = RetrofitServiceBuilder(applicationContext, pacExposer.suggestionUri)
                .setOkHttpClient(okHttpClient)
                .build(SuggestionServiceRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class, IOException::class)
    override fun addSuggestion(requestBody: SuggestionRequestBody): Response<ResponseBody> {
        // The callable captures requestBody unchanged, so the access token is the only value
        // supplied when the executor invokes it.
        val networkCallable = NetworkCallable { accessToken ->
            suggestionService?.addSuggestion(accessToken, requestBody)
                ?: throw ServiceNotInitializedException(SuggestionServiceRestInterface::class.java)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SuggestionServiceRestInterface::class.java,
            suggestionAuthScope,
        )
    }

    @Throws(RequestException::class, IOException::class)
    override fun getSuggestion(searchString: String): Response<ResponseBody> {
        // Same flow as addSuggestion, with the search string passed through as given; an empty
        // string is not checked here.
        val networkCallable = NetworkCallable { accessToken ->
            suggestionService?.getSuggestion(accessToken, searchString)
                ?: throw ServiceNotInitializedException(SuggestionServiceRestInterface::class.java)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SuggestionServiceRestInterface::class.java,
            suggestionAuthScope,
        )
    }
}
