/*
 * Assembles a SentryEventEnricher from application, device, memory and network information
 * providers, environment info and an extras contributor registry. Each get() resolves all six
 * Providers, null-checks the results in a fixed sequence, then passes them positionally to a new
 * SentryEventEnricher. The registry input is the type that
 * SentryModule_ProvideSentryExtrasContributorRegistryFactory produces. The output is the enricher
 * type that SentryModule_ProvideSentryOptionsCustomizerFactory takes.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import com.meltarix.portal.trackingcrashes.sentry.NetworkStateProvider;
import com.meltarix.portal.trackingcrashes.sentry.SentryEnvironmentInfo;
import com.meltarix.portal.trackingcrashes.sentry.SentryEventEnricher;
import com.meltarix.portal.trackingcrashes.sentry.SentryExtrasContributorRegistry;
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider;
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SentryModule_ProvideSentryEventEnricherFactory implements Factory<SentryEventEnricher> {
    /**
     * The fields hold Providers rather than resolved values, so each get() asks every provider
     * afresh.
     */
    public final Provider<ApplicationInformationProvider> applicationInformationProvider;
    public final Provider<DeviceInformationProvider> deviceInformationProvider;
    public final Provider<SentryExtrasContributorRegistry> extrasContributorRegistryProvider;
    public final Provider<MemoryInformationProvider> memoryInformationProvider;
    public final Provider<NetworkStateProvider> networkStateProvider;
    public final Provider<SentryEnvironmentInfo> sentryEnvironmentInfoProvider;

    /**
     * Parameter order matches the SentryEventEnricher constructor order, with the registry last,
     * unlike the field declaration order; swapping two same-shaped arguments would not be caught
     * by type alone only where types match, so keep the order aligned.
     */
    public SentryModule_ProvideSentryEventEnricherFactory(SentryModule sentryModule, Provider<ApplicationInformationProvider> applicationInformationProvider, Provider<DeviceInformationProvider> deviceInformationProvider, Provider<MemoryInformationProvider> memoryInformationProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<SentryEnvironmentInfo> sentryEnvironmentInfoProvider, Provider<SentryExtrasContributorRegistry> extrasContributorRegistryProvider) {
        this.applicationInformationProvider = applicationInformationProvider;
        this.deviceInformationProvider = deviceInformationProvider;
        this.memoryInformationProvider = memoryInformationProvider;
        this.networkStateProvider = networkStateProvider;
        this.sentryEnvironmentInfoProvider = sentryEnvironmentInfoProvider;
        this.extrasContributorRegistryProvider = extrasContributorRegistryProvider;
    }

    @Override
    public final SentryEventEnricher get() {
        // All six providers are resolved before any null check runs, so a null from any provider
        // surfaces only after every provider has been called.
        ApplicationInformationProvider applicationInformationProvider = this.applicationInformationProvider.get();
        DeviceInformationProvider deviceInformationProvider = this.deviceInformationProvider.get();
        MemoryInformationProvider memoryInformationProvider = this.memoryInformationProvider.get();
        NetworkStateProvider networkStateProvider = this.networkStateProvider.get();
        SentryEnvironmentInfo sentryEnvironmentInfo = this.sentryEnvironmentInfoProvider.get();
        SentryExtrasContributorRegistry sentryExtrasContributorRegistry = this.extrasContributorRegistryProvider.get();
        // getClass() throws NullPointerException on a null dependency; the first null in this
        // sequence, from application info through registry, is the one reported.
        applicationInformationProvider.getClass();
        deviceInformationProvider.getClass();
        memoryInformationProvider.getClass();
        networkStateProvider.getClass();
        sentryEnvironmentInfo.getClass();
        sentryExtrasContributorRegistry.getClass();
        // The enricher takes its six arguments positionally in this order: application, device,
        // memory, network, environment, registry.
        return new SentryEventEnricher(applicationInformationProvider, deviceInformationProvider, memoryInformationProvider, networkStateProvider, sentryEnvironmentInfo, sentryExtrasContributorRegistry);
    }
}
