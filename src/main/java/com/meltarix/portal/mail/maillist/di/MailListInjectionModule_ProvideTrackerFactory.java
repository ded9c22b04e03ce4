/*
 * Supplies a tracker, typed only as Object, by asking the module's mail list adapter for it on
 * every call.
 */
package com.meltarix.portal.mail.maillist.di;

import dagger.internal.Factory;

public final class MailListInjectionModule_ProvideTrackerFactory implements Factory<Object> {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideTrackerFactory(MailListInjectionModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.mailListModuleAdapter.provideTracker();
    }
}
