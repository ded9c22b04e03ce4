/*
 * Builds a SplashScreenRepositoryImpl whose three dependencies are handed over as lazy values: the
 * splash screen resolver, the remote configs repository and the pay mail manager. DoubleCheck.lazy
 * wraps each provider so that it is asked only when the repository first reads that value, and the
 * result is then cached inside that Lazy. Creating the repository therefore builds none of the
 * three yet. Each get makes new Lazy wrappers, so two repositories do not share one cached Lazy.
 */
package com.meltarix.portal.ui.splash;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenRepositoryImpl_Factory implements Factory<SplashScreenRepositoryImpl> {
    public final SplashScreenResolver_Factory splashScreenResolverProvider;

    public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    public final Provider<PayMailManager> payMailManagerProvider;

    public SplashScreenRepositoryImpl_Factory(
        SplashScreenResolver_Factory splashScreenResolverProvider,
        RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider,
        Provider<PayMailManager> payMailManagerProvider
    ) {
        this.splashScreenResolverProvider = splashScreenResolverProvider;
        this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
        this.payMailManagerProvider = payMailManagerProvider;
    }

    @Override
    public SplashScreenRepositoryImpl get() {
        return new SplashScreenRepositoryImpl(
                DoubleCheck.lazy(splashScreenResolverProvider),
                DoubleCheck.lazy(remoteConfigsRepositoryProvider),
                DoubleCheck.lazy(payMailManagerProvider)
        );
    }
}
