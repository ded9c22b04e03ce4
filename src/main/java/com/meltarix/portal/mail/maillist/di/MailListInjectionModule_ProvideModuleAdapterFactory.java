/*
 * Hands out the mail list module adapter that the injection module already holds, so every request
 * gets that one stored object.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideModuleAdapterFactory implements Factory<MailListModuleAdapter> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideModuleAdapterFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public MailListModuleAdapter get() {
        // Throws NullPointerException if the field is still null.
        return Preconditions.checkNotNullFromProvides(module.mailListModuleAdapter);
    }

}
