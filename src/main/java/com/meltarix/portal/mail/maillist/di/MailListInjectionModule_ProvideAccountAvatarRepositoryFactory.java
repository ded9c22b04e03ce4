/*
 * Hands out the AccountAvatarRepository already held in a field of MailListInjectionModule, and
 * fails with a NullPointerException instead of returning null if that field was never set.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideAccountAvatarRepositoryFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideAccountAvatarRepositoryFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        AccountAvatarRepository accountAvatarRepository = this.module.accountAvatarRepository;
        // Throws when the module field is null, so a consumer never receives a null repository.
        Preconditions.checkNotNullFromProvides(accountAvatarRepository);
        return accountAvatarRepository;
    }
}
