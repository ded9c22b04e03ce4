/*
 * Supplies the SavedStateRegistryOwner held by the premium provision module. get() delegates to
 * the static provideSaveStateRegistryOwner, which calls the module and fails fast if it returns
 * null.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PremiumProvisionModule_ProvideSaveStateRegistryOwnerFactory implements Factory<SavedStateRegistryOwner> {
    private final PremiumProvisionModule module;

    private PremiumProvisionModule_ProvideSaveStateRegistryOwnerFactory(PremiumProvisionModule module) {
        this.module = module;
    }

    @Override
    public SavedStateRegistryOwner get() {
        return provideSaveStateRegistryOwner(module);
    }

    public static PremiumProvisionModule_ProvideSaveStateRegistryOwnerFactory create(PremiumProvisionModule module) {
        return new PremiumProvisionModule_ProvideSaveStateRegistryOwnerFactory(module);
    }

    public static SavedStateRegistryOwner provideSaveStateRegistryOwner(PremiumProvisionModule instance) {
        // A null from the module becomes a NullPointerException here instead of reaching the code
        // that consumes the owner.
        return Preconditions.checkNotNullFromProvides(instance.provideSaveStateRegistryOwner());
    }
}
