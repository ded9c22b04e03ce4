/*
 * Supplies Dispatchers.getIO, the shared pool for blocking work, as the background dispatcher, and
 * Dagger's null check throws rather than injecting null.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ApplicationModule_ProvideNamedBackgroundDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
