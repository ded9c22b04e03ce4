/*
 * Fills the viewModelFactory field of a PremiumProvisionActivity. injectMembers reads the provider
 * once per call and hands the value to the static injectViewModelFactory, which assigns the field
 * directly. Because of that direct assignment, the field cannot be private.
 */
package com.meltarix.portal.android.mail.premium.provision.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PremiumProvisionActivity_MembersInjector implements MembersInjector<PremiumProvisionActivity> {
    private final Provider<PremiumProvisionViewModelFactory> viewModelFactoryProvider;

    private PremiumProvisionActivity_MembersInjector(Provider<PremiumProvisionViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(PremiumProvisionActivity instance) {
        // A value is fetched from the provider on each injectMembers call. Injecting the same
        // activity twice overwrites the field with whatever the provider returns the second time.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static MembersInjector<PremiumProvisionActivity> create(Provider<PremiumProvisionViewModelFactory> viewModelFactoryProvider) {
        return new PremiumProvisionActivity_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * The static setter assigns the field with no null check. Passing null leaves the activity
     * without a factory.
     */
    @InjectedFieldSignature("com.meltarix.portal.android.mail.premium.provision.ui.PremiumProvisionActivity.viewModelFactory")
    public static void injectViewModelFactory(PremiumProvisionActivity instance,
            PremiumProvisionViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
