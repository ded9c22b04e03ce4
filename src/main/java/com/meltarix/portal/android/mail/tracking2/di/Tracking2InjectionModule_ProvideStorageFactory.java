/*
 * Creates the EventStorage backed by the Room DAO, the remote-config repository, a time source and
 * a lazily resolved Scheduler. Every get() resolves the DAO, repository and time source
 * immediately and returns a new EventStorage.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class Tracking2InjectionModule_ProvideStorageFactory implements Factory {
  public final Provider<TrackingDao> daoProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public final Provider<TimeProvider> timeProvider;

  /**
   * A DelegateFactory is a placeholder whose real provider is set after construction, which lets
   * bindings that depend on each other be wired. Calling its get() before the delegate is set
   * throws IllegalStateException.
   */
  public final DelegateFactory schedulerProvider;

  public Tracking2InjectionModule_ProvideStorageFactory(Tracking2InjectionModule module,
      Provider daoProvider,
      InstanceFactory remoteConfigsRepositoryProvider,
      Provider timeProvider, DelegateFactory schedulerProvider) {
    this.daoProvider = daoProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    TrackingDao dao = daoProvider.get();
    RemoteConfigsRepository remoteConfigsRepository =
        (RemoteConfigsRepository) remoteConfigsRepositoryProvider.get();
    TimeProvider time = timeProvider.get();
    // Wrapping the DelegateFactory in a Lazy defers the delegate lookup until EventStorage first
    // needs the scheduler, so this method itself never queries the delegate.
    Lazy scheduler = DoubleCheck.lazy(schedulerProvider);
    return new EventStorage(dao, remoteConfigsRepository, time, scheduler);
  }
}
