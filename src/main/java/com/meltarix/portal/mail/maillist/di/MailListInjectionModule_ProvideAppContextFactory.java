/*
 * Returns the application Context held in the module's appContext field, with a null check so an
 * unset field fails at injection time.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideAppContextFactory implements Factory {
    public final MailListInjectionModule module;

    public MailListInjectionModule_ProvideAppContextFactory(MailListInjectionModule mailListInjectionModule) {
        this.module = mailListInjectionModule;
    }

    @Override
    public final Object get() {
        Context context = this.module.appContext;
        // Throws a NullPointerException here rather than letting a null Context reach a dependent.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
