/*
 * Hands out the search module adapter stored on the injection module, returning the same object
 * each time get() is called.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.SearchModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideSearchModuleAdapterFactory implements Factory<SearchModuleAdapter> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideSearchModuleAdapterFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public SearchModuleAdapter get() {
        // Throws NullPointerException rather than returning null if the adapter was never set.
        return Preconditions.checkNotNullFromProvides(module.searchModuleAdapter);
    }

}
