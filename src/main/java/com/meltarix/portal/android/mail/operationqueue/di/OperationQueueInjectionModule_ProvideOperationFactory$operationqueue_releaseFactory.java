/*
 * Supplies the OperationFactory that OperationStore is built with, by calling the module's
 * provideOperationFactory$operationqueue_release method. It adds a null check that throws
 * NullPointerException and does no caching of its own, so every get returns whatever the module
 * produces at that moment.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import com.meltarix.portal.android.mail.operationqueue.OperationFactory;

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
public final class OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory implements Factory<OperationFactory> {
  // The only input, fixed at construction; the component passes this same module to its other
  // factories.
  private final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public OperationFactory get() {
    return Preconditions.checkNotNullFromProvides(module.provideOperationFactory$operationqueue_release());
  }

  public static OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory create(
      OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideOperationFactory$operationqueue_releaseFactory(module);
  }

  // Same call and null check as get, but takes the module as an argument instead of a field.
  public static OperationFactory provideOperationFactory$operationqueue_release(
      OperationQueueInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationFactory$operationqueue_release());
  }
}
