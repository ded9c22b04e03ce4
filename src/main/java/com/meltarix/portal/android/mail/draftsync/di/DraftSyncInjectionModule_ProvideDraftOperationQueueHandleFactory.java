/*
 * Builds the operation queue for draft sync. It collects five collaborators: the context, the
 * operation factory, the dependency handler, the retry scheduler and the queue module adapter. It
 * passes them to OperationQueueModule.createInstance along with a new configuration naming the
 * store draft_operation_store. Each get call resolves each provider once and creates a fresh
 * configuration object, so repeated calls build separate queue handles from the module.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;

import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueConfiguration;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueModule;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<DraftOperationFactory> draftOperationFactoryProvider;

  public final Provider<DraftOperationQueueDependencyHandler> dependencyHandlerProvider;

  public final Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider;

  public final Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider;

  public DraftSyncInjectionModule_ProvideDraftOperationQueueHandleFactory(
      DraftSyncInjectionModule module, Provider<Context> contextProvider,
      Provider<DraftOperationFactory> draftOperationFactoryProvider,
      Provider<DraftOperationQueueDependencyHandler> dependencyHandlerProvider,
      Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider,
      Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.draftOperationFactoryProvider = draftOperationFactoryProvider;
    this.dependencyHandlerProvider = dependencyHandlerProvider;
    this.retryCommandsSchedulerProvider = retryCommandsSchedulerProvider;
    this.draftOperationQueueModuleAdapterProvider = draftOperationQueueModuleAdapterProvider;
  }

  @Override
  public final Object get() {
    // The providers are resolved into locals first, in field order, so each is fetched exactly
    // once per get call before any of them is passed on.
    Context context = contextProvider.get();
    DraftOperationFactory factory = draftOperationFactoryProvider.get();
    DraftOperationQueueDependencyHandler handler = dependencyHandlerProvider.get();
    RetryCommandsScheduler scheduler = retryCommandsSchedulerProvider.get();
    DraftOperationQueueModuleAdapter adapter = draftOperationQueueModuleAdapterProvider.get();
    // The call takes the adapter second and the factory third, which is not the order in which
    // they were fetched, so keep it matched to createInstance's parameter list. The store name
    // identifies this queue's store, so editing the string makes the queue use a differently named
    // store.
    return OperationQueueModule.createInstance(context, adapter, factory, handler, scheduler, new OperationQueueConfiguration("draft_operation_store"));
  }
}
