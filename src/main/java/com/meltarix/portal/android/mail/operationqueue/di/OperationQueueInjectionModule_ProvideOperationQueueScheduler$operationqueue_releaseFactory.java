/*
 * Supplies the RxJava Scheduler for the operation queue from the module and throws
 * NullPointerException if the module returns null. The qualifier annotation marks the binding as
 * @Named, so only injection points carrying the same name match it. get calls the module each
 * time; caching comes from the component's DoubleCheck wrapper.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata("com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory implements Factory<Scheduler> {
  private final OperationQueueInjectionModule module;

  public OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory(
      OperationQueueInjectionModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNullFromProvides(module.provideOperationQueueScheduler$operationqueue_release());
  }

  public static OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory create(
      OperationQueueInjectionModule module) {
    return new OperationQueueInjectionModule_ProvideOperationQueueScheduler$operationqueue_releaseFactory(module);
  }

  // Static form with the same null check, for callers that supply the module directly.
  public static Scheduler provideOperationQueueScheduler$operationqueue_release(
      OperationQueueInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOperationQueueScheduler$operationqueue_release());
  }
}
