/*
 * Builds an OperationQueue for Dagger by taking one instance from each of six providers and
 * passing them to the constructor in a fixed order: graph, store, scheduler, dispatcher, retry
 * callback, adapter. The factory holds the providers rather than their values, so each get call
 * asks every provider again. Whether the parts are fresh or shared depends on how each provider is
 * bound. Nothing is cached here, so each get returns a new OperationQueue.
 */
package com.meltarix.portal.android.mail.operationqueue;

import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OperationQueue_Factory implements Factory<OperationQueue>
{
  public final Provider<OperationGraph> operationGraphProvider;

  public final Provider<OperationStore> operationStoreProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider;

  public final Provider<OperationQueueModuleAdapter> adapterProvider;

  public OperationQueue_Factory(Provider<OperationGraph> operationGraphProvider, Provider<OperationStore> operationStoreProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider, Provider<OperationQueueModuleAdapter> adapterProvider) {
    this.operationGraphProvider = operationGraphProvider;
    this.operationStoreProvider = operationStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.retryCommandsSchedulerProvider = retryCommandsSchedulerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public OperationQueue get() {
    // The argument order must match the OperationQueue constructor's parameter order, since the Rx
    // scheduler and the coroutine dispatcher sit side by side in the third and fourth places.
    return new OperationQueue(operationGraphProvider.get(), operationStoreProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), retryCommandsSchedulerProvider.get(), adapterProvider.get());
  }

  /**
   * Only wraps the providers; none of them is queried until get runs.
   */
  public static OperationQueue_Factory create(Provider<OperationGraph> operationGraphProvider, Provider<OperationStore> operationStoreProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider, Provider<OperationQueueModuleAdapter> adapterProvider) {
    return new OperationQueue_Factory(operationGraphProvider, operationStoreProvider, schedulerProvider, dispatcherProvider, retryCommandsSchedulerProvider, adapterProvider);
  }
}
