/*
 * Builds an EventStorage on each get() call from a DAO, the remote config repository, a
 * TimeProvider and a scheduler that arrives only as a Lazy.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EventStorage_Factory implements Factory {
  public final Provider<TrackingDao> daoProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public final Provider<TimeProvider> timeProvider;

  /**
   * A DelegateFactory gets its target set after construction and cannot yield a value before then;
   * wrapping it in DoubleCheck.lazy below defers that call until EventStorage first reads the
   * scheduler, then caches the result.
   */
  public final DelegateFactory schedulerProvider;

  public EventStorage_Factory(Provider daoProvider,
      InstanceFactory remoteConfigsRepositoryProvider,
      Provider timeProvider, DelegateFactory schedulerProvider) {
    this.daoProvider = daoProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final Object get() {
    return new EventStorage(daoProvider.get(), (RemoteConfigsRepository) remoteConfigsRepositoryProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }
}
