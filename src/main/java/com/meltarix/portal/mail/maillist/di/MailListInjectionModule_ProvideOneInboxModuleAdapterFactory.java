/*
 * Hands out the one-inbox module adapter already stored on the injection module; each get()
 * returns that same object rather than a new one.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideOneInboxModuleAdapterFactory implements Factory<OneInboxModuleAdapter> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideOneInboxModuleAdapterFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public OneInboxModuleAdapter get() {
        // A null field makes this throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.oneInboxModuleAdapter);
    }

}
