package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory implements Factory<Object> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Each get() builds a new adapter that reads the bundle from the module's ad provider.
        return new PersonalizedAdsBundleAdapter(module);
    }

}
