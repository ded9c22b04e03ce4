/*
 * Builds the EventCollector at the center of tracking. It resolves the storage, the multibound set
 * of enrichers and the remote-config repository, and passes them with a newly created
 * ScreenViewTracker into the collector's constructor. Each get() yields a new collector with its
 * own ScreenViewTracker, so collectors from separate calls do not share screen-view state.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker;
import com.meltarix.portal.android.mail.tracking2.internal.collector.EventCollector;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

public final class Tracking2InjectionModule_ProvideCollectorFactory
    implements Factory {
  public final Provider<Storage> storageProvider;

  /**
   * Collects every enricher contributed to the set binding into one Set.
   */
  public final SetFactory enricherSetProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public Tracking2InjectionModule_ProvideCollectorFactory(Tracking2InjectionModule module,
      Provider storageProvider, SetFactory enricherSetProvider,
      InstanceFactory remoteConfigsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.enricherSetProvider = enricherSetProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    Storage storage = storageProvider.get();
    // The raw cast keeps whatever elements the binding holds; an empty set is passed through as
    // is.
    Set enricherSet = (Set) enricherSetProvider.get();
    RemoteConfigsRepository remoteConfigsRepository =
        (RemoteConfigsRepository) remoteConfigsRepositoryProvider.get();
    // ScreenViewTracker is constructed directly here rather than taken from the graph.
    return new EventCollector(new ScreenViewTracker(), enricherSet, storage, remoteConfigsRepository);
  }
}
