/*
 * Builds a new LoadedPibaProvider on each get() around a TimeRetriever taken from its provider, so
 * the time source is fixed when the LoadedPibaProvider is created.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailListInjectionModule_ProvideLoadedPibaProviderFactory implements Factory {
    public final Provider<TimeRetriever> timeRetrieverProvider;

    public MailListInjectionModule_ProvideLoadedPibaProviderFactory(MailListInjectionModule mailListInjectionModule, Provider<TimeRetriever> provider) {
        this.timeRetrieverProvider = provider;
    }

    @Override
    public final Object get() {
        TimeRetriever timeRetriever = this.timeRetrieverProvider.get();
        // getClass() throws a NullPointerException on a null TimeRetriever before it is passed to
        // the constructor.
        timeRetriever.getClass();
        return new LoadedPibaProvider(timeRetriever);
    }
}
