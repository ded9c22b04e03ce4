/*
 * Creates an OnboardingWizardConfigSharedPrefWrapper from two providers, a SharedPreferences
 * instance and an Android Context, resolving both again on each get() so every wrapper receives
 * their current values.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.configblock;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingWizardConfigSharedPrefWrapper_Factory implements Factory {

    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Context> contextProvider;

    public OnboardingWizardConfigSharedPrefWrapper_Factory(Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Both providers are read in constructor argument order, preferences first and context
        // second, each time a wrapper is built.
        return new OnboardingWizardConfigSharedPrefWrapper(preferencesProvider.get(), contextProvider.get());
    }
}
