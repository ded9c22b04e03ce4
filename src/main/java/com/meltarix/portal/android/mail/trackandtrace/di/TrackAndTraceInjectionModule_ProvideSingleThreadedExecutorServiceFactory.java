/*
 * Creates a new single-threaded ExecutorService on every get() call; tasks given to one instance
 * run one at a time, in submission order.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory implements Factory<ExecutorService> {
  @Override
  public final ExecutorService get() {
    ExecutorService service = Executors.newSingleThreadExecutor();
    return service;
  }
}
