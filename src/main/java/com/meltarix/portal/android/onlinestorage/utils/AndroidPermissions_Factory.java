/*
 * Supplies Dagger with a new AndroidPermissions on each get(), built with the application context
 * fetched from the provider at that moment.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AndroidPermissions_Factory implements Factory<AndroidPermissions> {
    public final Provider<Context> appContextProvider;

    public AndroidPermissions_Factory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    @Override
    public AndroidPermissions get() {
        return new AndroidPermissions(appContextProvider.get());
    }
}
