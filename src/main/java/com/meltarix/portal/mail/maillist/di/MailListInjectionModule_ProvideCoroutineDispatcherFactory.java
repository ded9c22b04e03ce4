package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Same body as the background dispatcher factory; both hand out DefaultIoScheduler.INSTANCE, so
 * keep the two in step.
 */
public final class MailListInjectionModule_ProvideCoroutineDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        // This is `Dispatchers.IO`
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
        Preconditions.checkNotNullFromProvides(defaultIoScheduler);
        return defaultIoScheduler;
    }
}
