/*
 * Provides the module's moduleAdapter field as the OperationQueueModuleAdapter binding, which is
 * the type OperationQueue_Factory passes as its last constructor argument.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueModuleAdapter;

import dagger.internal.Factory;

public final class OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory implements Factory<OperationQueueModuleAdapter>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public OperationQueueModuleAdapter get() {
    return module.moduleAdapter;
  }

  /**
   * Only stores the module; the adapter field is read later, when get runs.
   */
  public static OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory create(OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideOperationQueueModulesAdapterFactory(module);
  }
}
