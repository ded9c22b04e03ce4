/*
 * Hands out the shared kotlinx coroutines IO scheduler singleton on every get call and holds no
 * state, so each consumer receives the same dispatcher instance.
 */
package com.meltarix.portal.android.mail.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class LoginInjectionModule_ProvideCoroutineDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        DefaultIoScheduler provideCoroutineDispatcher = DefaultIoScheduler.INSTANCE;
        Preconditions.checkNotNullFromProvides(provideCoroutineDispatcher);
        return provideCoroutineDispatcher;
    }
}
