/*
 * Reaches the suggestion service to add suggestions and to look them up by query, through a
 * Retrofit interface built on demand from the context's suggestionUri. Both calls go through
 * executeNetworkCallableBlocking with the suggestion OAuth scope. Each throws
 * ServiceNotInitializedException from inside its callable while the interface has not been built.
 * initRetrofitService builds it only when asked for SuggestionServiceRestInterface or one of its
 * supertypes, and isRetrofitServiceReady reports whether it exists. Lookups are exposed through
 * the SuggestionCommunicator interface.
 */
package com.meltarix.portal.android.mail.outboxsync.network

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionServiceRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class SuggestionNetworkCommunicator(
    private val applicationContext: Context,
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(communicator), SuggestionCommunicator {
    /**
     * Stays null until initSuggestionRestService assigns it, which is the only place it is set.
     */
    private var suggestionService: SuggestionServiceRestInterface? = null

    /**
     * Resolved from the suggestion hint in pacExposer and shared by both the add call and the
     * lookup call.
     */
    private val suggestionAuthScope = OAuthScopeProvider.ByHint { it.pacExposer.suggestionAtHint }

    /**
     * Sends the body as given, and the callable's argument is forwarded as the first parameter of
     * addSuggestion.
     */
    fun addSuggestion(body: SuggestionRequestBody): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            NetworkCallable {
                suggestionService?.addSuggestion(it, body)
                    ?: throw ServiceNotInitializedException(SuggestionServiceRestInterface::class.java)
            },
            SuggestionServiceRestInterface::class.java,
            suggestionAuthScope
        )
    }

    /**
     * Lookup from the SuggestionCommunicator interface, returning the raw Retrofit response for
     * the query.
     */
    override fun getSuggestion(query: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            NetworkCallable {
                // Every lookup sends the fixed type strings EMAIL and GROUP along with the
                // caller's query.
                suggestionService?.getSuggestion(
                    it,
                    query,
                    "EMAIL",
                    "GROUP"
                ) ?: throw ServiceNotInitializedException(SuggestionServiceRestInterface::class.java)
            },
            SuggestionServiceRestInterface::class.java,
            suggestionAuthScope
        )
    }

    override fun initRetrofitService(context: MobileContext, c: Class<*>) {
        when {
            // Matches the interface itself or a supertype, so asking for any other service class,
            // such as MailSubmissionRetrofitRestInterface, throws IllegalArgumentException.
            c.isAssignableFrom(SuggestionServiceRestInterface::class.java) -> {
                initSuggestionRestService(context)
            }
            else -> {
                throw IllegalArgumentException("Service $c cannot be initialized")
            }
        }
    }

    /**
     * A null suggestionService makes c.isInstance false, so nothing reports ready before
     * initialisation.
     */
    override fun <T> isRetrofitServiceReady(c: Class<T>): Boolean {
        return c.isInstance(suggestionService)
    }

    private fun initSuggestionRestService(context: MobileContext) {
        // The base URI is taken from the MobileContext given at initialisation, so the service
        // keeps the suggestionUri that context had at that moment.
        val builder = context.suggestionUri.run {
            RetrofitServiceBuilder(applicationContext, this)
        }
        builder.okHttpClient = okHttpClient
        suggestionService = builder.build(SuggestionServiceRestInterface::class.java)
    }
}
