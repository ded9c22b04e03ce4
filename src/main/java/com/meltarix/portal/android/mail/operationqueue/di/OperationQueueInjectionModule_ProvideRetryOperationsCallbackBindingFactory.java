/*
 * Returns the module's retryOperationsCallback field as the OperationQueue.RetryOperationsCallback
 * binding, the type OperationQueue_Factory passes as its fifth constructor argument; the field is
 * read on every get.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.internal.Factory;

public final class OperationQueueInjectionModule_ProvideRetryOperationsCallbackBindingFactory implements Factory<OperationQueue.RetryOperationsCallback>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideRetryOperationsCallbackBindingFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public OperationQueue.RetryOperationsCallback get() {
    return module.retryOperationsCallback;
  }
}
