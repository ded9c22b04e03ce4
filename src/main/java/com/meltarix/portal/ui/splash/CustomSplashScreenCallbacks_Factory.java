/*
 * Creates CustomSplashScreenCallbacks on each get, passing in the SplashScreenRepository that the
 * stored provider returns at that moment rather than at construction.
 */
package com.meltarix.portal.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomSplashScreenCallbacks_Factory implements Factory<CustomSplashScreenCallbacks> {
    public final Provider<SplashScreenRepository> repositoryProvider;

    public CustomSplashScreenCallbacks_Factory(Provider<SplashScreenRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CustomSplashScreenCallbacks get() {
        return new CustomSplashScreenCallbacks(repositoryProvider.get());
    }
}
