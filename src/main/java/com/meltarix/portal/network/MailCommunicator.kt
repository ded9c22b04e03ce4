/*
 * Keeps one registry entry per REST interface, holding how to read that service's base URL from
 * the account's PAC and which OAuth scope hint its calls use. Each public request method wraps a
 * request callable and passes it, with the interface class, to the private
 * `executeNetworkCallableBlocking`. That method looks up the entry's scope provider and hands both
 * to the inherited overload. `initRetrofitService` builds the Retrofit instance for an interface
 * once a PAC is available and stores it in the shared `Service.instance`, which
 * `isRetrofitServiceReady` later reads. The token helpers resolve scopes from the PAC and call the
 * access token provider of `networkCommunicator` directly.
 */
package com.meltarix.portal.network

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator.OAuthScopeProvider
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface
import com.meltarix.portal.network.interfaces.MailPushRestInterface
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.interfaces.NewsPushRestInterface
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface
import com.meltarix.portal.network.interfaces.PermissionsRestInterface
import com.meltarix.portal.network.interfaces.TracoInterface
import com.meltarix.portal.network.interfaces.UserIdObfuscationInterface
import com.meltarix.portal.network.requests.MoveMailsBody
import com.meltarix.portal.news.push.MagazineServiceRestInterface
import com.meltarix.portal.news.push.NewsPushRegistrationBody
import com.meltarix.portal.news.push.NewsServiceRestInterface
import com.meltarix.portal.news.push.SubscriptionType
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

