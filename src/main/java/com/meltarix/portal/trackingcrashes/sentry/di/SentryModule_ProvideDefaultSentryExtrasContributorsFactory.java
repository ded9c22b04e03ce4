/*
 * Supplies the default set of Sentry extras contributors, which is always the shared empty set
 * from the Kotlin standard library.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import com.meltarix.portal.trackingcrashes.sentry.SentryExtrasContributor;

import dagger.internal.Factory;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class SentryModule_ProvideDefaultSentryExtrasContributorsFactory implements Factory<Set<SentryExtrasContributor>> {
    @Override
    public final Set<SentryExtrasContributor> get() {
        return (Set) EmptySet.INSTANCE;
    }
}
