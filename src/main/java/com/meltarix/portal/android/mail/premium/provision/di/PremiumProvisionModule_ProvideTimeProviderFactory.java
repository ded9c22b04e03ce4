/*
 * Supplies the TimeProvider from the premium provision module. get() calls the static
 * provideTimeProvider, which asks the module and rejects null.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PremiumProvisionModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
    private final PremiumProvisionModule module;

    private PremiumProvisionModule_ProvideTimeProviderFactory(PremiumProvisionModule module) {
        this.module = module;
    }

    @Override
    public TimeProvider get() {
        return provideTimeProvider(module);
    }

    public static PremiumProvisionModule_ProvideTimeProviderFactory create(PremiumProvisionModule module) {
        return new PremiumProvisionModule_ProvideTimeProviderFactory(module);
    }

    public static TimeProvider provideTimeProvider(PremiumProvisionModule instance) {
        // A module that returns null causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
    }
}
