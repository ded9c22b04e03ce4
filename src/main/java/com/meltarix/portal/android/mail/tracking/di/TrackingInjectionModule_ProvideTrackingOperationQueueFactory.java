/*
 * Supplies the tracking OperationQueue by resolving an OperationQueueHandle and passing it to the
 * module's provideTrackingOperationQueue method. A queue can therefore only be built once a handle
 * can be produced, and a failure in the handle's provider propagates out of get unchanged.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackingInjectionModule_ProvideTrackingOperationQueueFactory implements Factory<OperationQueue> {
  private final TrackingInjectionModule module;

  /**
   * Resolved afresh on every get; the factory holds the provider, not a handle.
   */
  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  public TrackingInjectionModule_ProvideTrackingOperationQueueFactory(TrackingInjectionModule module,
      Provider<OperationQueueHandle> operationQueueHandleProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
  }

  @Override
  public OperationQueue get() {
    return provideTrackingOperationQueue(module, operationQueueHandleProvider.get());
  }

  public static TrackingInjectionModule_ProvideTrackingOperationQueueFactory create(
      TrackingInjectionModule module,
      Provider<OperationQueueHandle> operationQueueHandleProvider) {
    return new TrackingInjectionModule_ProvideTrackingOperationQueueFactory(module, operationQueueHandleProvider);
  }

  public static OperationQueue provideTrackingOperationQueue(TrackingInjectionModule instance,
      OperationQueueHandle operationQueueHandle) {
    // A null queue from the module causes a NullPointerException here, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingOperationQueue(operationQueueHandle));
  }
}
