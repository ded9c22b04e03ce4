/*
 * Assembles an OutboxSyncOperation from the two outbox DAOs, a network executor, the module
 * adapter, the error notification helper, the sending event dispatcher and a time source. Nothing
 * is resolved when the factory is built; each get() call asks every provider for its value at that
 * moment. The values are passed positionally, so the argument order in get() must follow the order
 * of OutboxSyncOperation's constructor parameters.
 */
package com.meltarix.portal.android.mail.outboxsync.operation;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.event.MailSendingEventDispatcher;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxSyncOperation_Factory implements Factory<OutboxSyncOperation> {

    public final Provider<OutboxDao> outboxDaoProvider;

    public final Provider<OutboxAttachmentDao> attachmentDaoProvider;

    /**
     * Typed as the concrete executor factory rather than a Provider, so each get() builds a fresh
     * OutboxNetworkExecutor with its own address parser and quoter.
     */
    public final OutboxNetworkExecutor_Factory networkExecutorProvider;

    public final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

    public final Provider<MailErrorsNotificationHelper> errorsNotificationHelperProvider;

    public final Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider;

    /**
     * Supplies the TimeRetriever passed as the operation's last constructor argument.
     */
    public final Provider<TimeRetriever> timeRetrieverProvider;

    public OutboxSyncOperation_Factory(
            Provider<OutboxDao> outboxDaoProvider,
            Provider<OutboxAttachmentDao> attachmentDaoProvider,
            OutboxNetworkExecutor_Factory networkExecutorProvider,
            Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider,
            Provider<MailErrorsNotificationHelper> errorsNotificationHelperProvider,
            Provider<MailSendingEventDispatcher> mailSendingEventDispatcherProvider,
            Provider<TimeRetriever> timeRetrieverProvider) {
        // Stores the providers only; none of them is called until get() runs.
        this.outboxDaoProvider = outboxDaoProvider;
        this.attachmentDaoProvider = attachmentDaoProvider;
        this.networkExecutorProvider = networkExecutorProvider;
        this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
        this.errorsNotificationHelperProvider = errorsNotificationHelperProvider;
        this.mailSendingEventDispatcherProvider = mailSendingEventDispatcherProvider;
        this.timeRetrieverProvider = timeRetrieverProvider;
    }

    @Override
    public OutboxSyncOperation get() {
        // Each call yields a new operation with its own RepresentationConverter, which is
        // constructed directly rather than obtained from a provider.
        return new OutboxSyncOperation(
                outboxDaoProvider.get(),
                attachmentDaoProvider.get(),
                networkExecutorProvider.get(),
                outboxSyncModuleAdapterProvider.get(),
                new RepresentationConverter(),
                errorsNotificationHelperProvider.get(),
                mailSendingEventDispatcherProvider.get(),
                timeRetrieverProvider.get());
    }
}
