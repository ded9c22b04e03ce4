/*
 * Supplies a new MailProviderClient on every get() call, built from whatever Context the context
 * provider returns at that moment. The module passed to the constructor is not kept.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideMailProviderClientFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ApplicationModule_ProvideMailProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new MailProviderClient(context);
    }
}
