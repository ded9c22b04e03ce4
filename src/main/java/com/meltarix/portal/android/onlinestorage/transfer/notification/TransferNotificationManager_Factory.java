/*
 * Dagger factory that builds a TransferNotificationManager from a context provider, a queue helper
 * provider and the builder factory. get() creates a new manager on every call, each with its own
 * snapshot map and processors.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferNotificationManager_Factory implements Factory<TransferNotificationManager> {

    public final Provider<Context> contextProvider;
    public final Provider<TransferQueueHelper> transferQueueHelperProvider;
    public final TransferNotificationBuilder_Factory transferNotificationBuilderProvider;

    public TransferNotificationManager_Factory(Provider<Context> contextProvider,
            Provider<TransferQueueHelper> transferQueueHelperProvider,
            TransferNotificationBuilder_Factory transferNotificationBuilderProvider) {
        this.contextProvider = contextProvider;
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.transferNotificationBuilderProvider = transferNotificationBuilderProvider;
    }

    @Override
    public TransferNotificationManager get() {
        // The providers are read again on each call, so the manager receives whatever instances
        // they supply at that moment.
        return new TransferNotificationManager(contextProvider.get(), transferQueueHelperProvider.get(),
                (TransferNotificationBuilder) transferNotificationBuilderProvider.get());
    }
}
