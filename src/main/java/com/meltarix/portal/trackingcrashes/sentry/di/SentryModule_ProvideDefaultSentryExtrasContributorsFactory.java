package com.meltarix.portal.trackingcrashes.sentry.di;

import dagger.internal.Factory;

import kotlin.collections.EmptySet;

public final class SentryModule_ProvideDefaultSentryExtrasContributorsFactory implements Factory {
    /**
     * Adds no default contributors; always returns the same empty set.
     */
    @Override
    public final Object get() {
        return EmptySet.INSTANCE;
    }
}
