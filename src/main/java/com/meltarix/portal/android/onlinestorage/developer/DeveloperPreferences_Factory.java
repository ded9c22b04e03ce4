/*
 * Builds a new DeveloperPreferences on every get() call from the Context that contextProvider
 * returns at that moment; no instance is kept between calls.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeveloperPreferences_Factory implements Factory<DeveloperPreferences> {
    public final Provider<Context> contextProvider;

    public DeveloperPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeveloperPreferences get() {
        return new DeveloperPreferences(
                this.contextProvider.get());
    }
}
