package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.domain.PersonalizedAdsBundleProvider;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory implements Factory<PersonalizedAdsBundleProvider> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public PersonalizedAdsBundleProvider get() {
        // Each get() builds a new adapter that reads the bundle from the module's ad provider.
        return new PersonalizedAdsBundleAdapter(module);
    }

}
