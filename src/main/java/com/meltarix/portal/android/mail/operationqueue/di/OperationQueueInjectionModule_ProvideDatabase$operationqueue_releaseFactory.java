/*
 * Supplies the OperationStoreDatabase binding by passing a Context from its provider to the
 * module's provideDatabase$operationqueue_release method. get resolves the context and calls the
 * module again on every call, so keeping a single database is left to the provider that wraps this
 * factory. A null result throws NullPointerException.
 */
package com.meltarix.portal.android.mail.operationqueue.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation records OperationQueueScope for this binding; the factory itself does no
 * caching.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory implements Factory<OperationStoreDatabase> {
  private final OperationQueueInjectionModule module;

  private final Provider<Context> contextProvider;

  public OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory(
      OperationQueueInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OperationStoreDatabase get() {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase$operationqueue_release(contextProvider.get()));
  }

  public static OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory create(
      OperationQueueInjectionModule module, Provider<Context> contextProvider) {
    return new OperationQueueInjectionModule_ProvideDatabase$operationqueue_releaseFactory(module, contextProvider);
  }

  // Static path for callers that already hold a module and a Context. It applies the same null
  // check but creates no factory.
  public static OperationStoreDatabase provideDatabase$operationqueue_release(
      OperationQueueInjectionModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase$operationqueue_release(context));
  }
}
