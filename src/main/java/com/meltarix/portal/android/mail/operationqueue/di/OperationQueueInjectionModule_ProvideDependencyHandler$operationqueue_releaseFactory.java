/*
 * Supplies the GraphDependencyHandler binding straight from the module, with no other inputs. get
 * calls the module method each time and throws NullPointerException if it returns null. The
 * component wraps this factory in DoubleCheck, which gives OperationGraph a single handler.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.graph.GraphDependencyHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory implements Factory<GraphDependencyHandler> {
  private final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public GraphDependencyHandler get() {
    return Preconditions.checkNotNullFromProvides(module.provideDependencyHandler$operationqueue_release());
  }

  // create only wraps the module; nothing is provided until get is called.
  public static OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory create(
      OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideDependencyHandler$operationqueue_releaseFactory(module);
  }

  // Static variant that takes the module explicitly, for callers that need the value without
  // building a factory.
  public static GraphDependencyHandler provideDependencyHandler$operationqueue_release(
      OperationQueueInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDependencyHandler$operationqueue_release());
  }
}
