/*
 * Creates a MailErrorsNotificationHelper from a Context and the module adapter, pulling each from
 * its provider at the moment get() is called.
 */
package com.meltarix.portal.android.mail.outboxsync.notification;

import android.content.Context;

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailErrorsNotificationHelper_Factory implements Factory<MailErrorsNotificationHelper> {
    public final Provider<Context> contextProvider;

    public final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

    public MailErrorsNotificationHelper_Factory(
            Provider<Context> contextProvider,
            Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
        this.contextProvider = contextProvider;
        this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
    }

    @Override
    public MailErrorsNotificationHelper get() {
        // Each call builds a new helper; the providers' scoping decides whether the Context and
        // adapter it receives are shared with other objects.
        return new MailErrorsNotificationHelper(contextProvider.get(), outboxSyncModuleAdapterProvider.get());
    }
}
