/*
 * Supplies the draft OperationQueue by passing an OperationQueueHandle and a
 * ConnectivityManagerWrapper to the module's provideDraftOperationQueue. get resolves both
 * providers and builds a new queue on every call; the DraftSyncScope recorded in ScopeMetadata is
 * enforced only by the caller's wrapper, such as the DoubleCheck the component applies. create and
 * the constructor are interchangeable, and the static helper lets callers that already hold both
 * dependencies skip the providers.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope")
@QualifierMetadata
@DaggerGenerated
public final class DraftSyncInjectionModule_ProvideDraftOperationQueueFactory implements Factory<OperationQueue> {
  private final DraftSyncInjectionModule module;

  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public DraftSyncInjectionModule_ProvideDraftOperationQueueFactory(DraftSyncInjectionModule module,
      Provider<OperationQueueHandle> operationQueueHandleProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public OperationQueue get() {
    // Java evaluates the arguments left to right, so the handle, and whatever it pulls in, is
    // resolved first; if it throws, the connectivity wrapper is never requested.
    return provideDraftOperationQueue(module, operationQueueHandleProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftOperationQueueFactory create(
      DraftSyncInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new DraftSyncInjectionModule_ProvideDraftOperationQueueFactory(module, operationQueueHandleProvider, connectivityManagerWrapperProvider);
  }

  public static OperationQueue provideDraftOperationQueue(DraftSyncInjectionModule instance,
      OperationQueueHandle operationQueueHandle,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    // Throws NullPointerException when the module returns null, so consumers of this factory can
    // assume a non-null queue.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftOperationQueue(operationQueueHandle, connectivityManagerWrapper));
  }
}
