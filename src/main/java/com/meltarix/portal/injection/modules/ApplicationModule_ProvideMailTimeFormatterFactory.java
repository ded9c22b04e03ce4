/*
 * Supplies a new MailTimeFormatter on every get() call, built from the Context the provider
 * returns at that moment. The module passed to the constructor is not stored.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMailTimeFormatterFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ApplicationModule_ProvideMailTimeFormatterFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new MailTimeFormatter(context);
    }
}
