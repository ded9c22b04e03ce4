/*
 * Supplies EnterPasswordNotificationManager instances from three providers: context, tracker and
 * an options provider for activity launches. The constructor only stores them, and each get()
 * resolves them into a new manager.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;

import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnterPasswordNotificationManager_Factory implements Factory<EnterPasswordNotificationManager> {
    public final Provider<Context> contextProvider;

    public final Provider<Tracker> trackerHelperProvider;

    public final Provider<Android15ActivityOptionsProvider> android15ActivityOptionsProvider;

    /**
     * The third parameter is typed as the concrete ApplicationModule provider factory, so callers
     * cannot pass an arbitrary Provider here. It is kept in a field of the wider Provider type.
     */
    public EnterPasswordNotificationManager_Factory(Provider<Context> contextProvider,
            Provider<Tracker> trackerHelperProvider,
            ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory android15ActivityOptionsProvider) {
        this.contextProvider = contextProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.android15ActivityOptionsProvider = android15ActivityOptionsProvider;
    }

    @Override
    public EnterPasswordNotificationManager get() {
        // A new manager on every call. The options provider's value comes from that module factory
        // each time.
        return new EnterPasswordNotificationManager(contextProvider.get(), trackerHelperProvider.get(),
                android15ActivityOptionsProvider.get());
    }
}
