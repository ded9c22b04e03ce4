/*
 * Gathers in one holder the suppliers of what crash reporting needs: the context, the network
 * state, the crash manager, the Sentry API and its config, options, throttling, environment info,
 * event enrichment and extras, and factories for application, device and memory information. The
 * outer class holds nothing else; all the state sits in the nested class's fields.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import android.content.Context;

import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.sentry.NetworkStateProvider;
import com.meltarix.portal.trackingcrashes.sentry.SentryApi;
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigProvider;
import com.meltarix.portal.trackingcrashes.sentry.SentryEnvironmentInfo;
import com.meltarix.portal.trackingcrashes.sentry.SentryEventEnricher;
import com.meltarix.portal.trackingcrashes.sentry.SentryExtrasContributorRegistry;
import com.meltarix.portal.trackingcrashes.sentry.SentryOptionsCustomizer;
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider_Factory;
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider_Factory;
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider_Factory;

import dagger.internal.Provider;

/**
 * The crash-reporting component; its graph is wired by hand through {@link SentryComponentImpl}.
 */
public final class DaggerSentryComponent {

    /**
     * Each field starts null and is public and mutable, so whatever wires the graph must set every
     * field before it is read. A Provider field hands out its object through get().
     */
    public static final class SentryComponentImpl {
        public ApplicationInformationProvider_Factory applicationInformationProvider;
        public Provider<Context> contextProvider;
        public DeviceInformationProvider_Factory deviceInformationProvider;
        public MemoryInformationProvider_Factory memoryInformationProvider;
        public Provider<NetworkStateProvider> networkStateProvider;
        public Provider<CrashManager> provideCrashManagerProvider;
        /**
         * Held as the module's factory type rather than as a Provider, like the three information
         * factories, so it is set and read as that type.
         */
        public SentryModule_ProvideDefaultSentryExtrasContributorsFactory provideDefaultSentryExtrasContributorsProvider;
        public Provider<SentryApi> provideSentryApiProvider;
        public Provider<SentryEventEnricher> provideSentryEventEnricherProvider;
        public Provider<SentryExtrasContributorRegistry> provideSentryExtrasContributorRegistryProvider;
        public Provider<SentryOptionsCustomizer> provideSentryOptionsCustomizerProvider;
        public Provider<SentryThrottling> provideSentryThrottlingProvider;
        public Provider<SentryConfigProvider> sentryConfigProvider;
        public Provider<SentryEnvironmentInfo> sentryEnvironmentInfoProvider;
    }
}
