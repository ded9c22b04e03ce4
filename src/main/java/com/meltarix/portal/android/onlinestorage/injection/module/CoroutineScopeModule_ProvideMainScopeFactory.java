/*
 * Creates a new coroutine scope on the main dispatcher for every get() call. The context from the
 * component's MainDispatcherProvider is joined with a fresh SupervisorJob, so the failure of one
 * child coroutine does not cancel the scope or its other children.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent$LiveApplicationComponentImpl;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeModule_ProvideMainScopeFactory implements Factory {
  public final DaggerLiveApplicationComponent$LiveApplicationComponentImpl.MainDispatcherProvider dispatcherProvider;

  public CoroutineScopeModule_ProvideMainScopeFactory(
      DaggerLiveApplicationComponent$LiveApplicationComponentImpl.MainDispatcherProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return CoroutineScopeKt.CoroutineScope(((CoroutineContext) dispatcherProvider.get())
        .plus(SupervisorKt.SupervisorJob$default()));
  }
}
