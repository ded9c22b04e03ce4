/*
 * Creates an AppLanguageProvider from a Context supplied by Dagger. The context is requested from
 * its provider on every get call, so each call constructs a separate instance.
 */
package com.meltarix.portal.android.mail.commons.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory creating new instances of {@link AppLanguageProvider}
 */
public final class AppLanguageProvider_Factory implements Factory {

    public final Provider<Context> contextProvider;

    public AppLanguageProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new AppLanguageProvider(contextProvider.get());
    }
}
