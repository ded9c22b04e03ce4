/*
 * Creates an OperationGraph around a GraphDependencyHandler taken from its provider, producing a
 * new graph on every get call. The graph is one of the inputs OperationQueue_Factory requests.
 */
package com.meltarix.portal.android.mail.operationqueue.graph;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OperationGraph_Factory implements Factory<OperationGraph>
{
  public final Provider<GraphDependencyHandler> dependencyHandlerProvider;

  public OperationGraph_Factory(
      Provider<GraphDependencyHandler> dependencyHandlerProvider) {
    this.dependencyHandlerProvider = dependencyHandlerProvider;
  }

  @Override
  public OperationGraph get() {
    return new OperationGraph(dependencyHandlerProvider.get());
  }

  public static OperationGraph_Factory create(Provider<GraphDependencyHandler> dependencyHandlerProvider) {
    // Only stores the provider; the handler is requested when get runs.
    return new OperationGraph_Factory(dependencyHandlerProvider);
  }
}
