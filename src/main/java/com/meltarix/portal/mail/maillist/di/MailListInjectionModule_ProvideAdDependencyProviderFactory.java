/*
 * Exposes the AdDependencyProvider stored on MailListInjectionModule in two ways: through get() on
 * a factory bound to one module, and through a static method that takes any module instance. Both
 * read the same field and reject null the same way.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideAdDependencyProviderFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideAdDependencyProviderFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    /**
     * Lets callers get the value without building a factory; it throws a NullPointerException when
     * instance.adDependencyProvider is null.
     */
    public static AdDependencyProvider provideAdDependencyProvider(MailListInjectionModule instance) {
        AdDependencyProvider adDependencyProvider = instance.adDependencyProvider;
        Preconditions.checkNotNullFromProvides(adDependencyProvider);
        return adDependencyProvider;
    }

    @Override
    public final Object get() {
        // Reads the same field as the static method but repeats its body instead of calling it, so
        // keep the two bodies matching.
        AdDependencyProvider adDependencyProvider = this.module.adDependencyProvider;
        Preconditions.checkNotNullFromProvides(adDependencyProvider);
        return adDependencyProvider;
    }
}
