/*
 * Builds a SentryOptionsCustomizer from the application information provider, the
 * SentryEventEnricher and the environment info, all fetched through Providers on each get(). The
 * enricher input is the type produced by SentryModule_ProvideSentryEventEnricherFactory. Every
 * get() call returns a newly constructed customizer after null-checking its three inputs.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import com.meltarix.portal.trackingcrashes.sentry.SentryEnvironmentInfo;
import com.meltarix.portal.trackingcrashes.sentry.SentryEventEnricher;
import com.meltarix.portal.trackingcrashes.sentry.SentryOptionsCustomizer;
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SentryModule_ProvideSentryOptionsCustomizerFactory implements Factory<SentryOptionsCustomizer> {
    public final Provider<ApplicationInformationProvider> applicationInformationProvider;
    public final Provider<SentryEventEnricher> sentryEventEnricherProvider;
    public final Provider<SentryEnvironmentInfo> sentryEnvironmentInfoProvider;

    /**
     * Parameter order, application info then enricher then environment info, matches the order
     * passed to the SentryOptionsCustomizer constructor.
     */
    public SentryModule_ProvideSentryOptionsCustomizerFactory(SentryModule sentryModule, Provider<ApplicationInformationProvider> applicationInformationProvider, Provider<SentryEventEnricher> sentryEventEnricherProvider, Provider<SentryEnvironmentInfo> sentryEnvironmentInfoProvider) {
        this.applicationInformationProvider = applicationInformationProvider;
        this.sentryEventEnricherProvider = sentryEventEnricherProvider;
        this.sentryEnvironmentInfoProvider = sentryEnvironmentInfoProvider;
    }

    @Override
    public final SentryOptionsCustomizer get() {
        ApplicationInformationProvider applicationInformationProvider = this.applicationInformationProvider.get();
        // The enricher provider is resolved on each get(), so whether the customizer shares an
        // enricher with other consumers depends on that provider.
        SentryEventEnricher sentryEventEnricher = this.sentryEventEnricherProvider.get();
        SentryEnvironmentInfo sentryEnvironmentInfo = this.sentryEnvironmentInfoProvider.get();
        // getClass() serves as a null check, throwing NullPointerException before construction if
        // any of the three dependencies is null.
        applicationInformationProvider.getClass();
        sentryEventEnricher.getClass();
        sentryEnvironmentInfo.getClass();
        return new SentryOptionsCustomizer(applicationInformationProvider, sentryEventEnricher, sentryEnvironmentInfo);
    }
}
