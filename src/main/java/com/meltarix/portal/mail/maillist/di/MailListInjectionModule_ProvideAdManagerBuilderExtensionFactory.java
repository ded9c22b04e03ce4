/*
 * Gets the ad manager builder extension from the module's mailListModuleAdapter, whose
 * provideAdManagerBuilderExtension() returns a provider that is asked on every get(), and returns
 * the result as an AdManagerBuilderExtensionInterface.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        Object adManagerBuilderExtension = this.module.mailListModuleAdapter.provideAdManagerBuilderExtension().get();
        // getClass() throws a NullPointerException on a null result, so it acts as a null check
        // before the cast.
        adManagerBuilderExtension.getClass();
        // The cast throws a ClassCastException if the adapter's provider returns some other type.
        return (AdManagerBuilderExtensionInterface) adManagerBuilderExtension;
    }
}
