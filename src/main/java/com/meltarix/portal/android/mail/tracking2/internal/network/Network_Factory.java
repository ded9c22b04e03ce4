/*
 * Builds a new Network on each get() call from three sources: the module adapter held by an
 * InstanceFactory, plus a TimeProvider and a background CoroutineDispatcher fetched from their
 * providers at that moment.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Network_Factory implements Factory {
  public final InstanceFactory tracking2AdapterProvider;

  public final Provider<TimeProvider> timeProvider;

  public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public Network_Factory(InstanceFactory tracking2AdapterProvider,
      Provider timeProvider,
      Provider backgroundDispatcherProvider) {
    this.tracking2AdapterProvider = tracking2AdapterProvider;
    this.timeProvider = timeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The adapter provider is untyped, so its result needs a cast; the other two providers carry
    // type parameters and need none.
    return new Network((Tracking2ModuleAdapter) tracking2AdapterProvider.get(), timeProvider.get(), backgroundDispatcherProvider.get());
  }
}
