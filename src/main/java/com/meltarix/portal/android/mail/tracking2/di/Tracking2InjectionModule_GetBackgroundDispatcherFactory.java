package com.meltarix.portal.android.mail.tracking2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Every get() returns the shared DefaultIoScheduler.INSTANCE; no new dispatcher is created.
 */
public final class Tracking2InjectionModule_GetBackgroundDispatcherFactory
    implements Factory {
  @Override
  public final Object get() {
    // Makes sure the Dispatchers holder is initialized before the IO scheduler is handed out.
    Dispatchers.getDefault();
    DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
    // Throws NullPointerException rather than ever returning a null dispatcher.
    Preconditions.checkNotNullFromProvides(ioScheduler);
    return ioScheduler;
  }
}
