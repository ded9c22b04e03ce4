/*
 * Returns the FeatureManagerModuleAdapter stored on MailListInjectionModule, reading the field
 * anew on each get() instead of caching it.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideFeatureManagerProviderFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideFeatureManagerProviderFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        FeatureManagerModuleAdapter featureManagerModuleAdapter = this.module.featureManagerModuleAdapter;
        // Rejects a null adapter with a NullPointerException rather than injecting null.
        Preconditions.checkNotNullFromProvides(featureManagerModuleAdapter);
        return featureManagerModuleAdapter;
    }
}
