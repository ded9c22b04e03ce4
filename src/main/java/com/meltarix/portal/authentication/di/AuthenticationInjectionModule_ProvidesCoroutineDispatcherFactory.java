/*
 * Supplies the kotlinx IO dispatcher from Dispatchers.getIO, a shared dispatcher for blocking
 * work, so get calls return the same object.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AuthenticationInjectionModule_ProvidesCoroutineDispatcherFactory implements Factory {
  @Override
  public Object get() {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // Throws NullPointerException if the dispatcher is null, rather than injecting null.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
