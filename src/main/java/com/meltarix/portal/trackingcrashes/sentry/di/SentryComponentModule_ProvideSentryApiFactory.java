/*
 * Builds a SentryApi from an Android Context, a SentryOptionsCustomizer and a SentryThrottling,
 * resolving all three through Providers each time get() runs. Every call constructs a new
 * SentryApi, so single-instance behaviour has to come from the surrounding graph.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import android.content.Context;

import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling;
import com.meltarix.portal.trackingcrashes.sentry.SentryApi;
import com.meltarix.portal.trackingcrashes.sentry.SentryOptionsCustomizer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SentryComponentModule_ProvideSentryApiFactory implements Factory<SentryApi> {
    public final Provider<Context> contextProvider;
    public final Provider<SentryOptionsCustomizer> optionsCustomizerProvider;
    public final Provider<SentryThrottling> sentryThrottlingProvider;

    /**
     * Parameter order matches the order later passed to the SentryApi constructor: context,
     * customizer, throttling.
     */
    public SentryComponentModule_ProvideSentryApiFactory(Provider<Context> contextProvider, Provider<SentryOptionsCustomizer> optionsCustomizerProvider, Provider<SentryThrottling> sentryThrottlingProvider) {
        this.contextProvider = contextProvider;
        this.optionsCustomizerProvider = optionsCustomizerProvider;
        this.sentryThrottlingProvider = sentryThrottlingProvider;
    }

    @Override
    public final SentryApi get() {
        Context context = (Context) this.contextProvider.get();
        SentryOptionsCustomizer sentryOptionsCustomizer = this.optionsCustomizerProvider.get();
        SentryThrottling sentryThrottling = this.sentryThrottlingProvider.get();
        // getClass() forces a NullPointerException here when any provider yields null, so a
        // missing dependency fails before construction rather than later inside SentryApi.
        context.getClass();
        sentryOptionsCustomizer.getClass();
        sentryThrottling.getClass();
        return new SentryApi(context, sentryOptionsCustomizer, sentryThrottling);
    }
}
