/*
 * Supplies the background coroutine dispatcher: get() needs no module or inputs, returns the IO
 * dispatcher from Dispatchers, and throws rather than hand out null.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    CoroutineDispatcher dispatcher = Dispatchers.getIO();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
