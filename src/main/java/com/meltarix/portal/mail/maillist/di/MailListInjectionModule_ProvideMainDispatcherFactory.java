package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MailListInjectionModule_ProvideMainDispatcherFactory implements Factory {
    @Override
    public final Object get() {
        // On Android, Dispatchers.Main is a HandlerDispatcher on the main looper; the check below
        // rejects null.
        MainCoroutineDispatcher handlerDispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(handlerDispatcher);
        return handlerDispatcher;
    }
}
