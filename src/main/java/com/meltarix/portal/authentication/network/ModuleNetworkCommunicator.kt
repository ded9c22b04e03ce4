/*
 * Runs Retrofit requests for module-specific subclasses through a shared NetworkCommunicator. Each
 * blocking call first loads the PacsAndResolver and lazily initializes the subclass's Retrofit
 * service for the given class. It then resolves an OAuth scope and passes a re-typed callable to
 * executeNetworkCall, wrapping any LoginException in RequestException. Suspend variants run the
 * blocking ones on the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.rest.PacExposer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * This class handles network requests needed by module specific network communicators.
 */
abstract class ModuleNetworkCommunicator(
    private val networkCommunicator: NetworkCommunicator,
    private val dispatcher: CoroutineDispatcher
) {
    constructor(networkCommunicator: NetworkCommunicator) : this(networkCommunicator, Dispatchers.IO)

    interface OAuthScopeProvider {
        fun getScope(pacsAndResolver: PacsAndResolver): String?

        class ByHint(private val getATHint: (PacsAndResolver) -> String) : OAuthScopeProvider {
            // Throws when the resolver knows no scope for the hint, so a null scope never leaves
            // this provider; the hint function runs a second time to build the message.
            override fun getScope(pacsAndResolver: PacsAndResolver): String {
                return pacsAndResolver.scopeResolver.resolveScope(getATHint(pacsAndResolver))
                    ?: throw ServiceNotInitializedException("Scope for the AT ${getATHint(pacsAndResolver)} hint not found")
            }
        }
    }

    abstract fun initRetrofitService(mobileContext: MobileContext, serviceClass: Class<*>)
    abstract fun <T> isRetrofitServiceReady(serviceClass: Class<T>): Boolean

    /**
     * Executes the callable on [dispatcher]; cancelling the coroutine cancels the running call.
     */
    suspend fun <A : Any, K> executeNetworkCallable(
        callable: NetworkCallable<A>,
        c: Class<K>,
        scopeProvider: OAuthScopeProvider
    ): Response<A> {
        val cancellableNetworkCall = CancellableNetworkCall(callable)
        return withContext(dispatcher) {
            suspendCancellableCoroutine {
                // Runs on cancellation, possibly on another thread. It cancels whichever Call the
                // wrapper last recorded and does nothing if no request has started yet.
                it.invokeOnCancellation {
                    cancellableNetworkCall.currentCall.get()?.cancel()
                }
                // runCatching turns any thrown exception into a failed Result, so the exception is
                // delivered through resumeWith instead of escaping the block.
                val result = runCatching {
                    executeNetworkCallableBlocking(
                        callable = cancellableNetworkCall,
                        c = c,
                        scopeProvider = scopeProvider,
                        isCancellationRequested = { it.isCompleted }
                    )
                }
                // A continuation that was cancelled while the blocking call ran is already
                // completed, so resuming it is skipped.
                if (!it.isCompleted) {
                    it.resumeWith(result)
                }
            }
        }
    }

    fun <A : Any, K> executeNetworkCallableBlocking(
        callable: NetworkCallable<A>,
        c: Class<K>,
        scopeProvider: OAuthScopeProvider
    ): Response<A> = executeNetworkCallableBlocking(callable, c, scopeProvider) { false }

    suspend fun forceRequestPac(): PacExposer? = withContext(dispatcher) {
        forceRequestPacBlocking()
    }

    /**
     * Unlike requestPacBlocking, this always asks the session for a fresh mobile context under the
     * session lock. It then returns the newly cached PAC exposer, or null when nothing is cached.
     */
    fun forceRequestPacBlocking(): PacExposer? = networkCommunicator.loginSession
        .run {
            synchronized(communicatorLock) {
                requestMobileContext()
            }
            pacsAndResolver?.pacExposer
        }

    suspend fun requestPac(): PacExposer? = withContext(dispatcher) {
        requestPacBlocking()
    }

    @Throws(LoginException::class, RequestException::class)
    fun requestPacBlocking(): PacExposer? = networkCommunicator.requestPAC()?.pacExposer

    fun <A : Any, K> executeNetworkCallableBlocking(
        callable: NetworkCallable<A>,
        c: Class<K>,
        scopeProvider: OAuthScopeProvider,
        isCancellationRequested: () -> Boolean
    ): Response<A> = try {
        val pacAndResolver = networkCommunicator.requestPAC()
            ?: throw RequestException("PACs (MobileContext) not available")
        // The service is initialized lazily from the PAC data and checked again, so an
        // initialization that leaves it unready fails with ServiceNotInitializedException.
        if (!isRetrofitServiceReady(c)) {
            initRetrofitService(pacAndResolver.pacExposer, c)
        }
        if (!isRetrofitServiceReady(c)) {
            throw ServiceNotInitializedException("restService is not initialized")
        }
        // Checked once, after the PAC fetch and service setup and before the scope is resolved and
        // the request is sent.
        if (isCancellationRequested()) {
            throw CancellationException("Cancelled after PAC fetch")
        }
        networkCommunicator.executeNetworkCall(
            object : NetworkCallable<A> {
                // Exposes the wrapped callable's Call<out A> as Call<A> for executeNetworkCall.
                @Suppress("UNCHECKED_CAST")
                override fun doRequest(url: String): Call<A> {
                    return callable.doRequest(url) as Call<A>
                }
            },
            scopeProvider.getScope(pacAndResolver)
        )
    } catch (e: LoginException) {
        throw RequestException(e)
    }
}
