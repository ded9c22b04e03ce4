/*
 * Sends a bearer token on each request before any challenge arrives, getting the token through the
 * account manager for the stored account and scope. The premature strategy keeps returning this
 * same state. On a challenge, withChallenges invalidates the account manager's current token and
 * fetches another. It wraps the new token in DelegatingFallbackAuthState, which hands any further
 * challenge to the fallback, so a rejected token is retried only once.
 */
package com.meltarix.davsync.davclient.http.auth

import com.meltarix.davsync.syncservice.utils.AuthTokenOAuth2AccessToken

import java.net.URI

import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.httpessentials.exceptions.UnauthorizedException
import org.dmfs.httpessentials.executors.authorizing.AuthState
import org.dmfs.httpessentials.executors.authorizing.AuthStrategy
import org.dmfs.httpessentials.executors.authorizing.Authorization
import org.dmfs.httpessentials.executors.authorizing.AuthInfo
import org.dmfs.httpessentials.executors.authorizing.Challenge
import org.dmfs.jems.fragile.Fragile
import org.dmfs.jems.function.Function
import org.dmfs.jems.optional.Optional
import org.dmfs.jems.optional.adapters.SinglePresent
import org.dmfs.jems.optional.decorators.Frozen
import org.dmfs.jems.optional.decorators.MapCollapsed
import org.dmfs.jems.optional.decorators.Mapped
import org.dmfs.jems.optional.elementary.Present
import org.dmfs.jems.single.adapters.Unchecked
import org.dmfs.oauth2.client.OAuth2AccessToken
import org.dmfs.oauth2.client.scope.StringScope

/**
 * An AuthState that authorizes requests up front with the account's OAuth2 bearer token.
 * On challenges the current token is invalidated and a fresh one is used, otherwise the fallback AuthState takes over.
 */
internal class PrematureOAuth2AuthState(
    private val credentialsStore: OAuth2CredentialsStore,
    serverUri: URI,
    private val fallback: AuthState
) : AuthState {

    /**
     * Each call builds a new token source for the account and configured scope, then maps it to a
     * bearer authorization.
     */
    override fun authorization(): Optional<Authorization> {
        return Mapped(
            Function<OAuth2AccessToken, Authorization> { token ->
                try {
                    BearerAuthorization(token.accessToken().toString())
                } catch (e: Exception) {
                    // A jems Function cannot throw checked exceptions, so a failure in
                    // accessToken() is rethrown unchecked.
                    throw RuntimeException("Broken fragile delegate", e)
                }
            },
            Present<OAuth2AccessToken>(
                AuthTokenOAuth2AccessToken(
                    credentialsStore.accountManager,
                    credentialsStore.account,
                    StringScope(credentialsStore.authorityConfig.delegate.scope())
                )
            )
        )
    }

    override fun prematureAuthStrategy(originalChallenges: Optional<AuthInfo>): AuthStrategy {
        // Ignores its three arguments and returns this state, so later requests keep carrying a
        // bearer token up front.
        return AuthStrategy { _, _, _ -> this }
    }

    override fun withChallenges(challenges: Iterable<Challenge>): AuthState {
        // Frozen caches the result after the first evaluation, so the invalidation below runs once
        // even though both isPresent() and value() are called on it.
        val lazyTokenOption = Frozen(
            MapCollapsed(
                // invalidate the rejected token, so a fresh one is requested
                Function<OAuth2AccessToken, Optional<OAuth2AccessToken>> { token ->
                    try {
                        // Removes the rejected token from the account manager's cache, so the
                        // following token source gets a new token instead of the same string.
                        credentialsStore.accountManager.invalidateAuthToken(
                            credentialsStore.account.type,
                            token.accessToken().toString()
                        )
                    } catch (e: ProtocolException) {
                        // This is the same unchecked rethrow as in authorization(), here when
                        // reading the token that will be invalidated.
                        throw RuntimeException("Unable to retrieve token to invalidate", e)
                    }
                    // This source is read only after the invalidation above, so it yields the
                    // replacement token.
                    Present<OAuth2AccessToken>(
                        AuthTokenOAuth2AccessToken(
                            credentialsStore.accountManager,
                            credentialsStore.account,
                            StringScope(credentialsStore.authorityConfig.delegate.scope())
                        )
                    )
                },
                Present<OAuth2AccessToken>(
                    AuthTokenOAuth2AccessToken(
                        credentialsStore.accountManager,
                        credentialsStore.account,
                        StringScope(credentialsStore.authorityConfig.delegate.scope())
                    )
                )
            )
        )

        val delegateAuthState = (
                if (lazyTokenOption.isPresent()) {
                    Fragile<AuthState, UnauthorizedException> {
                        DelegatingFallbackAuthState(
                            this,
                            lazyTokenOption.value(),
                            fallback
                        )
                    }
                } else {
                    Fragile<AuthState, UnauthorizedException> { fallback.withChallenges(challenges) }
                }
                ).value()

        return delegateAuthState
    }

    /**
     * Authorizes with the fixed replacement token and keeps the outer state's premature strategy.
     * Any further challenge goes to the fallback, not to another token refresh.
     */
    internal class DelegatingFallbackAuthState(
        private val delegate: AuthState,
        private val token: OAuth2AccessToken?,
        private val fallback: AuthState
    ) : AuthState {
        override fun authorization(): Optional<Authorization> {
            // The token must be non-null or the !! check throws; Unchecked turns a checked failure
            // of accessToken() into an unchecked one.
            return SinglePresent<Authorization>(
                Unchecked<Authorization, Exception>(
                    Fragile<Authorization, Exception> {
                        BearerAuthorization(
                            token!!.accessToken().toString()
                        )
                    })
            )
        }

        override fun prematureAuthStrategy(originalChallenges: Optional<AuthInfo>): AuthStrategy {
            return delegate.prematureAuthStrategy(originalChallenges)
        }

        override fun withChallenges(challenges: Iterable<Challenge>): AuthState {
            // A second rejection is not retried with a fresh token; only the fallback handles it.
            return fallback.withChallenges(challenges)
        }
    }
}
