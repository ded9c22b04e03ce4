/*
 * Supplies the coroutine main dispatcher by reading kotlinx Dispatchers.getMain() on every get(),
 * independent of the module's own state.
 */
package com.meltarix.portal.android.mail.advertising.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AdvertisingInjectionModule_MainDispatcherFactory implements Factory {
    public final AdvertisingInjectionModule module;

    public AdvertisingInjectionModule_MainDispatcherFactory(AdvertisingInjectionModule advertisingInjectionModule) {
        this.module = advertisingInjectionModule;
    }

    @Override
    public final Object get() {
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Throws NullPointerException right away if the lookup yields null, so injection fails
        // here rather than at first use.
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        return mainDispatcher;
    }
}
