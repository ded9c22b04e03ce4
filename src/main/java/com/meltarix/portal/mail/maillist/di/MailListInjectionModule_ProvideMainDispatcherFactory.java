package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class MailListInjectionModule_ProvideMainDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        // This is `Dispatchers.Main`
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        // MainDispatcherLoader.dispatcher is the dispatcher behind Dispatchers.Main; on Android it
        // is a HandlerDispatcher on the main looper, and the check below rejects null.
        HandlerDispatcher handlerDispatcher = MainDispatcherLoader.dispatcher;
        Preconditions.checkNotNullFromProvides(handlerDispatcher);
        return handlerDispatcher;
    }
}
