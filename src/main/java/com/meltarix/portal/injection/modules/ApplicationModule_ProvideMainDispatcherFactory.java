/*
 * Supplies the main-thread coroutine dispatcher from Dispatchers.getMain, and Dagger's null check
 * throws instead of injecting null when no main dispatcher is available.
 */
package com.meltarix.portal.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ApplicationModule_ProvideMainDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
