/*
 * Creates a new coroutine scope on the IO dispatcher for every get() call. The dispatcher from the
 * component's IoDispatcherProvider is combined with a fresh SupervisorJob, so one child coroutine
 * failing leaves the others and the scope running.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent$LiveApplicationComponentImpl;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeModule_ProvideIoScopeFactory implements Factory {
  public final DaggerLiveApplicationComponent$LiveApplicationComponentImpl.IoDispatcherProvider dispatcherProvider;

  public CoroutineScopeModule_ProvideIoScopeFactory(
      DaggerLiveApplicationComponent$LiveApplicationComponentImpl.IoDispatcherProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return CoroutineScopeKt.CoroutineScope(((CoroutineContext) dispatcherProvider.get())
        .plus(SupervisorKt.SupervisorJob$default()));
  }
}
