/*
 * Turns the module's executor into the Kotlin CoroutineDispatcher that OperationQueue_Factory
 * passes to the queue.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class OperationQueueInjectionModule_ProvideOperationQueueDispatcherAppCoreOperationQueueFactory implements Factory<CoroutineDispatcher>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideOperationQueueDispatcherAppCoreOperationQueueFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    ExecutorService executor = module.executor;
    // ExecutorsKt.from wraps the ExecutorService so that coroutines dispatched here run on its
    // threads. Each get builds a new wrapper around the same executor, and the Rx scheduler
    // binding reads the same field, so coroutine and Rx work for the queue share one pool.
    return ExecutorsKt.from(executor);
  }

  public static OperationQueueInjectionModule_ProvideOperationQueueDispatcherAppCoreOperationQueueFactory create(OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideOperationQueueDispatcherAppCoreOperationQueueFactory(module);
  }
}
