/*
 * Adapts the component's IO dispatcher provider to a Dagger factory, so each get() returns
 * whatever CoroutineDispatcher that provider supplies.
 */
package com.meltarix.portal.mailview.di;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailViewInjectionModule_BackgroundDispatcherFactory implements Factory {
    public final DaggerMailViewInjectionComponent.MailViewInjectionComponentImpl.IoDispatcherProvider dispatcherProvider;

    public MailViewInjectionModule_BackgroundDispatcherFactory(
            DaggerMailViewInjectionComponent.MailViewInjectionComponentImpl.IoDispatcherProvider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        // The cast only narrows the type, and the result is returned as a plain Object to satisfy
        // the raw Factory interface.
        return (CoroutineDispatcher) this.dispatcherProvider.get();
    }
}
