/*
 * Supplies the SharedPreferences that hold app-specific config. It opens them from the injected
 * context under a fixed file name in private mode, so only this app can read or write them.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CocosModule_ProvideConfigHandlerSharedPreferencesFactory implements Factory {
    public final Provider<Context> contextProvider;

    public CocosModule_ProvideConfigHandlerSharedPreferencesFactory(CocosModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Every call with this name addresses the same preferences file.
        SharedPreferences appSpecificPrefs = context.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
        // A null result from getSharedPreferences would throw a NullPointerException here instead
        // of entering the dependency graph.
        Preconditions.checkNotNullFromProvides(appSpecificPrefs);
        return appSpecificPrefs;
    }
}
