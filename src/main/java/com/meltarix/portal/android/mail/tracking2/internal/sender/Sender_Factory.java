package com.meltarix.portal.android.mail.tracking2.internal.sender;

import com.meltarix.portal.android.lib.appmon.Monitoring;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class Sender_Factory implements Factory {
  /**
   * Held as concrete factory types, so their get() returns Object and needs the casts below.
   */
  public final EventStorage_Factory eventStorageProvider;

  public final Network_Factory networkProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public final InstanceFactory monitoringProvider;

  public Sender_Factory(EventStorage_Factory eventStorageProvider,
      Network_Factory networkProvider, InstanceFactory remoteConfigsRepositoryProvider,
      InstanceFactory monitoringProvider) {
    this.eventStorageProvider = eventStorageProvider;
    this.networkProvider = networkProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.monitoringProvider = monitoringProvider;
  }

  @Override
  public final Object get() {
    // Each Sender gets its own EventStorage and Network from their factories, and a new
    // BatchConverter made here rather than injected; repository and monitoring are shared
    // instances.
    return new Sender((EventStorage) eventStorageProvider.get(), (Network) networkProvider.get(), (RemoteConfigsRepository) remoteConfigsRepositoryProvider.instance, new BatchConverter(), (Monitoring) monitoringProvider.instance);
  }
}
