/*
 * Produces the MailDrop data store by passing the provided Context to
 * MailDrop.Module.provideDataStore, delegating on every get call without caching.
 */
package com.meltarix.portal.android.mail.maildrop.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailDrop_Module_ProvideDataStoreFactory implements Factory {
    public final Provider<Context> contextProvider;

    public MailDrop_Module_ProvideDataStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Throws NullPointerException for a null Context before it reaches the module.
        context.getClass();
        return MailDrop.Module.provideDataStore(context);
    }
}
