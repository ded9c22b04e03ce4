/*
 * Supplies the PremiumProvisionViewStateReducer from the premium provision module. get() routes
 * through the static provideStateReducer so the module call and its null check live in one place.
 */
package com.meltarix.portal.android.mail.premium.provision.di;

import com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionViewStateReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PremiumProvisionModule_ProvideStateReducerFactory implements Factory<PremiumProvisionViewStateReducer> {
    private final PremiumProvisionModule module;

    private PremiumProvisionModule_ProvideStateReducerFactory(PremiumProvisionModule module) {
        this.module = module;
    }

    @Override
    public PremiumProvisionViewStateReducer get() {
        return provideStateReducer(module);
    }

    public static PremiumProvisionModule_ProvideStateReducerFactory create(PremiumProvisionModule module) {
        return new PremiumProvisionModule_ProvideStateReducerFactory(module);
    }

    public static PremiumProvisionViewStateReducer provideStateReducer(PremiumProvisionModule instance) {
        // checkNotNullFromProvides turns a null reducer from the module into an immediate
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideStateReducer());
    }
}
