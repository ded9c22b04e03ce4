/*
 * Builds IapJavaAdapter objects for Dagger by taking an IAPEntryPointDataCreator from the stored
 * provider each time get() runs and passing it to the adapter's constructor. create wraps a
 * provider in a new factory, and newInstance builds an adapter straight from a creator the caller
 * already has.
 */
package com.meltarix.portal.ui.inapppurchase;

import com.meltarix.portal.iap.IAPEntryPointDataCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IapJavaAdapter_Factory implements Factory<IapJavaAdapter> {

    private final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

    public IapJavaAdapter_Factory(Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
        this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    }

    @Override
    public IapJavaAdapter get() {
        // The provider is queried here on every call, not in the constructor, so each adapter gets
        // whatever the provider yields at that moment.
        return newInstance(iapEntryPointDataCreatorProvider.get());
    }

    public static IapJavaAdapter_Factory create(
            Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider) {
        return new IapJavaAdapter_Factory(iapEntryPointDataCreatorProvider);
    }

    public static IapJavaAdapter newInstance(IAPEntryPointDataCreator iAPEntryPointDataCreator) {
        return new IapJavaAdapter(iAPEntryPointDataCreator);
    }
}
