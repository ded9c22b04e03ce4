/*
 * Supplies the OperationQueue.RetryOperationsCallback that the component passes to OperationQueue,
 * taking it from the module with no other inputs. get calls the module on each invocation and
 * throws NullPointerException if the result is null. The single shared callback per component
 * comes from the DoubleCheck wrapper around this factory.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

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
public final class OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory implements Factory<OperationQueue.RetryOperationsCallback> {
  private final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public OperationQueue.RetryOperationsCallback get() {
    return Preconditions.checkNotNullFromProvides(module.provideRetryOperationsCallback$operationqueue_release());
  }

  // Only stores the module; the callback is not requested until get is called.
  public static OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory create(
      OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideRetryOperationsCallback$operationqueue_releaseFactory(module);
  }

  // Static form for a caller that holds the module; it skips the factory object but keeps the null
  // check.
  public static OperationQueue.RetryOperationsCallback provideRetryOperationsCallback$operationqueue_release(
      OperationQueueInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryOperationsCallback$operationqueue_release());
  }
}
