/*
 * Builds a new VisitTracker on each get() call from an Android Context and the remote config
 * repository, both held by InstanceFactory objects, and a TimeProvider fetched from its provider
 * at that moment.
 */
package com.meltarix.portal.android.mail.tracking2.internal.visit;

import android.content.Context;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VisitTracker_Factory implements Factory {
  public final InstanceFactory contextProvider;

  public final Provider<TimeProvider> timeProvider;

  public final InstanceFactory remoteConfigsRepositoryProvider;

  public VisitTracker_Factory(InstanceFactory contextProvider,
      Provider timeProvider,
      InstanceFactory remoteConfigsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The two InstanceFactory values come back as Object and are cast to their types; the typed
    // TimeProvider provider needs no cast.
    return new VisitTracker((Context) contextProvider.get(), timeProvider.get(), (RemoteConfigsRepository) remoteConfigsRepositoryProvider.get());
  }
}
