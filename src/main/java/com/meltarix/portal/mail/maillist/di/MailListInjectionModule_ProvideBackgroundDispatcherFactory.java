package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Same body as the coroutine dispatcher factory; both return DefaultIoScheduler.INSTANCE, so
 * changing one without the other splits the two bindings.
 */
public final class MailListInjectionModule_ProvideBackgroundDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        // This is `Dispatchers.IO`
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        // A singleton, so every caller receives the same dispatcher object.
        DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
        Preconditions.checkNotNullFromProvides(defaultIoScheduler);
        return defaultIoScheduler;
    }
}
