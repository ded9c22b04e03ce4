/*
 * Creates a new SplashScreenResolver from the account preferences on every get.
 * SplashScreenRepositoryImpl_Factory takes this factory and wraps it in a Lazy, so the resolver
 * can be built later, when it is first needed.
 */
package com.meltarix.portal.ui.splash;

import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenResolver_Factory implements Factory<SplashScreenResolver> {
    public final Provider<Preferences> preferencesProvider;

    public SplashScreenResolver_Factory(Provider<Preferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SplashScreenResolver get() {
        return new SplashScreenResolver(preferencesProvider.get());
    }
}
