/*
 * Supplies AppUpdateRepository objects to Dagger. Each one combines an AppUpdateManager, a
 * background CoroutineDispatcher and a Tracker, and each is read from its own provider when get
 * runs.
 */
package com.meltarix.portal.android.mail.commons.appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppUpdateRepository_Factory implements Factory {

    public final Provider<AppUpdateManager> appUpdateManagerProvider;

    public final Provider<CoroutineDispatcher> bgDispatcherProvider;
    public final Provider<Tracker> trackerProvider;

    /**
     * The first parameter is typed as the application module's AppUpdateManager factory, so
     * callers must pass that factory. It is kept in the more general Provider field.
     */
    public AppUpdateRepository_Factory(ApplicationModule_ProvideAppUpdateManagerFactory appUpdateManagerProvider,
                                           Provider<CoroutineDispatcher> bgDispatcherProvider,
                                           Provider<Tracker> trackerProvider) {
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.bgDispatcherProvider = bgDispatcherProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every call performs three provider lookups and returns a
        // separate repository.
        return new AppUpdateRepository(appUpdateManagerProvider.get(), bgDispatcherProvider.get(), trackerProvider.get());
    }
}
