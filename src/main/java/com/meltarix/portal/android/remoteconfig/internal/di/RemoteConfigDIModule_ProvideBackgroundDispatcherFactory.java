/*
 * Provides the background dispatcher as the kotlinx IO dispatcher. get returns Dispatchers.getIO()
 * after a null check, and that dispatcher is a shared singleton.
 */
package com.meltarix.portal.android.remoteconfig.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class RemoteConfigDIModule_ProvideBackgroundDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
