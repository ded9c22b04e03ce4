/*
 * Hands the module's dependencyHandler field to Dagger as the GraphDependencyHandler binding. The
 * field is read on each get, so the factory returns whatever the module holds at that moment.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler;

import dagger.internal.Factory;

public final class OperationQueueInjectionModule_ProvideGraphDependencyHandlerBindingFactory implements Factory<GraphDependencyHandler>
{
  public final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideGraphDependencyHandlerBindingFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public GraphDependencyHandler get() {
    return module.dependencyHandler;
  }
}
