/*
 * Fills a StorageQuotaLocalPclWorker's StorageQuotaLocalPclScheduler and CoroutineDispatcher
 * fields from two Dagger Providers. injectMembers gets the scheduler first, then the dispatcher,
 * and a static setter writes each value into the worker. The same setters let a caller put in
 * values directly without Providers, for example a different CoroutineDispatcher.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StorageQuotaLocalPclWorker_MembersInjector implements MembersInjector<StorageQuotaLocalPclWorker> {
  private final Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider;

  // Supplies the value stored in the worker's ioDispatcher field. Which dispatcher that is gets
  // decided by the binding behind this Provider, not by this class.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StorageQuotaLocalPclWorker_MembersInjector(
      Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storageQuotaLocalPclSchedulerProvider = storageQuotaLocalPclSchedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<StorageQuotaLocalPclWorker> create(
      Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StorageQuotaLocalPclWorker_MembersInjector(storageQuotaLocalPclSchedulerProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(StorageQuotaLocalPclWorker instance) {
    // The scheduler comes before the dispatcher, so a throw from the scheduler Provider leaves
    // ioDispatcher unset.
    injectStorageQuotaLocalPclScheduler(instance, storageQuotaLocalPclSchedulerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.StorageQuotaLocalPclWorker.storageQuotaLocalPclScheduler")
  public static void injectStorageQuotaLocalPclScheduler(StorageQuotaLocalPclWorker instance,
      StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler) {
    instance.storageQuotaLocalPclScheduler = storageQuotaLocalPclScheduler;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.StorageQuotaLocalPclWorker.ioDispatcher")
  public static void injectIoDispatcher(StorageQuotaLocalPclWorker instance,
      CoroutineDispatcher ioDispatcher) {
    // Stores whatever dispatcher is passed, null included. The field must stay non-private and
    // keep the name in the signature string.
    instance.ioDispatcher = ioDispatcher;
  }
}
