/*
 * Builds a new AdvertisementStatusAppLifecycleObserver on each call from the premium module's
 * static advertisement status component. It passes in the coordinator factory taken from that
 * component's provider and the component's account manager.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.premium.PremiumModule;
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusAppLifecycleObserver;
import com.meltarix.portal.android.mail.premium.advertisementstatus.di.DaggerInternalAdvertisementStatusComponent;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigsDaggerModule_ProvideAdvertisementStatusAppLifecycleObserverFactory implements Factory<AdvertisementStatusAppLifecycleObserver> {
    @Override
    public AdvertisementStatusAppLifecycleObserver get() {
        DaggerInternalAdvertisementStatusComponent.InternalAdvertisementStatusComponentImpl internalAdvertisementStatusComponent = PremiumModule.internalAdvertisementStatusComponent;
        if (internalAdvertisementStatusComponent == null) {
            // Throws when PremiumModule.internalAdvertisementStatusComponent has not been assigned
            // yet.
            Intrinsics.throwUninitializedPropertyAccessException("internalAdvertisementStatusComponent");
            throw null;
        }
        // The coordinator factory is fetched from the provider on each call, while the account
        // manager is read directly from a component field.
        return new AdvertisementStatusAppLifecycleObserver(internalAdvertisementStatusComponent.advertisementStatusCoordinatorFactoryProvider.get(),
                internalAdvertisementStatusComponent.accountManager);
    }
}
