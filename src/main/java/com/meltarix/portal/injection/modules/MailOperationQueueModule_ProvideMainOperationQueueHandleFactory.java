/*
 * Creates the OperationQueueHandle for mail by collecting five dependencies and passing them to
 * OperationQueueModule.createInstance. Each get call reads every provider once, in a fixed order,
 * then builds the handle with a configuration named for its operation store. The handle produced
 * here is what the main queue factory reads its OperationQueue from.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.worker.RetryOperationsScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailOperationQueueModule_ProvideMainOperationQueueHandleFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider;
    public final Provider<MailOperationFactory> mailOperationFactoryProvider;
    public final Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;
    public final Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

    /**
     * The parameters come as context, operation factory, dependency handler, retry scheduler and
     * module adapter, which is not the order of the field declarations; callers must keep this
     * parameter order.
     */
    public MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(MailOperationQueueModule module, Provider<Context> contextProvider, Provider<MailOperationFactory> mailOperationFactoryProvider, Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider, Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider, Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider) {
        this.contextProvider = contextProvider;
        this.mailOperationFactoryProvider = mailOperationFactoryProvider;
        this.dependencyHandlerProvider = dependencyHandlerProvider;
        this.retryOperationsSchedulerProvider = retryOperationsSchedulerProvider;
        this.mailOperationQueueModuleAdapterProvider = mailOperationQueueModuleAdapterProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        MailOperationFactory mailOperationFactory = this.mailOperationFactoryProvider.get();
        MailOperationQueueDependencyHandler dependencyHandler = this.dependencyHandlerProvider.get();
        RetryOperationsScheduler retryOperationsScheduler = this.retryOperationsSchedulerProvider.get();
        MailOperationQueueModuleAdapter mailOperationQueueModuleAdapter = this.mailOperationQueueModuleAdapterProvider.get();
        // The adapter is passed second here although it was fetched last. The configuration string
        // is the store name, so two handles built with the same name would refer to the same
        // operation store.
        return OperationQueueModule.createInstance(context, mailOperationQueueModuleAdapter, mailOperationFactory, dependencyHandler, retryOperationsScheduler, new OperationQueueConfiguration("operation_store"));
    }
}