@Deprecated("Introduce and use individual repositories with specific interfaces.")
@Suppress("CheckResult", "UnusedPrivateMember", "LongMethod")
class MailCommunicator(
    private val networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    val trafficControlProvider: TrafficControlProvider,
    timeRetriever: TimeRetriever
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Eleven entries, keyed by interface class. The endpoint lambda is only evaluated in
     * `initRetrofitService`, and the scope provider is only read by
     * `executeNetworkCallableBlocking`. `MailRetrofitRestInterface` and
     * `MailAccountInfoRetrofitRestInterface` share the same base URI and scope hint. An interface
     * missing from this map makes both `executeNetworkCallableBlocking` and `initRetrofitService`
     * throw.
     */
    @JvmField
    val services = TypeMap(
        mapOf<Class<*>, Service<*>>(
            MailRetrofitRestInterface::class.java to Service<MailRetrofitRestInterface>(
                { pac -> pac.mailServiceBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.mailServiceAtHint }
            ),
            MailAccountInfoRetrofitRestInterface::class.java to Service<MailAccountInfoRetrofitRestInterface>(
                { pac -> pac.mailServiceBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.mailServiceAtHint }
            ),

            MailPushRestInterface::class.java to Service<MailPushRestInterface>(
                { pac -> pac.mailPushBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.mailPushAtHint }
            ),
            NewsPushRestInterface::class.java to Service<NewsPushRestInterface>(
                { pac -> pac.newsPushBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.newsPushAtHint }
            ),
            SecurityPushRestInterface::class.java to Service<SecurityPushRestInterface>(
                { pac -> pac.securityNotificationBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.securityNotificationAtHint }
            ),
            NewsServiceRestInterface::class.java to Service<NewsServiceRestInterface>(
                { pac -> pac.newsBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.newsAtHint }
            ),
            MagazineServiceRestInterface::class.java to Service<MagazineServiceRestInterface>(
                { pac -> pac.magazineUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.magazineAtHint }
            ),
            PermissionsRestInterface::class.java to Service<PermissionsRestInterface>(
                { pac -> pac.permissionServiceUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.permissionServiceAtHint }
            ),
            UserIdObfuscationInterface::class.java to Service<UserIdObfuscationInterface>(
                { pac -> pac.userIdObfuscationBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.userIdObfuscationAtHint }
            ),
            TracoInterface::class.java to Service<TracoInterface>(
                { pac -> pac.tracoUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.tracoAtHint }
            ),
            OpenOfficeViewerRestInterface::class.java to Service<OpenOfficeViewerRestInterface>(
                { pac -> pac.openOfficeViewerBaseUri },
                OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.openOfficeViewerAtHint }
            )
        )
    )

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        LoginException::class,
        RequestException::class
    )
    /**
     * `timeToExpiry` is in milliseconds, because it is compared with the epoch-millisecond expiry
     * minus `System.currentTimeMillis()`. For example, a token expiring 60000 ms from now is
     * reused for `timeToExpiry` 30000, but replaced for 120000.
     */
    suspend fun getPPPAccessToken(timeToExpiry: Long): String? {
        val accessTokenProvider = networkCommunicator.accessTokenProvider
        // A missing PAC yields null here, whereas a scope hint that cannot be resolved throws
        // `ServiceNotInitializedException`.
        val pacsAndResolver = networkCommunicator.requestPAC() ?: return null
        val pacExposer = pacsAndResolver.pacExposer
        val scope = pacsAndResolver.scopeResolver.resolveScope(pacExposer.permissionPlayOutAtHint)
            ?: throw ServiceNotInitializedException(
                "Scope for the AT " + pacExposer.permissionPlayOutAtHint + " hint not found"
            )
        val token = accessTokenProvider.provideAccessTokenDetailsAsync(scope)
        // The cached token is only reused if it stays valid for longer than timeToExpiry
        if (token != null && token.expirationTimeMillisUnixEpoch - System.currentTimeMillis() > timeToExpiry) {
            return token.token
        }
        // The cached token is invalidated before the new request, so the provider does not hand
        // back the same token that just failed the lifetime check.
        accessTokenProvider.invalidateTokenOfScope(scope)
        return accessTokenProvider.provideAccessTokenAsync(scope)
    }

    @Throws(RequestException::class)
    fun performNewsServiceRequest(isSubscribed: Boolean, subscriptionType: SubscriptionType) {
        // The response is discarded, so only a thrown `RequestException` tells the caller the
        // subscription change failed. The scope comes from the `NewsServiceRestInterface` entry.
        executeNetworkCallableBlocking(
            NewsSubscriptionRequest(isSubscribed, this, subscriptionType),
            NewsServiceRestInterface::class.java
        )
    }

    @Throws(RequestException::class)
    fun registerNewsPush(pushReceiverUrn: String, applicationId: String): Response<Any> {
        // Registration and deregistration both use the scope of the `NewsPushRestInterface` entry.
        return executeNetworkCallableBlocking(
            NewsPushRegistrationRequest(this, NewsPushRegistrationBody(pushReceiverUrn, applicationId)),
            NewsPushRestInterface::class.java
        )
    }

    @Throws(RequestException::class)
    fun unregisterNewsPush(pushReceiverUrn: String, applicationId: String): Response<Any> {
        return executeNetworkCallableBlocking(
            DeregisterNewsPushRequest(this, pushReceiverUrn, applicationId),
            NewsPushRestInterface::class.java
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun markAsSpam(messageUids: List<String>?): Response<RestMessagesHeadersListResponse?> {
        // A null list of uids is sent as an empty list rather than rejected. Because of type
        // erasure, the unchecked cast is not verified at runtime; a body of another type only
        // fails when it is read.
        return executeNetworkCallableBlocking(
            MarkMailsAsSpamCallable(this, messageUids.orEmpty().toMutableList()),
            MailRetrofitRestInterface::class.java
        ) as Response<RestMessagesHeadersListResponse?>
    }

    /** The headers of the mails that match the query. */
    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun searchForMessages(query: CompositeMailQueryRepresentation): Response<RestMessagesHeadersListResponse?> {
        return executeNetworkCallableBlocking(
            SearchMessagesCallable(this, query),
            MailRetrofitRestInterface::class.java
        ) as Response<RestMessagesHeadersListResponse?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun getMessagesIds(folderId: String, condition: String): Response<ResponseBody?> {
        // Like the other mail methods returning `Response<ResponseBody?>`, this returns the raw
        // body for the caller to parse, and OkHttp requires that body to be closed.
        return executeNetworkCallableBlocking(
            MessagesIdsRequest(this, folderId, condition),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun clearNew(lastUpdate: String): Response<ResponseBody?> {
        return executeNetworkCallableBlocking(
            ClearNewCallable(this, lastUpdate),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun getFullTextBody(id: String): Response<ResponseBody?> {
        return executeNetworkCallableBlocking(
            FullTextBodyCallable(this, id),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    /**
     * Streams the previews of the given mails as server-sent events.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun getTextBody(mailIds: List<String>): Response<ResponseBody?> {
        // The body is handed back unparsed, so the caller reads the server-sent events from it.
        return executeNetworkCallableBlocking(
            PreviewsStreamRequest(this, mailIds),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun getFullHtmlBody(id: String): Response<ResponseBody?> {
        return executeNetworkCallableBlocking(
            FullHtmlBodyCallable(this, id),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun submitDispositionNotification(messageId: String): Response<ResponseBody?> {
        return executeNetworkCallableBlocking(
            DispositionNotificationRequest(this, messageId),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class, IOException::class)
    fun setFlagOnMessages(flagsBody: RequestBody): Response<ResponseBody?> {
        return executeNetworkCallableBlocking(
            MessageFlagRequest(this, flagsBody),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(RequestException::class)
    fun moveMessages(moveMailsBody: MoveMailsBody): Response<ResponseBody?> {
        return executeNetworkCallableBlocking(
            MoveMessagesCallable(this, moveMailsBody),
            MailRetrofitRestInterface::class.java
        ) as Response<ResponseBody?>
    }

    @Throws(RequestException::class)
    fun updateFolderAttributes(
        id: String,
        updateFolderAttrsBody: RequestBody
    ): Response<*> {
        // Unlike the other mail methods, no cast is applied here, so callers get the untyped
        // `Response<*>`.
        return executeNetworkCallableBlocking(
            UpdateFolderAttributesCallable(this, id, updateFolderAttrsBody),
            MailRetrofitRestInterface::class.java
        )
    }

    /**
     * The PAC of the account, requesting it first if it is not there yet.
     */
    @Throws(LoginException::class, RequestException::class)
    fun requestPAC(): MobileContext? = requestPacBlocking() as MobileContext?

    /**
     * Runs the callable of a module communicator with the OAuth scope that [serviceScopeProvider]
     * names for the account's PAC.
     */
    @Throws(RequestException::class)
    fun <T> executeNetworkCall(callable: NetworkCallable<T>, serviceScopeProvider: ServiceScopeProvider): Response<T> {
        // Unlike `getMagazineAccessToken`, a missing PAC throws here instead of returning null.
        // The scope is chosen by the caller's `serviceScopeProvider`, not by the `services` map.
        val pacsAndResolver = networkCommunicator.requestPAC()
            ?: throw RequestException("PACs (MobileContext) not available")
        return networkCommunicator.executeNetworkCall(callable, serviceScopeProvider.getScope(pacsAndResolver))
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessToken(scope: String): String? = networkCommunicator.accessTokenProvider.provideAccessToken(scope)

    /** The access token of the magazine scope (blocking); null without a PAC or without that scope. */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun getMagazineAccessToken(): String? {
        // Each missing step, a PAC or a resolvable magazine scope, returns null without throwing.
        // The token comes from the blocking provider call, not the async one used by
        // `getPPPAccessToken`.
        val pacsAndResolver = networkCommunicator.requestPAC() ?: return null
        val scope = pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.magazineAtHint) ?: return null
        return provideAccessToken(scope)
    }

    /**
     * Drops the cached token of the scope, so a new one is requested.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun forceRefreshTokenForScope(scope: String): String? {
        // The order matters: providing before invalidating would return the cached token
        // unchanged.
        networkCommunicator.accessTokenProvider.invalidateTokenOfScope(scope)
        return networkCommunicator.accessTokenProvider.provideAccessToken(scope)
    }

    /**
     * Runs the call with the OAuth scope provider registered for [serviceClass].
     */
    private fun <T> executeNetworkCallableBlocking(
        callable: NetworkCallable<Any>,
        serviceClass: Class<T>
    ): Response<Any> {
        // `error` throws `IllegalStateException` when `services` has no entry for `serviceClass`,
        // so every interface used by a request method must be registered above.
        val service = services.get(serviceClass) ?: error("Service $serviceClass is not registered")
        // Only the scope provider is taken from the entry; the inherited overload receives the
        // interface class as well.
        return executeNetworkCallableBlocking(callable, serviceClass, service.oAuthScopeProvider)
    }

    /**
     * One mutable object per interface, shared between `initRetrofitService`, which writes
     * `instance`, and `isRetrofitServiceReady`, which reads it. The `endpoint` lambda returns null
     * when the PAC has no URI for that service.
     */
    class Service<T>(
        val endpoint: (PacExposer) -> String?,
        @JvmField val oAuthScopeProvider: OAuthScopeProvider.ByHint
    ) {
        /**
         * Instance will be created when PAC as already requested and the endpoints are available (using [endpoint])
         */
        var instance: T? = null
    }

    @Suppress("ComplexMethod")
    override fun initRetrofitService(pacsAndResolver: MobileContext, forInterface: Class<*>) {
        // The first entry whose key is `forInterface` or a subtype of it is used. For example,
        // `MailPushRestInterface` matches its own entry and gets `mailPushBaseUri` as its base
        // URL.
        for ((key, value) in services.map) {
            if (forInterface.isAssignableFrom(key)) {
                @Suppress("UNCHECKED_CAST")
                val service = value as Service<Any?>
                val baseUrl = service.endpoint(pacsAndResolver)
                if (baseUrl != null) {
                    val rsb = RetrofitServiceBuilder(applicationContext, baseUrl)
                    // This is true only when `forInterface` is `MailRetrofitRestInterface` or a
                    // supertype of it. `MailAccountInfoRetrofitRestInterface` therefore gets the
                    // plain client, although it shares the base URI. `newBuilder` keeps the base
                    // client's shared resources and adds the interceptor only to this copy.
                    if (forInterface.isAssignableFrom(MailRetrofitRestInterface::class.java)) {
                        rsb.setOkHttpClient(
                            okHttpClient.newBuilder()
                                .addNetworkInterceptor(FixContentEncodingInterceptor)
                                .build()
                        )
                    } else {
                        rsb.setOkHttpClient(okHttpClient)
                    }

                    // The instance is built for `forInterface` itself, not for the map key.
                    // Calling this again overwrites the previous instance.
                    service.instance = rsb.build(forInterface)
                } else {
                    // A missing endpoint is only logged, so `instance` stays null and
                    // `isRetrofitServiceReady` keeps returning false for this interface.
                    Timber.e(
                        "Service $forInterface cannot be initialized because of missing endpoint url. " +
                            "Perhaps the build variant doesn't support this service?"
                    )
                }
                // The method returns after the first match, whether or not an instance was built,
                // so later entries are never considered.
                return
            }
        }
        // This is reached only when no registered interface is `forInterface` or a subtype of it.
        error("Service $forInterface cannot be initialized")
    }

    override fun <T> isRetrofitServiceReady(forInterface: Class<T>): Boolean {
        // Any built instance counts, not only the entry keyed by `forInterface`. Retrofit
        // instances are proxies implementing the requested interface, so the runtime class check
        // passes for the interface they were built for.
        return services.map.values.any {
            it.instance != null && forInterface.isAssignableFrom(it.instance!!::class.java)
        }
    }
}
