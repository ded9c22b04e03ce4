package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Same body as the background dispatcher factory; both hand out Dispatchers.IO, so
 * keep the two in step.
 */
public final class MailListInjectionModule_ProvideCoroutineDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(defaultIoScheduler);
        return defaultIoScheduler;
    }
}
