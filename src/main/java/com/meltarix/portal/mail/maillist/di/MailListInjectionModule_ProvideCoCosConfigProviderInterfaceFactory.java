/*
 * Returns the CoCosConfigModuleAdapter stored on MailListInjectionModule, reading the field on
 * each get() rather than keeping its own copy.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        CoCosConfigModuleAdapter coCosConfigModuleAdapter = this.module.coCosConfigModuleAdapter;
        // Fails with a NullPointerException when the module holds no adapter, instead of injecting
        // null.
        Preconditions.checkNotNullFromProvides(coCosConfigModuleAdapter);
        return coCosConfigModuleAdapter;
    }
}
