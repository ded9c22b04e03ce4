package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Same body as the coroutine dispatcher factory; both return Dispatchers.IO, so
 * changing one without the other splits the two bindings.
 */
public final class MailListInjectionModule_ProvideBackgroundDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        // A singleton, so every caller receives the same dispatcher object.
        CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(defaultIoScheduler);
        return defaultIoScheduler;
    }
}
