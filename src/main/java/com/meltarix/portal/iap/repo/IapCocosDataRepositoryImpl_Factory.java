/*
 * Builds IapCocosDataRepositoryImpl from a configuration downloader, a crash manager and an I/O
 * coroutine context, resolved when get() runs. The downloader comes from an InstanceFactory, which
 * returns the same object it was built with, so repositories made by repeated get() calls share
 * one downloader; the other two come from nested provider classes of
 * DaggerIapAvailabilityComponent$IapAvailabilityComponentImpl.
 */
package com.meltarix.portal.iap.repo;

import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.iap.di.DaggerIapAvailabilityComponent$IapAvailabilityComponentImpl;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import kotlin.coroutines.CoroutineContext;

public final class IapCocosDataRepositoryImpl_Factory implements Factory<IapCocosDataRepositoryImpl> {
  public final InstanceFactory downloaderProvider;

  public final DaggerIapAvailabilityComponent$IapAvailabilityComponentImpl.GetCrashManagerProvider crashManagerProvider;

  public final DaggerIapAvailabilityComponent$IapAvailabilityComponentImpl.IoDispatcherProvider ioDispatcherProvider;

  public IapCocosDataRepositoryImpl_Factory(InstanceFactory downloaderProvider,
      DaggerIapAvailabilityComponent$IapAvailabilityComponentImpl.GetCrashManagerProvider crashManagerProvider,
      DaggerIapAvailabilityComponent$IapAvailabilityComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
    this.downloaderProvider = downloaderProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final IapCocosDataRepositoryImpl get() {
    // Casts turn each provider's result into the constructor's parameter types; a mismatched type
    // throws a ClassCastException at this call.
    return new IapCocosDataRepositoryImpl((IapConfigurationDownloader) downloaderProvider.get(),
        (CrashManager) crashManagerProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }
}
