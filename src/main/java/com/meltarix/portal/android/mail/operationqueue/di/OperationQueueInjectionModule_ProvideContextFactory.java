/*
 * Exposes the Context held by an OperationQueueInjectionModule as a Dagger binding. It reads the
 * module's context field on each get call instead of copying it when the factory is built.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import dagger.internal.Factory;

public final class OperationQueueInjectionModule_ProvideContextFactory implements Factory<Context>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideContextFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return module.context;
  }

  public static OperationQueueInjectionModule_ProvideContextFactory create(OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideContextFactory(module);
  }
}
