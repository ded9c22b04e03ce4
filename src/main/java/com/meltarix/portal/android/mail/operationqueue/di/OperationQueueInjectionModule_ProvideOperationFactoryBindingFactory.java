/*
 * Supplies the module's operationFactory field as the OperationFactory binding. The field is read
 * afresh on every get call, and this factory adds no null check or wrapping of its own.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;

import dagger.internal.Factory;

public final class OperationQueueInjectionModule_ProvideOperationFactoryBindingFactory implements Factory<OperationFactory>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideOperationFactoryBindingFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public OperationFactory get() {
    return module.operationFactory;
  }
}
