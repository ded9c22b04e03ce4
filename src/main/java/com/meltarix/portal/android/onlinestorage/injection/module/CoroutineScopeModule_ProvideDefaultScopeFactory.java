/*
 * Creates a new coroutine scope on the default dispatcher each time get() is called. The
 * dispatcher comes from the component's DefaultDispatcherProvider and is combined with a fresh
 * SupervisorJob. Because of that job, a failing child coroutine does not cancel its siblings or
 * the scope itself.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent$LiveApplicationComponentImpl;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeModule_ProvideDefaultScopeFactory implements Factory {
  public final DaggerLiveApplicationComponent$LiveApplicationComponentImpl.DefaultDispatcherProvider dispatcherProvider;

  public CoroutineScopeModule_ProvideDefaultScopeFactory(
      DaggerLiveApplicationComponent$LiveApplicationComponentImpl.DefaultDispatcherProvider dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return CoroutineScopeKt.CoroutineScope(((CoroutineContext) dispatcherProvider.get())
        .plus(SupervisorKt.SupervisorJob$default()));
  }
}
