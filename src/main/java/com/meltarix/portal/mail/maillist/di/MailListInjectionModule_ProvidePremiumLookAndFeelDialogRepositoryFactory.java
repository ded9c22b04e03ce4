/*
 * Builds a new premium look-and-feel dialog repository on each request, bound to the application
 * context kept by the injection module.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.repository.PremiumLookAndFeelDialogRepository;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvidePremiumLookAndFeelDialogRepositoryFactory implements Factory<PremiumLookAndFeelDialogRepository> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvidePremiumLookAndFeelDialogRepositoryFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public PremiumLookAndFeelDialogRepository get() {
        // Nothing is cached here: two get() calls yield two separate repositories.
        return new PremiumLookAndFeelDialogRepository(module.appContext);
    }

}
