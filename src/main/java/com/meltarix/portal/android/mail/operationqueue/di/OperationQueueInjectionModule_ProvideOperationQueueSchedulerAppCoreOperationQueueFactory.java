/*
 * Wraps the module's executor as an RxJava Scheduler, so Rx work for the queue runs on the same
 * ExecutorService that the coroutine dispatcher binding wraps.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

public final class OperationQueueInjectionModule_ProvideOperationQueueSchedulerAppCoreOperationQueueFactory implements Factory<Scheduler>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideOperationQueueSchedulerAppCoreOperationQueueFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    ExecutorService executor = module.executor;
    // Schedulers.from builds a new Scheduler object on each call, each over the same executor.
    return Schedulers.from(executor);
  }
}
