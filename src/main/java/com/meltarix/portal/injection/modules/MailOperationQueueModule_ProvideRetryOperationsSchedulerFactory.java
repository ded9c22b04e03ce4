/*
 * Builds a RetryOperationsScheduler from a worker enqueuer and a time source. Both providers are
 * read on every get call, so each call produces a new scheduler with whatever instances those
 * providers return.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import com.meltarix.portal.worker.RetryOperationsWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailOperationQueueModule_ProvideRetryOperationsSchedulerFactory implements Factory {
    public final Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider;
    public final Provider<TimeRetriever> timeRetrieverProvider;

    public MailOperationQueueModule_ProvideRetryOperationsSchedulerFactory(MailOperationQueueModule module, Provider<RetryOperationsWorker.Enqueuer> retryOperationsWorkerEnqueuerProvider, Provider<TimeRetriever> timeRetrieverProvider) {
        this.retryOperationsWorkerEnqueuerProvider = retryOperationsWorkerEnqueuerProvider;
        this.timeRetrieverProvider = timeRetrieverProvider;
    }

    @Override
    public final Object get() {
        RetryOperationsWorker.Enqueuer retryOperationsWorkerEnqueuer = this.retryOperationsWorkerEnqueuerProvider.get();
        TimeRetriever timeRetriever = this.timeRetrieverProvider.get();
        // The enqueuer goes first and the TimeRetriever second, matching the order in which they
        // were fetched.
        return new RetryOperationsScheduler(retryOperationsWorkerEnqueuer, timeRetriever);
    }
}
