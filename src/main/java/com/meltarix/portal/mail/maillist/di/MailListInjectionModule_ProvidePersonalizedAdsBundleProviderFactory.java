package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory implements Factory<Object> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Typed as Object and not null-checked, so whatever the module returns, null included,
        // passes straight through.
        return module.providePersonalizedAdsBundleProvider();
    }

}
