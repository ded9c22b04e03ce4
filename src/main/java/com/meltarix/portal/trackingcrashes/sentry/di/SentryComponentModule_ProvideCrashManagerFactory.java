/*
 * Builds a CrashManager from a Sentry API client, a Sentry configuration provider and a coroutine
 * scope, each pulled from its own Provider whenever get() runs. Every call constructs a new
 * CrashManager, so whether instances are shared depends on what the providers return.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.sentry.SentryApi;
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SentryComponentModule_ProvideCrashManagerFactory implements Factory<CrashManager> {
    public final Provider<SentryApi> sentryApiProvider;
    public final Provider<SentryConfigProvider> sentryConfigProvider;
    public final Provider<CoroutineScope> scopeProvider;

    /**
     * Arguments arrive in scope, API, config order, which differs from the field order, so callers
     * must pass the scope provider first.
     */
    public SentryComponentModule_ProvideCrashManagerFactory(Provider<CoroutineScope> scopeProvider, Provider<SentryApi> sentryApiProvider, Provider<SentryConfigProvider> sentryConfigProvider) {
        this.sentryApiProvider = sentryApiProvider;
        this.sentryConfigProvider = sentryConfigProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final CrashManager get() {
        SentryApi sentryApi = this.sentryApiProvider.get();
        SentryConfigProvider sentryConfigProvider = this.sentryConfigProvider.get();
        CoroutineScope scope = (CoroutineScope) this.scopeProvider.get();
        // Calling getClass() on each dependency throws NullPointerException if a provider returned
        // null, before the CrashManager is built.
        sentryApi.getClass();
        sentryConfigProvider.getClass();
        scope.getClass();
        return new CrashManager(sentryApi, sentryConfigProvider, scope);
    }
}
