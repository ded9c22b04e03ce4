/*
 * Creates a SentryThrottling whose event store is backed by a private SharedPreferences file,
 * together with a new time provider and stacktrace fingerprint. Only the Context comes from a
 * Provider; the other three collaborators are constructed directly inside get(), so they cannot be
 * swapped through injection here.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.sentrythrottling.SentryEventStore;
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling;
import com.meltarix.portal.android.lib.sentrythrottling.StacktraceFingerprint;
import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Objects;

public final class SentryModule_ProvideSentryThrottlingFactory implements Factory<SentryThrottling> {
    public final Provider<Context> contextProvider;

    public SentryModule_ProvideSentryThrottlingFactory(SentryModule sentryModule, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final SentryThrottling get() {
        Context context = (Context) this.contextProvider.get();
        // Null-checks the Context via getClass() before it is used to open the preferences file.
        context.getClass();
        // Every SentryThrottling built here reads the same "SentryEvents" preferences file, so
        // stored event state persists across calls and app restarts.
        SharedPreferences preferences = Objects.requireNonNull(context.getSharedPreferences("SentryEvents", Context.MODE_PRIVATE));
        SentryEventStore sentryEventStore = new SentryEventStore(preferences);
        TimeProvider timeProvider = new TimeProvider();
        StacktraceFingerprint stacktraceFingerprint = new StacktraceFingerprint();
        // Collaborators are passed in the constructor's positional order: event store, time
        // provider, fingerprint.
        return new SentryThrottling(sentryEventStore, timeProvider, stacktraceFingerprint);
    }
}
