/*
 * Builds a new CloudDocumentsProviderEnabler on every get() call, passing a Context from
 * contextProvider and whatever PinlockStore_Factory.get() returns.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloudDocumentsProviderEnabler_Factory implements Factory<CloudDocumentsProviderEnabler> {
    public final Provider<Context> contextProvider;

    /**
     * A concrete factory rather than a Provider, so each get() here also runs that factory's
     * get(). Whether that yields a shared PinlockStore depends on that factory.
     */
    public final PinlockStore_Factory pinlockStoreProvider;

    public CloudDocumentsProviderEnabler_Factory(Provider<Context> contextProvider, PinlockStore_Factory pinlockStoreProvider) {
        this.contextProvider = contextProvider;
        this.pinlockStoreProvider = pinlockStoreProvider;
    }

    @Override
    public CloudDocumentsProviderEnabler get() {
        return new CloudDocumentsProviderEnabler(
                this.contextProvider.get(),
                this.pinlockStoreProvider.get());
    }
}
