/*
 * Builds a SentryExtrasContributorRegistry by copying every contributor from the injected set into
 * the registry's contributor collection. A new registry is created on each get() call. With the
 * empty default set from SentryModule_ProvideDefaultSentryExtrasContributorsFactory, the registry
 * starts with no contributors.
 */
package com.meltarix.portal.trackingcrashes.sentry.di;

import com.meltarix.portal.trackingcrashes.sentry.SentryExtrasContributor;
import com.meltarix.portal.trackingcrashes.sentry.SentryExtrasContributorRegistry;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Iterator;
import java.util.Set;

public final class SentryModule_ProvideSentryExtrasContributorRegistryFactory implements Factory<SentryExtrasContributorRegistry> {
    public final Provider<Set<SentryExtrasContributor>> contributorsProvider;

    public SentryModule_ProvideSentryExtrasContributorRegistryFactory(SentryModule sentryModule, Provider<Set<SentryExtrasContributor>> contributorsProvider) {
        this.contributorsProvider = contributorsProvider;
    }

    @Override
    public final SentryExtrasContributorRegistry get() {
        Set contributors = (Set) this.contributorsProvider.get();
        // A null set throws NullPointerException here via getClass(), before any registry is
        // created.
        contributors.getClass();
        SentryExtrasContributorRegistry sentryExtrasContributorRegistry = new SentryExtrasContributorRegistry();
        Iterator<SentryExtrasContributor> it = contributors.iterator();
        while (it.hasNext()) {
            SentryExtrasContributor contributor = it.next();
            // Each element is null-checked the same way, so one null contributor aborts the build
            // after earlier ones were already added to a registry that is then never returned.
            contributor.getClass();
            // Adds through the collection returned by getContributors(), so a set of three
            // contributors results in three add calls on that collection.
            sentryExtrasContributorRegistry.getContributors().add(contributor);
        }
        return sentryExtrasContributorRegistry;
    }
}
