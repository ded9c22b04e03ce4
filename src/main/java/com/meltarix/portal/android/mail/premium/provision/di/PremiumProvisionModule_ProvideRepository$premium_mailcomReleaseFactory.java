/*
 * Produces the ProvisionRepository for the premium provision graph. Each get() reads a
 * TimeProvider from the stored provider at that moment, passes it to the module's
 * provideRepository$premium_mailcomRelease, and rejects a null result. The constructor is private,
 * so code outside the class builds this factory through create().
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.premium.provision.domain.ProvisionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PremiumProvisionModule_ProvideRepository$premium_mailcomReleaseFactory implements Factory<ProvisionRepository> {
    private final PremiumProvisionModule module;

    private final Provider<TimeProvider> timeProvider;

    private PremiumProvisionModule_ProvideRepository$premium_mailcomReleaseFactory(
            PremiumProvisionModule module,
            Provider<TimeProvider> timeProvider) {
        this.module = module;
        this.timeProvider = timeProvider;
    }

    @Override
    public ProvisionRepository get() {
        // The time provider is read inside get() and not in the constructor. The provider handed
        // to create() may therefore still be unresolved when the factory is built, as long as it
        // can answer by the first get().
        return provideRepository$premium_mailcomRelease(module, timeProvider.get());
    }

    public static PremiumProvisionModule_ProvideRepository$premium_mailcomReleaseFactory create(PremiumProvisionModule module,
            Provider<TimeProvider> timeProvider) {
        return new PremiumProvisionModule_ProvideRepository$premium_mailcomReleaseFactory(module, timeProvider);
    }

    public static ProvisionRepository provideRepository$premium_mailcomRelease(PremiumProvisionModule instance,
            TimeProvider timeProvider) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException, so this binding never yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideRepository$premium_mailcomRelease(timeProvider));
    }
}
